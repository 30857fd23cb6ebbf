// Stand-in for Play Billing's per-SKU query entry (called a2.p_2 by the code): one requested SKU.
package a2;

public class p_2 {
    final String sku;

    public p_2(String sku) {
        this.sku = sku;
    }
}
