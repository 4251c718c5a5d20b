// Stand-in for FingerprintJS Pro (com.fingerprintjs.android:fpjs-pro, not served): the visitor id is a
// local hash of device properties instead of the vendor's server-side identification.
package com.fingerprintjs.android.fpjs_pro

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest
import java.util.UUID
import org.json.JSONObject

class Configuration(val apiKey: String, val region: Region = Region.US, val extendedResponseFormat: Boolean = false) {
    enum class Region { US, EU, AP }
}

class FingerprintJSProResponse(val requestId: String, val visitorId: String, val asJson: String)

class FingerprintJSFactory(private val context: Context) {
    fun createInstance(configuration: Configuration): FingerprintJS = FingerprintJS(context, configuration)
}

class FingerprintJS internal constructor(private val context: Context, private val configuration: Configuration) {
    fun getVisitorId(listener: (FingerprintJSProResponse) -> Unit) {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val source = listOf(androidId, Build.MANUFACTURER, Build.MODEL, Build.FINGERPRINT, context.packageName).joinToString("|")
        val visitorId = MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
            .joinToString("") { "%02x".format(it) }.take(20)
        val requestId = "${System.currentTimeMillis()}.${UUID.randomUUID().toString().take(6)}"
        val json = JSONObject().put("requestId", requestId).put("visitorId", visitorId)
        if (configuration.extendedResponseFormat) json.put("visitorFound", androidId.isNotEmpty())
        // Calls back before returning, on the caller's thread; the real library answers after a
        // server request.
        listener(FingerprintJSProResponse(requestId, visitorId, json.toString()))
    }
}
