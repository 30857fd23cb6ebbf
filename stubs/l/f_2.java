// Stand-in for an outlined string join (called l.f_2 by the code).
package l;

public final class f_2 {
    private f_2() {
    }

    public static String a(String a, String b) {
        return a + b;
    }
}
