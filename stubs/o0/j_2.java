// Stand-in for a library config part (called o0.j_2 by the code): used only as a type.
package o0;

public class j_2 {
}
