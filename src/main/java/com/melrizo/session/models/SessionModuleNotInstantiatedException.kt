/*
 * Declares an exception visible only within this module, carrying just a message passed to
 * Exception.
 */
package com.melrizo.session.models

internal class SessionModuleNotInstantiatedException(msg: String) : Exception(msg)
