package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

/**
 * The sealed class representing each possible result.
 */
sealed class ResultType {
    /**
     * Result indicating success.
     */
    object Successful : ResultType() {
        override fun toString(): String = Application.dJzF("")
    }

    /**
     * Result indicating failure.
     */
    object Failed : ResultType() {
        override fun toString(): String = Application.dJzF("")
    }

    /**
     * Result indicating an error.
     */
    object Error : ResultType() {
        override fun toString(): String = Application.dJzF("")
    }
}
