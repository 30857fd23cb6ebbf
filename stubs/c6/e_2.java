// Stand-in for Crashlytics' report file (called c6.e_2 by the code): a file name and its bytes.
package c6;

public final class e_2 {
    public final String filename;
    public final byte[] contents;

    /** The third argument is not used. */
    public e_2(String filename, byte[] contents, Object unused) {
        this.filename = filename;
        this.contents = contents;
    }
}
