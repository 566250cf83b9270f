/*
 * Enumerates the kinds of monitoring event that ThreeDsEventLogger writes, each constant carrying
 * an identifier obtained from Application.dJzF when the enum is initialised. Most logger methods
 * use one fixed constant, while logAcsError takes its type from its caller.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

/** Type of a monitoring event; [identifier] names it in the event log. */
enum class EventType(val identifier: String) {
    SDK_START(Application.dJzF("")),
    TRANSACTION(Application.dJzF("")),
    AUTH_REQUEST(Application.dJzF("")),
    AUTH_RESULT(Application.dJzF("")),
    AUTH_ERROR(Application.dJzF("")),
    SDK_EVENT(Application.dJzF("")),
    WARNING(Application.dJzF("")),
    WARNING_SUMMARY(Application.dJzF("")),
    ACS_RESPONSE(Application.dJzF("")),
    ERROR_MESSAGE_SENT(Application.dJzF("")),
    ERROR_MESSAGE_RECEIVED(Application.dJzF("")),
    CHALLENGE(Application.dJzF("")),
    CHALLENGE_REQUEST(Application.dJzF("")),
    CHALLENGE_PARAMETERS(Application.dJzF("")),
    LOGGING_STARTED(Application.dJzF("")),
    CLEANUP(Application.dJzF(""));
}
