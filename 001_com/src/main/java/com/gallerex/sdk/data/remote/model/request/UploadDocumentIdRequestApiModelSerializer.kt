/*
 * Has the serialization plugin generate a serializer for UploadDocumentIdRequestApiModel.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializer

@Serializer(forClass = UploadDocumentIdRequestApiModel::class)
object UploadDocumentIdRequestApiModelSerializer
