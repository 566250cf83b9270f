package com.garvatro.eventlogger.network.model;

import kotlin.Unit;

/**
 * An interface for submitting events.
 */
public interface EventSubmitter {

    /**
     * Submits an event with the given payload.
     *
     * @param payload The payload of the event.
     * @return The result of the submission.
     */
    Deferred<Unit> submitEvent(String payload);
}
