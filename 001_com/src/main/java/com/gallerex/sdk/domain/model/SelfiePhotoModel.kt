/*
 * Carries a selfie as a base64 string with a type tag, and compares and hashes on both.
 */
package com.gallerex.sdk.domain.model

class SelfiePhotoModel(val base64encodedData: String) {
    /**
     * This is not a constructor parameter, so every instance is JPG and only the string can make
     * two instances differ.
     */
    val encodedDataType = EncodedDataType.JPG

    override fun toString(): String {
        return "SelfiePhotoModel(base64encodedData=$base64encodedData, encodedDataType=$encodedDataType)"
    }

    /**
     * Combines the string hash with the enum hash using the 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = base64encodedData.hashCode()
        result = 31 * result + encodedDataType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfiePhotoModel) return false

        if (base64encodedData != other.base64encodedData) return false
        if (encodedDataType != other.encodedDataType) return false

        return true
    }
}
