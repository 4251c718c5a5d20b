/*
 * Parcelable, serializable record of an uploaded document by id and type, with other fields
 * defaulting to empty, frontFile true and backFile false; DocumentData names the same type.
 */
package com.gallerex.sdk.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UploadedDocumentValue(
        val id: String,
        val type: String,
        val issuingCountry: String = "",
        val classification: String = "",
        val frontFile: Boolean = true,
        val backFile: Boolean = false,
        val documentNumber: String = "",
) : Parcelable
typealias DocumentData = UploadedDocumentValue
