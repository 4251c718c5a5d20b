package com.gallerex.sdk.domain.model

/** Format of the base64 image data sent to the backend. */
enum class EncodedDataType { JPG }
