// Stand-in for Firebase's Provider (called r6.b_2 by the code): gives a value on demand.
package r6;

public interface b_2 {
    Object get();
}
