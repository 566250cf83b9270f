package com.melrizo.core.models

/**
 * Exception that specifically defines when Session is not instantiated or session object is null
 */
class SessionDoesNotExistException(msg: String) : Exception(msg)
