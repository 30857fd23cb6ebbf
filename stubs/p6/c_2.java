// Stand-in for Firebase's event Publisher (called p6.c_2 by the code): only a component type.
package p6;

public interface c_2 {
}
