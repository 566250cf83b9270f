package com.garvatro.threeds.domain.model

import android.os.Parcel
import android.os.Parcelable

/** Kind of an authentication error. */
enum class AuthenticationErrorType : Parcelable {
    AuthenticationProcessError,
    ConnectivityError,
    InternalError,
    ThreeDS1ProtocolError,
    ThreeDS2ProtocolError;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationErrorType> = object : Parcelable.Creator<AuthenticationErrorType> {
            override fun createFromParcel(parcel: Parcel): AuthenticationErrorType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AuthenticationErrorType?> = arrayOfNulls(size)
        }
    }
}
