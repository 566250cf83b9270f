/*
 * Models an errored authentication result with a type, a code and an optional description, which
 * are written to and read from a Parcel.
 */
package com.garvatro.threeds.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AuthenticationError(
    val errorType: AuthenticationErrorType,
    val errorCode: String,
    internal val errorDescription: String? = null
) : AuthenticationResult(ResultType.Error) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Creator reads fields in this exact order; resultType is not written because the
        // constructor always sets ResultType.Error.
        errorType.writeToParcel(parcel, flags)
        parcel.writeString(errorCode)
        parcel.writeString(errorDescription)
    }

    class Creator : Parcelable.Creator<AuthenticationError> {
        override fun createFromParcel(parcel: Parcel): AuthenticationError {
            return AuthenticationError(
                AuthenticationErrorType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<AuthenticationError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationError> = Creator()
    }
}
