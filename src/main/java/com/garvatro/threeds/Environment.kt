package com.garvatro.threeds

/** The back end the 3-D Secure service works against. */
enum class Environment {
    SANDBOX,
    PRODUCTION
}
