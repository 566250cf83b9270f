/*
 * Base Parcelable result that carries only a ResultType; subclasses add their own fields and
 * override writeToParcel and CREATOR.
 */
package com.garvatro.threeds.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.garvatro.threeds.Application

open class AuthenticationResult(val resultType: ResultType) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return Application.dJzF("") + resultType + ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Creator pairs this with readValue, which needs this class's loader to rebuild the value
        // before the cast to ResultType.
        parcel.writeValue(resultType)
    }

    class Creator : Parcelable.Creator<AuthenticationResult> {
        override fun createFromParcel(parcel: Parcel): AuthenticationResult {
            return AuthenticationResult(parcel.readValue(AuthenticationResult::class.java.classLoader) as ResultType)
        }

        override fun newArray(size: Int): Array<AuthenticationResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationResult> = Creator()
    }
}
