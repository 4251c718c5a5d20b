/*
 * A Parcelable that pairs a path with a list of UploadedDocumentValue, with hand-written parcel
 * writing and reading. writeToParcel writes the path, then the list size, then each value through
 * that value's own writeToParcel. createFromParcel reads these back in the same order, so the two
 * methods must change together.
 */
package com.gallerex.sdk.data.remote.model.request

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UploadedDocsEntry(
    val path: String,
    val docs: ArrayList<UploadedDocumentValue>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        // The count tells the reader how many values follow the path.
        out.writeInt(docs.size)
        docs.forEach { it.writeToParcel(out, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UploadedDocsEntry> =
            object : Parcelable.Creator<UploadedDocsEntry> {

                override fun createFromParcel(`in`: Parcel): UploadedDocsEntry {
                    // A null string read from the parcel becomes an empty path instead of failing.
                    val path = `in`.readString() ?: ""
                    val size = `in`.readInt()
                    val docs = ArrayList<UploadedDocumentValue>(size)
                    for (i in 0 until size) {
                        // Each value is read by the CREATOR of UploadedDocumentValue, which
                        // parcelableCreator looks up. It must consume exactly what that type's
                        // writeToParcel wrote, or every later read shifts.
                        docs.add(parcelableCreator<UploadedDocumentValue>().createFromParcel(`in`))
                    }
                    return UploadedDocsEntry(path, docs)
                }

                override fun newArray(size: Int): Array<UploadedDocsEntry?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
