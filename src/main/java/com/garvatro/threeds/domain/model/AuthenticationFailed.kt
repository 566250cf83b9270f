/*
 * Models a failed authentication result that holds only a transaction status and copies that one
 * string to and from a Parcel.
 */
package com.garvatro.threeds.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AuthenticationFailed(
    val transactionStatus: String
) : AuthenticationResult(ResultType.Failed) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionStatus)
    }

    class Creator : Parcelable.Creator<AuthenticationFailed> {
        override fun createFromParcel(parcel: Parcel): AuthenticationFailed {
            // The status must have been written non-null, or !! throws; ResultType.Failed comes
            // from the constructor, not from the Parcel.
            return AuthenticationFailed(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AuthenticationFailed?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationFailed> = Creator()
    }
}
