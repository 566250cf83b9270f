/*
 * Loads a class by name and returns true only when its public method count, inherited methods
 * included, differs from eleven. A missing class or any other failure is rethrown unchanged
 * through sneakyThrow, without a throws clause.
 */
package com.garvatro.threedsobfuscation;

import com.garvatro.threeds.Application;

/**
 * Compares the method count of a looked-up class with the expected count.
 */
public final class ReflectionHookCheck implements ValidityFlag {

    @Override
    public boolean isValid() {

        try {
            final Class<?> clazz = Class.forName(Application.decodeString(""));
            return clazz.getMethods().length != 11;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
