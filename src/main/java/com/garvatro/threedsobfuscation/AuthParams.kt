/*
 * Carries four strings across Android parcels: writeToParcel writes them in field order and
 * ParamsCreator reads them back in that same order, so both sides must change together.
 */
package com.garvatro.threedsobfuscation

import android.os.Parcel
import android.os.Parcelable
import com.garvatro.threeds.Application

internal data class AuthParams(
    val firstValue: String,
    val secondValue: String,
    val thirdValue: String,
    val fourthValue: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstValue)
        parcel.writeString(secondValue)
        parcel.writeString(thirdValue)
        parcel.writeString(fourthValue)
    }

    override fun toString(): String =
        Application.dJzF("") + firstValue + Application.dJzF("") + secondValue +
            Application.dJzF("") + thirdValue + Application.dJzF("") + fourthValue + ""

    class ParamsCreator : Parcelable.Creator<AuthParams> {
        override fun newArray(size: Int): Array<AuthParams?> = arrayOfNulls(size)


        /**
         * Each read is asserted non-null, so a null or missing string makes this throw rather than
         * build an instance.
         */
        override fun createFromParcel(parcel: Parcel): AuthParams {
            return AuthParams(
                    parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!
                )
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthParams> = ParamsCreator()
    }
}
