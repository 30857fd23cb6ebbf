// Stand-in for Play Core's AppUpdateOptions (called c5.c_2 by the code): the update type
// (0 flexible, 1 immediate).
package c5;

public class c_2 {
    private final int type;

    c_2(int type) {
        this.type = type;
    }

    /** Default options for the update type. */
    public static c_2 c(int type) {
        return new c_2(type);
    }

    int type() {
        return type;
    }
}
