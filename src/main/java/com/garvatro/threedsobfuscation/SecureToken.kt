/*
 * A Parcelable pair of strings that can be passed between Android components. It is compared and
 * hashed by both values. writeToParcel and ParcelCreator must keep the same field order.
 */
package com.garvatro.threedsobfuscation

import android.os.Parcel
import android.os.Parcelable
import com.garvatro.threeds.Application

class SecureToken(val primary: String, val secondary: String) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes primary first and secondary second, the order createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(primary)
        parcel.writeString(secondary)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecureToken) return false

        if (primary != other.primary) return false
        if (secondary != other.secondary) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = 31 * result + secondary.hashCode()
        return result
    }

    override fun toString(): String = Application.dJzF("") + primary + Application.dJzF("") + secondary + ""

    class ParcelCreator : Parcelable.Creator<SecureToken> {
        /**
         * Reads the fields in write order; !! throws if the parcel holds null where a string is
         * expected.
         */
        override fun createFromParcel(parcel: Parcel) = SecureToken(
            primary = parcel.readString()!!,
            secondary = parcel.readString()!!,
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<SecureToken>(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SecureToken> = SecureToken.ParcelCreator()

    }
}
