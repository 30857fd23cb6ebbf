// Stand-in for the Mobile Ads SDK's flag registry (r3.dl): gives each flag's value.
package r3;

public final class dl {
    public static final dl d = new dl();
    /** The flag store. */
    public final Flags c = new Flags();

    private dl() {
    }

    /** Gives flag values. */
    public static final class Flags {
        private Flags() {
        }

        public <T> T a(lo<T> flag) {
            return flag.value;
        }
    }
}
