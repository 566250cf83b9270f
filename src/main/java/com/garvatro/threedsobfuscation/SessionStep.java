package com.garvatro.threedsobfuscation;

/**
 * Represents steps of a session.
 */
public enum SessionStep {

    /*
    Get session
     */

    GET_SESSION_REQUESTED,
    GET_SESSION_RECEIVED,

    /*
    Update session
     */

    UPDATE_SESSION_REQUESTED,
    UPDATE_SESSION_RECEIVED,

    /*
    Complete session
     */

    COMPLETE_SESSION_REQUESTED,
    COMPLETE_SESSION_RECEIVED
}
