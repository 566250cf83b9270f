package com.melrizo.core.models

/**
 * Exception that specifically defines when an instance of CoreIntegration class is not
 * properly initialized
 */
class CoreModuleNotInstantiatedException(msg: String) : Exception(msg)
