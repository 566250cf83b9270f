package com.garvatro.eventlogger

/** The logging back end an event logger reports to. */
enum class Environment {
    SANDBOX,
    PRODUCTION
}
