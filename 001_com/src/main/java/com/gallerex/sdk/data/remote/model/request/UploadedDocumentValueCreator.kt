/*
 * Rebuilds a DocumentData from a Parcel by reading seven values in a fixed order, strings for the
 * text fields and ints for the two flags, where any nonzero int means true.
 */
package com.gallerex.sdk.data.remote.model.request

import android.os.Parcel
import android.os.Parcelable

internal class UploadedDocumentValueCreator : Parcelable.Creator<DocumentData> {
    override fun newArray(size: Int): Array<DocumentData?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): DocumentData {
        return DocumentData(
            id = parcel.readString()!!,
            type = parcel.readString()!!,
            issuingCountry = parcel.readString()!!,
            classification = parcel.readString()!!,
            frontFile = parcel.readInt() != 0,
            backFile = parcel.readInt() != 0,
            documentNumber = parcel.readString()!!
        )
    }
}
