package com.garvatro.threeds;

/**
 * Holder of the SDK's hidden strings. The encoded constants and their decoder are not part of
 * this tree; every call site passes an empty argument, and this holder returns what it is given.
 */
public final class Application {

    private Application() {
    }

    public static String dJzF(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
