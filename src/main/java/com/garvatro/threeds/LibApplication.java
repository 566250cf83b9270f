/*
 * Routes calls from Java into native handlers. Each public static wrapper forwards its arguments
 * to one of the native overloads, passes the trailing int as the handler index, and returns
 * whatever the native side returns. Java's compile-time overload resolution on argument count and
 * types picks the native entry point, so the wrapper's signature decides which one a caller
 * reaches. The wrappers keep no state of their own.
 */
package com.garvatro.threeds;

/**
 * Dispatches calls to native handlers selected by index.
 */
public class LibApplication {

    public native static Object a(Object object);

    public native static void c(Object p1, Object p2, Object p3, Object p4);

    public native static int i(int index);

    public native static Object i_2(int index);

    public native static Object i(int index, Object p1);

    public native static Object i(int index, Object p1, int p2);

    public native static Object i(int index, Object p1, int p2, Object p3);

    public native static Object i(int index, Object p1, int p2, Object p3, boolean p4);

    public native static Object i(int index, Object p1, Object p2);

    public native static void i_3(int index);

    public native static void i_4(int index, Object p1);

    public native static void i_5(int index, Object p1, Object p2);

    public native static void i(int index, Object p1, Object p2, int p3);

    public native static void i(int index, Object p1, Object p2, int p3, Object p4);

    public native static void i(int index, Object p1, Object p2, Object p3);

    public native static void i(int index, Object p1, Object p2, Object p3, Object p4);

    public native static void i(int index, Object p1, Object p2, Object p3, Object p4, Object p5);

    public native static Object[] i_6(int index);

    /**
     * The index moves from the last parameter to the first, and the call resolves to the native
     * overload taking an int and one Object.
     */
    public static Object invokeWithObject(Object p1, int index) {
        return i(index, p1);
    }

    /**
     * Resolves to the native i(int, Object, int), so p2 travels as a plain int and index selects
     * the handler.
     */
    public static Object invokeWithTwoInts(Object p1, int p2, int index) {
        return i(index, p1, p2);
    }

    public static Object invokeWithObjectAndInt(Object p1, int p2, Object p3, int index) {
        return i(index, p1, p2, p3);
    }

    /**
     * The literal overload choice depends on p4 being a primitive boolean; passing a Boolean would
     * still unbox into the same overload.
     */
    public static Object invokeWithFlag(Object p1, int p2, Object p3, boolean p4, int index) {
        return i(index, p1, p2, p3, p4);
    }

    public static Object invokeWithPair(Object p1, Object p2, int index) {
        return i(index, p1, p2);
    }

    public static void acceptObject(Object p1, int index) {
        i_4(index, p1);
    }

    public static void acceptPair(Object p1, Object p2, int index) {
        i_5(index, p1, p2);
    }

    /**
     * The last parameter, p4, is what selects the handler, and the parameter named index travels
     * as the int argument of i(int, Object, Object, int).
     */
    public static void acceptWithTwoInts(Object p1, Object p2, int index, int p4) {
        i(p4, p1, p2, index);
    }

    /**
     * As above, p5 is the handler selector and index is passed as the int payload between p2 and
     * p4.
     */
    public static void acceptWithExtra(Object p1, Object p2, int index, Object p4, int p5) {
        i(p5, p1, p2, index, p4);
    }

    public static void acceptThree(Object p1, Object p2, Object p3, int index) {
        i(index, p1, p2, p3);
    }

    public static void acceptFour(Object p1, Object p2, Object p3, Object p4, int index) {
        i(index, p1, p2, p3, p4);
    }

    public static void acceptFive(Object p1, Object p2, Object p3, Object p4, Object p5, int index) {
        i(index, p1, p2, p3, p4, p5);
    }

    /**
     * Same forwarding as invokeWithObject, so callers may use either name for the same native
     * path.
     */
    public static Object invoke(Object p1, int index) {
        return i(index, p1);
    }

    public static Object invoke(Object p1, int p2, int index) {
        return i(index, p1, p2);
    }

    public static Object invoke(Object p1, Object p2, int index) {
        return i(index, p1, p2);
    }

    public static Object invoke(Object p1, int p2, Object p3, int index) {
        return i(index, p1, p2, p3);
    }

    public static Object invoke(Object p1, int p2, Object p3, boolean p4, int index) {
        return i(index, p1, p2, p3, p4);
    }

    public static void invoke(Object p1, Object p2, Object p3, Object p4, int index) {
        i(index, p1, p2, p3, p4);
    }

    public static void invoke(Object p1, Object p2, Object p3, Object p4, Object p5, int index) {
        i(index, p1, p2, p3, p4, p5);
    }

    /**
     * Routes through i_5 exactly as acceptPair does.
     */
    public static void invokeVoid(Object p1, Object p2, int index) {
        i_5(index, p1, p2);
    }

    /**
     * Returns the int the native handler yields for this index, with no arguments besides the
     * index.
     */
    public static int resolveInt(int index) {
        return i(index);
    }

    public static Object allocate(int index) {
        return i_2(index);
    }

    public static native void u();
}
