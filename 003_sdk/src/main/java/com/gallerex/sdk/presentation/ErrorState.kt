/*
 * UI state for an error, carrying an error code and a message, with value equality over both
 * fields.
 */
package com.gallerex.sdk.presentation

import com.gallerex.sdk.common.data.GalleRexErrorCode

class ErrorState(val errorCode: GalleRexErrorCode, val errorMessage: String) : UiState() {

    override fun toString(): String {
        return "Error(errorCode=$errorCode, errorMessage=$errorMessage)"
    }

    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        // Combines the two field hashes with multiplier 31 over the same fields that equals
        // compares, so equal errors hash alike.
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }
}
