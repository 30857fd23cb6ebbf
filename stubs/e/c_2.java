// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult (called e.c_2 by the code):
// the contract whose input is the Intent to start; ActivityResultRegistry carries it out.
package e;

public class c_2 {
    public c_2() {
    }
}
