/*
 * Gives out its content once: the first call sets the flag, and every later call gets null.
 */
package com.melrizo.core.general_utils;

import androidx.annotation.Nullable;

/**
 * Wraps a value handed out through LiveData, so that an observer acts on it once even when
 * LiveData gives the same value again (to a new observer, or after a configuration change).
 */
public class Event<T> {

    private final T content;
    /**
     * Set on the first read and never reset. The synchronized read stops two observers from both
     * getting the content.
     */
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time it is asked for, and null after that.
     */
    @Nullable
    public synchronized T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
