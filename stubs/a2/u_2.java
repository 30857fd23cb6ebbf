// Stand-in for Play Billing's SkuDetailsResponseListener (called a2.u_2 by the code).
package a2;

import java.util.List;

public interface u_2 {
    /** Called with the query result and the SkuDetails found (null on failure). */
    void f(e_2 result, List details);
}
