/*
 * Builds an ApiSettingsModel from a JWT token's urls, options and environment claims. Each claim
 * is read in its own try block, which copies its fields into the settings built so far. A failure
 * in one block is only logged, so fields set before it are kept and later blocks still run. The
 * two helpers turn loosely typed claim values into Boolean and Double, falling back to false and
 * 0.0. Parsing happens before any try block, so an error from the JWT constructor reaches the
 * caller.
 */
package com.gallerex.sdk.data.remote.repository

import android.util.Log
import com.auth0.android.jwt.JWT
import com.gallerex.sdk.domain.model.ApiSettingsModel
import com.gallerex.sdk.domain.model.Environment2

object JwtSettingsDecoder {
    fun decodeSettingsFromJwtToken(jwtToken: String): ApiSettingsModel {
        val jwt = JWT(jwtToken)

        var settings = ApiSettingsModel()

        try {
            val response = jwt.getClaim("urls").asObject(HashMap::class.java)
            // If the claim yields null, the URL fields keep their defaults, and a key missing from
            // the map becomes null.
            response?.let {
                val urls = it as HashMap<String, String?>
                settings = settings.copy(
                    apiUrl = urls["api"],
                    syncUrl = urls["sync"],
                    crossDeviceUrl = urls["crossDevice"]
                )
            }
        } catch (exception: Exception) {
            Log.e("GalleRexSdk", "decodeSettingsFromJwtToken: $exception")
        }

        try {
            // A null options map is passed on unchanged, and every option then falls back to false
            // or 0.0.
            val response = jwt.getClaim("options").asObject(HashMap::class.java)
            settings = settings.copy(
                isGalleRexLogoHidden = getBooleanOption(response, "hideGalleRexLogo"),
                isCustomLogoEnabled = getBooleanOption(response, "enableCustomLogo"),
                isTextBrandEnabled = getBooleanOption(response, "enableTextBrand"),
                isCustomCallbacksEnabled = getBooleanOption(response, "enableCustomCallbacks"),
                identityLivenessCheckAttempts = getDoubleOption(response, "identityCheckLivenessAttempts"),
                documentInflightTestAttempts = getDoubleOption(response, "documentInflightTestAttempts"),
                nfcReadAttempts = getDoubleOption(response, "nfcReadAttempts"),
                isNFCEnabled = getBooleanOption(response, "enableNfc"),
                enableAddressAutocomplete = getBooleanOption(response, "enableAddressAutocomplete"),
                enableWhiteLabeling = getBooleanOption(response, "enableWhiteLabeling"),
            )
            print(settings)
        } catch (exception: Exception) {
            Log.e("GalleRexSdk", "decodeSettingsFromJwtToken: $exception")
        }

        try {
            // Only the exact string sandbox selects SANDBOX, and a missing claim or any other
            // value gives LIVE.
            val response = jwt.getClaim("environment").asObject<String>(String::class.java) ?: "live"
            val environment = if (response == "sandbox") Environment2.SANDBOX else Environment2.LIVE
            settings = settings.copy(
                environment = environment
            )

        }catch (exception: Exception) {
            Log.e("GalleRexSdk", "decodeSettingsFromJwtToken: $exception")
        }

        return settings
    }

    /**
     * Booleans pass through, "true" gives true, "TRUE" or "yes" give false because the strict
     * parse is case-sensitive, 2 gives true and 0 gives false.
     */
    fun getBooleanOption(map: HashMap<*, *>?, key: String): Boolean {
        return when (val value = map?.get(key)) {
            is Boolean -> value
            is String -> value.toBooleanStrictOrNull() ?: false
            is Number -> value.toInt() != 0
            else -> false
        }
    }

    /**
     * The number 3 gives 3.0, "2.5" gives 2.5, and "abc", a missing key or a null map give 0.0.
     */
    fun getDoubleOption(map: HashMap<*, *>?, key: String): Double {
        return when (val value = map?.get(key)) {
            is Number -> value.toDouble()
            is String -> value.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
    }
}
