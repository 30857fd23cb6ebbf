// Stand-in for Play Billing's PurchasesUpdatedListener (called a2.l_2 by the code).
package a2;

import java.util.List;

public interface l_2 {
    /** Called with a purchase result and its purchases (null when none). */
    void c(e_2 result, List purchases);
}
