/*
 * Serializable state of one walk through an OTP stage: index picks the current mode, and
 * otpSessionKey gets a fresh random UUID whenever none is supplied.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
internal data class OTPNavigationData(
    val otp: Stage.CustomStage.OTP,
    val otpResponse: String?,
    val index: Int = 0,
    val userInput: String = "",
    val otpSessionKey: String = UUID.randomUUID().toString()
) : NavData() {
    // True while another OTP mode follows the current index.
    fun hasNextOtp(): Boolean {
        // With three modes, index 1 gives 2 < 3, so true; a null mode list counts as zero, so the
        // result is always false.
        return index + 1 < (otp.mode?.size ?: 0)
    }
}
