package com.garvatro.eventlogger

/** Runs a logging step on a value and hands the value on, so logging can sit inside a call chain. */
object CheckoutEventLoggerExtensions {

    fun <T> log(value: T, block: (T) -> Unit): T {
        block(value)
        return value
    }

    @JvmName("logReceiver")
    fun <T> T.log(block: (T) -> Unit): T = log(this, block)
}
