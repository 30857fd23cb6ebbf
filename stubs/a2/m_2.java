// Stand-in for Play Billing's preset results (called a2.m_2 by the code).
package a2;

public class m_2 {
    public static final e_2 b = new e_2(3, "Billing service unavailable on device.");
    public static final e_2 c = new e_2(5, "Client is already in the process of connecting to billing service.");
    public static final e_2 e = new e_2(5, "Invalid SKU type.");
    public static final e_2 i = new e_2(0, "");
    public static final e_2 j = new e_2(-1, "Service connection is disconnected.");
    /** Service timeout, reported by a2.v_2 and a2.w_2. */
    public static final e_2 k = new e_2(-3, "Timeout communicating with service.");
}
