/*
 * Has the serialization plugin generate a serializer for EIDFTNURLRequestModel.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializer

@Serializer(forClass = EIDFTNURLRequestModel::class)
object EidftnUrlRequestModelSerializer
