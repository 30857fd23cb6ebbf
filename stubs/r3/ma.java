// Stand-in for a library config part (called r3.ma by the code): used only as a type.
package r3;

public class ma {
}
