/*
 * Models a successful authentication with an SDK transaction id and a transaction status, both
 * parcelled as strings.
 */
package com.garvatro.threeds.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AuthenticationSuccess(
    val sdkTransactionId: String,
    val transactionStatus: String
) : AuthenticationResult(ResultType.Successful) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: Creator reads the id first, then the status, and both must be non-null or
        // its !! throws.
        parcel.writeString(sdkTransactionId)
        parcel.writeString(transactionStatus)
    }

    class Creator : Parcelable.Creator<AuthenticationSuccess> {
        override fun createFromParcel(parcel: Parcel): AuthenticationSuccess {
            return AuthenticationSuccess(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AuthenticationSuccess?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This subclass has its own CREATOR, so unparcelling rebuilds this type with both of its
         * fields.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationSuccess> = Creator()
    }
}
