/*
 * Builds a ConfigFlags value from the claims of a JWT string in three independent steps: urls,
 * options and environment. Each step applies its fields with copy inside its own try, so a failure
 * in one step is logged and keeps the fields set by earlier steps. The JWT constructor runs
 * outside every try, so a token it rejects propagates out of decodeSettings. The two option
 * helpers coerce loosely typed claim values into Boolean or Double.
 */
package com.gallerex.sdk.data.remote.repository

import com.auth0.android.jwt.JWT
import com.gallerex.sdk.common.Logger2
import com.gallerex.sdk.domain.model.ConfigFlags
import com.gallerex.sdk.domain.model.Environment2

object JwtSettingsDecoder {

    fun decodeSettings(jwtToken: String): ConfigFlags {
        val jwt = JWT(jwtToken)
        var settings = ConfigFlags()

        try {
            // The safe cast yields null when the claim is not a HashMap, and then the url fields
            // keep their defaults. A key missing from the map copies in as null.
            val urlsClaim = jwt.getClaim("urls").asObject(HashMap::class.java) as? HashMap<String, String>
            if (urlsClaim != null) {
                settings = settings.copy(
                    api = urlsClaim["api"],
                    sync = urlsClaim["sync"],
                    crossDevice = urlsClaim["crossDevice"]
                )
            }
        } catch (e: Exception) {
            Logger2.Companion.error("GalleRexSdk", "decodeSettingsFromJwtToken: $e")
        }

        try {
            // Unlike the urls step, a null options map still goes through copy. The helpers'
            // fallbacks then set every listed flag to false and every attempt count to 0.0.
            val optionsClaim = jwt.getClaim("options").asObject(HashMap::class.java) as? HashMap<String, Any?>
            settings = settings.copy(
                hideGalleRexLogo = getBooleanOption(optionsClaim, "hideGalleRexLogo"),
                enableCustomLogo = getBooleanOption(optionsClaim, "enableCustomLogo"),
                enableTextBrand = getBooleanOption(optionsClaim, "enableTextBrand"),
                enableCustomCallbacks = getBooleanOption(optionsClaim, "enableCustomCallbacks"),

                identityCheckLivenessAttempts = getDoubleOption(optionsClaim, "identityCheckLivenessAttempts"),
                documentInflightTestAttempts = getDoubleOption(optionsClaim, "documentInflightTestAttempts"),
                nfcReadAttempts = getDoubleOption(optionsClaim, "nfcReadAttempts"),

                enableNfc = getBooleanOption(optionsClaim, "enableNfc"),
                enableAddressAutocomplete = getBooleanOption(optionsClaim, "enableAddressAutocomplete"),
                enableWhiteLabeling = getBooleanOption(optionsClaim, "enableWhiteLabeling")
            )
        } catch (e: Exception) {
            Logger2.Companion.error("GalleRexSdk", "decodeSettingsFromJwtToken: $e")
        }

        // Environment defaults to live when the claim is missing
        try {
            val env = jwt.getClaim("environment").asObject(String::class.java) ?: "live"
            // Any value other than exactly "sandbox", including "Sandbox", maps to LIVE.
            settings = settings.copy(
                environment = if (env == "sandbox") Environment2.SANDBOX else Environment2.LIVE
            )
        } catch (e: Exception) {
            Logger2.Companion.error("GalleRexSdk", "decodeSettingsFromJwtToken: $e")
        }

        return settings
    }

    /**
     * A Boolean is returned as is, and a String counts only if it is exactly "true" or "false", so
     * "yes" or "True" give false. A Number is true when its Int conversion is non-zero, so 0.5
     * truncates to 0 and gives false.
     */
    fun getBooleanOption(map: HashMap<String, Any?>?, key: String): Boolean {
        val value = map?.get(key)
        return when (value) {
            is Boolean -> value
            is String -> value.toBooleanStrictOrNull() ?: false
            is Number -> value.toInt() != 0
            else -> false
        }
    }

    /**
     * Numbers widen to Double and numeric strings such as "3" parse to 3.0. A null map, an absent
     * key or an unparsable value yields 0.0.
     */
    fun getDoubleOption(map: HashMap<String, Any?>?, key: String): Double {
        val value = map?.get(key)
        return when (value) {
            is Number -> value.toDouble()
            is String -> value.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
    }
}
