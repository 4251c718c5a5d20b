/*
 * Decodes settings from a JWT into the holder's state flow, returning (true, null) on success or
 * logging and returning (false, exception) on failure.
 */
package com.gallerex.sdk.data.remote.repository

import android.util.Log
import com.gallerex.sdk.common.ErrorLogger

internal class FetchApiSettingsLambda(
    private val holder: StateFlowRepository,
    private val jwtToken: String,
) {
    suspend operator fun invoke(): Pair<Boolean, Exception?> {
        return try {
            val stateFlow = holder.stateFlow

            var localSettingsUpdated = false
            // compareAndSet fails if another write lands between the read and the set, so this
            // loops; the token is decoded again on every pass, and a decode exception leaves the
            // loop through the catch.
            while (!localSettingsUpdated) {
                val current = stateFlow.value
                localSettingsUpdated =
                    stateFlow.compareAndSet(current, JwtSettingsDecoder.decodeSettingsFromJwtToken(jwtToken))
            }

            Pair(true, null)
        } catch (e: Exception) {
            Log.e("GalleRexSDK", "fetchApiSettingsFromJwtToken(): FAILED due to ${e.localizedMessage}")
            ErrorLogger.log(e)
            Pair(false, e)
        }
    }
}
