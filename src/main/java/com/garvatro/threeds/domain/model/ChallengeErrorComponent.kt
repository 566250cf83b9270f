package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

/** The party that found an error; [id] is its code in error messages. */
enum class ChallengeErrorComponent(val id: String) {
    THREEDS_SDK(Application.dJzF("")),
    THREEDS_SERVER(Application.dJzF("")),
    DIRECTORY_SERVER(Application.dJzF("")),
    ACS(Application.dJzF(""))
}
