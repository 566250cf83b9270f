/*
 * Produces DeviceData on request, or throws InternalAuthenticationException when it cannot.
 */
package com.garvatro.threedsobfuscation;

public interface ResultSource {
    DeviceData fetchResult() throws InternalAuthenticationException;
}
