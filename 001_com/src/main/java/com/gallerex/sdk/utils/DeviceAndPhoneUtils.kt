/*
 * Device helpers plus phone-number helpers built on libphonenumber and the CountryWithCountryCode
 * enum. The device helpers find the host Activity, check the navigation mode and open content with
 * a viewer intent. normalizePhoneNumber and toInternationalNumber reduce input to digits with an
 * optional leading plus. isValidPhoneInCountry resolves a region from a calling code, then has the
 * library parse and validate. The shared PhoneNumberUtil instance is created lazily on first use.
 */
package com.gallerex.sdk.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.ViewConfiguration
import android.widget.Toast
import com.gallerex.sdk.common.data.CountryWithCountryCode
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object DeviceAndPhoneUtils {
    /**
     * Follows baseContext links through ContextWrappers; a chain ending at a non-wrapper context
     * without an Activity returns null.
     */
    fun Context.findActivity(): Activity? {
        var currentContext = this
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }
        return null
    }

    fun hasThreeButtonNavigation(context: Context): Boolean {
        // A navigation_mode of 0 counts as three-button, and a missing setting also defaults to 0.
        // Both API branches do the same read, and below P a permanent menu key is the signal.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Settings.Secure.getInt(
                context.contentResolver,
                "navigation_mode",
                0
            ) == 0
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Settings.Secure.getInt(
                context.contentResolver,
                "navigation_mode",
                0
            ) == 0
        } else {
            ViewConfiguration.get(context).hasPermanentMenuKey()
        }
    }

    fun openContent(context: Context, uriString: String) {
        try {
            val uri = Uri.parse(uriString)
            val mimeType = context.contentResolver.getType(uri) ?: when {
                uriString.endsWith(".jpg", ignoreCase = true) -> "image/jpeg"
                uriString.endsWith(".png", ignoreCase = true) -> "image/png"
                uriString.endsWith(".pdf", ignoreCase = true) -> "application/pdf"
                uriString.endsWith(".doc", ignoreCase = true) ||
                    uriString.endsWith(".docx", ignoreCase = true) -> "application/msword"

                uriString.endsWith(".ppt", ignoreCase = true) ||
                    uriString.endsWith(".pptx", ignoreCase = true) -> "application/vnd.ms-powerpoint"

                uriString.endsWith(".xls", ignoreCase = true) ||
                    uriString.endsWith(".xlsx", ignoreCase = true) -> "application/vnd.ms-excel"

                else -> "*/*"
            }

            val fileIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, mimeType)
                // NEW_TASK lets a non-Activity context start the viewer, and the read grant lets
                // it open content URIs.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            context.startActivity(fileIntent)
        } catch (securityException: SecurityException) {
            Toast.makeText(
                context,
                "Permission denied to view this content",
                Toast.LENGTH_SHORT
            ).show()
            throw securityException
        } catch (exception: Exception) {
            Toast.makeText(
                context,
                "Error opening content: ${exception.message}",
                Toast.LENGTH_SHORT
            ).show()
            throw exception
        }
    }

    fun getLocalPhoneCode(): String {
        // The locale country (for example "US") is matched case-insensitively against enum names;
        // an empty or unmatched country falls back to UNSPECIFIED.
        val country = Locale.getDefault().country
        return CountryWithCountryCode.values().find { it.name.equals(country.uppercase(), true) }?.phoneCode
            ?: CountryWithCountryCode.UNSPECIFIED.phoneCode
    }

    fun normalizePhoneNumber(phoneNumber: String): String {
        val trimmed = phoneNumber.trim()
        // For example, " +1 (555) 010-0000 " becomes "+15550100000"; without a leading plus only
        // the digits remain.
        val digitsOnly = trimmed.filter { it.isDigit() }
        return if (trimmed.startsWith("+")) {
            "+$digitsOnly"
        } else {
            digitsOnly
        }
    }

    fun isValidPhone(input: String): Boolean {
        // With an empty country code no region can be found, so only input starting with "+" can
        // pass.
        return isValidPhoneInCountry(input, "")
    }

    fun isValidPhoneInCountry(input: String, countryCode: String): Boolean {
        val trimmed = input.trim()
        if (trimmed.isBlank()) return false

        // For example, "+44" gives 44, whose region is "GB"; "ZZ" is the library's unknown region
        // and fails the check.
        val callingCode = countryCode.filter { it.isDigit() }.toIntOrNull()
        // A leading plus lets the library read the calling code from the number itself, so no
        // default region is passed.
        val regionCode = if (trimmed.startsWith("+")) {
            null
        } else {
            val code = callingCode
            val defaultRegion = if (code != null) {
                phoneNumberUtil.getRegionCodeForCountryCode(code)
            } else {
                null
            }
            if (defaultRegion.isNullOrBlank() || defaultRegion == "ZZ") return false
            defaultRegion
        }

        // Parse exceptions are turned into false.
        val parsedNumber = runCatching {
            phoneNumberUtil.parse(trimmed, regionCode)
        }.getOrNull() ?: return false
        return phoneNumberUtil.isValidNumber(parsedNumber)
    }

    fun toInternationalNumber(
        countryCode: String,
        localNumber: String
    ): String {
        val trimmedLocal = localNumber.trim()
        // Blank or digit-free input gives ""; ("+44", "020 7946 0000") gives "+4402079460000",
        // keeping the local leading zero.
        if (trimmedLocal.isEmpty()) return ""

        val digitsOnly = trimmedLocal.filter { it.isDigit() }
        if (digitsOnly.isEmpty()) return ""

        return if (trimmedLocal.startsWith("+")) {
            "+$digitsOnly"
        } else {
            "+${countryCode.filter { it.isDigit() }}$digitsOnly"
        }
    }

    private val phoneNumberUtil by lazy {
        PhoneNumberUtil.getInstance()
    }
}
