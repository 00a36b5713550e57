/*
 * Treats both a null array and a zero-length array as empty.
 */
package pro.zenroto.toplib;

public class ArrayFn {

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
