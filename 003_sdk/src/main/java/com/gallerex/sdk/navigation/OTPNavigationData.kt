/*
 * Carries an OTP stage between screens, with index marking which of its modes is shown, plus typed
 * input and a random session key.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class OTPNavigationData(
    val otp: Stage.CustomStage.OTP,
    val otpResponse: String?,
    val index: Int = 0,
    val userInput: String = "",
    val otpSessionKey: String = UUID.randomUUID().toString()
) : SerializableScreen() {
    fun hasNextOtp(): Boolean {
        val nextIndex = index + 1
        // A null mode list counts as size zero, so the result is false; with three modes at index
        // 1, 2 < 3 gives true.
        return nextIndex < (otp.mode?.size ?: 0)
    }

}
