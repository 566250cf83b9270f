/*
 * Exception subclass carrying only a message, with no added fields or behaviour.
 */
package com.melrizo.analytics.models

class AnalyticsModuleNotInstantiatedException(msg: String) : Exception(msg) {
}
