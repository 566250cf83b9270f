/*
 * Maps transaction status strings to enum values; PENDING carries "PROCESSING", so lookups and
 * checks compare value, not the constant name.
 */
package com.melrizo.whitelabelng.ui.mat.fragments

enum class MatTransactionStatus(val value: String) {
    SUCCESS("SUCCESS"),
    PENDING("PROCESSING"),
    ERROR("ERROR");

    override fun toString(): String =
        if(this == SUCCESS) "SUCCESS"
        else if(this == PENDING) "PROCESSING"
        else "ERROR"

    fun isSuccess(): Boolean = value == "SUCCESS"
    fun isPending(): Boolean = value == "PROCESSING"
    fun isError(): Boolean = value == "ERROR"

    companion object {
        /**
         * Null or non-matching input, compared case-sensitively, falls back to ERROR.
         */
        fun fromStringOrDefault(value: String?): MatTransactionStatus =
            values().firstOrNull { it.value == value } ?: ERROR
    }
}
