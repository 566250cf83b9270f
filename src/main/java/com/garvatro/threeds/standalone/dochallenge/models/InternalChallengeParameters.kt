/*
 * Holds four challenge strings and moves them through an Android Parcel: writeToParcel writes them
 * in a fixed order, and the Creator reads them back in that same order to rebuild the object.
 */
package com.garvatro.threeds.standalone.dochallenge.models

import android.os.Parcel
import android.os.Parcelable

data class InternalChallengeParameters(
    val threeDSServerTransactionID: String,
    val acsTransactionID: String,
    val acsRefNumber: String,
    val acsSignedContent: String
) : Parcelable {

    class Creator : Parcelable.Creator<InternalChallengeParameters> {
        override fun createFromParcel(parcel: Parcel): InternalChallengeParameters {
            // Reads must follow the write order exactly; a null string in the parcel makes the
            // cast throw rather than produce a field.
            return InternalChallengeParameters(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<InternalChallengeParameters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternalChallengeParameters> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.threeDSServerTransactionID)
        dest.writeString(this.acsTransactionID)
        dest.writeString(this.acsRefNumber)
        dest.writeString(this.acsSignedContent)
    }

    override fun describeContents(): Int {
        return 0
    }
}
