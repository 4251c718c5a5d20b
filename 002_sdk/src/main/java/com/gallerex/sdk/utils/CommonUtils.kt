/*
 * Collects Android and phone-number helpers: finding the Activity behind a Context, opening a URI
 * in an outside viewer with a MIME type, detecting the navigation mode, and drawing a key/value
 * map onto a white bitmap saved in the cache dir. On the phone side, normalizePhoneNumber reduces
 * text to digits and keeps a leading plus. splitPhoneNumber builds on it to split off a country
 * code from CountryWithCountryCode, falling back to the code for the device locale. isPhoneNumber
 * checks numbers with a lazily created PhoneNumberUtil, and normalizePhoneForOtp joins a code and
 * a local number into one plus-prefixed string.
 */
package com.gallerex.sdk.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.ViewConfiguration
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gallerex.sdk.common.data.CountryWithCountryCode
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Follows baseContext through each ContextWrapper layer and returns the first Activity met, or
 * null once it reaches a context that is not a wrapper.
 */
fun Context.resolveActivity(): Activity? {
    var current: Context = this
    while (current is ContextWrapper) {
        if (current is Activity) {
            return current
        }
        current = current.baseContext
    }
    return null
}
fun Context.getExecutorMain(): Executor = ContextCompat.getMainExecutor(this)
fun openUriWithIntent(context: Context, uriString: String) {
    try {
        val uri = Uri.parse(uriString)

        val mimeType = context.contentResolver.getType(uri) ?: when {
            uriString.endsWith(".jpg", ignoreCase = true) -> "image/jpeg"
            uriString.endsWith(".png", ignoreCase = true) -> "image/png"
            uriString.endsWith(".pdf", ignoreCase = true) -> "application/pdf"
            uriString.endsWith(".doc", ignoreCase = true) or uriString.endsWith(
                ".docx",
                ignoreCase = true
            ) -> "application/msword"

            uriString.endsWith(".ppt", ignoreCase = true) or uriString.endsWith(
                ".pptx",
                ignoreCase = true
            ) -> "application/vnd.ms-powerpoint"

            uriString.endsWith(".xls", ignoreCase = true) or uriString.endsWith(
                ".xlsx",
                ignoreCase = true
            ) -> "application/vnd.ms-excel"

            else -> "*/*"
        }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            // NEW_TASK lets a non-Activity context start the viewer, and the read grant lets the
            // receiving app open a content URI it has no access to.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(intent)
    } catch (e: SecurityException) {
        Toast.makeText(context, "Permission denied to view this content", Toast.LENGTH_SHORT).show()
        throw e
    } catch (e: Exception) {
        Toast.makeText(context, "Error opening content: ${e.message}", Toast.LENGTH_SHORT).show()
        throw e
    }
}

fun hasThreeButtonNavigation(context: Context): Boolean {
    return when {
        // Below P, this only checks for a hardware menu key. The navigation_mode setting is read
        // on P and above, where 0 means three-button navigation.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            // The R and P branches read the same setting with default 0, so a device lacking the
            // setting counts as three-button.
            Settings.Secure.getInt(
                context.contentResolver,
                "navigation_mode",
                0
            ) == 0
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            Settings.Secure.getInt(
                context.contentResolver,
                "navigation_mode",
                0
            ) == 0
        }

        else -> ViewConfiguration.get(context).hasPermanentMenuKey()
    }
}

/**
 * Each entry becomes one text row with rows starting at baseline 70 and 40 px apart, so about 41
 * rows (y = 70 to 1670) fall inside the 1684 px height.
 */
fun createImageFromMap(context: Context, dataMap: Map<String, String>, fileName: String): Uri? {
    val width = 1190
    val height = 1684
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    canvas.drawColor(Color.WHITE) // Background

    val paint = Paint().apply {
        textSize = 24f
        color = Color.BLACK
        isAntiAlias = true
    }

    val padding = 20f
    val keyX = padding
    // (1190 - 40) / 2 = 575, and values are drawn at 575 + 20 = 595, so keys and values form two
    // columns.
    val valueX = (width - padding * 2) / 2

    var yPosition = 70f
    for ((key, value) in dataMap) {
        canvas.drawText(key, keyX, yPosition, paint)
        canvas.drawText(value, valueX + padding, yPosition, paint)
        yPosition += 40f // Line spacing
    }

    // Row order follows the map's iteration order.
    return saveImage(context, bitmap, fileName)
}

fun saveImage(context: Context, bitmap: Bitmap, fileName: String): Uri? {
    return try {
        // The millisecond suffix keeps repeated saves under the same fileName from replacing each
        // other; any failure prints the stack trace and yields null.
        val file = File(context.cacheDir, "${fileName}_cc_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }
        Uri.fromFile(file)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
/**
 * Shared by the isPhoneNumber checks; created on first use.
 */
private val phoneNumberUtil: PhoneNumberUtil by lazy {
    PhoneNumberUtil.getInstance()
}

/**
 * The default locale's country, for example "US" from en_US, is matched against enum constant
 * names; an empty country or no match gives UNSPECIFIED's phoneCode.
 */
fun getLocalCountryCode(): String {
    val localCountry = Locale.getDefault().country.uppercase(Locale.ROOT)
    return CountryWithCountryCode.values()
        .find { it.name.equals(localCountry, ignoreCase = true) }?.phoneCode
        ?: CountryWithCountryCode.UNSPECIFIED.phoneCode
}

/**
 * "+1 (555) 010-2000" gives "+15550102000"; a plus that is not first after trimming is dropped
 * with the other non-digits.
 */
fun normalizePhoneNumber(phoneNumber: String): String {
    val trimmed = phoneNumber.trim()
    val digitsOnly = trimmed.filter { it.isDigit() }
    return if (trimmed.startsWith("+")) "+$digitsOnly" else digitsOnly
}

fun splitPhoneNumber(
    phoneNumber: String?,
    fallbackCountryCode: String = getLocalCountryCode()
): ParsedPhoneNumber {
    // normalizedInput keeps the plus for prefix matching, while normalized loses it and is the
    // local part when no code matches.
    val normalizedInput = normalizePhoneNumber(phoneNumber.orEmpty())
    val normalized = normalizedInput.removePrefix("+")

    if (normalizedInput.isBlank()) {
        return ParsedPhoneNumber(
            countryCode = fallbackCountryCode,
            localNumber = ""
        )
    }

    // Codes are normalized before comparing, so a code with a plus matches only input that starts
    // with a plus; the comparator's order decides which of several matching codes wins. For
    // example, "+44 20 7946 0000" becomes "+442079460000", and a "+44" match leaves "2079460000".
    val matchedCode = CountryWithCountryCode.values()
        .map { it.phoneCode }
        .sortedWith(StringLengthComparator())
        .firstOrNull { normalizedInput.startsWith(normalizePhoneNumber(it)) }
        ?: return ParsedPhoneNumber(
            countryCode = fallbackCountryCode,
            localNumber = normalized
        )

    val localNumber = normalizedInput
        .removePrefix(normalizePhoneNumber(matchedCode))
        .removePrefix("+")

    return ParsedPhoneNumber(
        countryCode = matchedCode,
        localNumber = localNumber
    )
}

fun isEmail(input: String): Boolean =
    Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$").matches(input)

/**
 * With an empty country code, only input starting with "+" can pass, because other input needs a
 * region from those digits.
 */
fun isPhoneNumber(input: String): Boolean = isPhoneNumber(input, "")

fun isPhoneNumber(input: String, countryCode: String): Boolean {
    val trimmed = input.trim()
    if (trimmed.isBlank()) return false

    // A leading plus lets the parser read the region from the number itself. Otherwise the digits
    // of countryCode, such as "+44" → 44, are mapped to a region, and "ZZ", the library's unknown
    // region, rejects the input.
    val defaultRegion = if (trimmed.startsWith("+")) {
        null
    } else {
        countryCode.filter { it.isDigit() }
            .toIntOrNull()
            ?.let { numericCode -> phoneNumberUtil.getRegionCodeForCountryCode(numericCode) }
            ?.takeIf { it.isNotBlank() && it != "ZZ" }
            ?: return false
    }

    // parse throws on malformed text; runCatching turns that into false.
    val parsedNumber = runCatching { phoneNumberUtil.parse(trimmed, defaultRegion) }.getOrNull()
        ?: return false

    return phoneNumberUtil.isValidNumber(parsedNumber)
}

/**
 * Input already starting with "+" ignores countryCode. Otherwise, ("+44", "020 7946") gives
 * "+440207946", keeping the local leading zero. Blank or digitless input gives "".
 */
fun normalizePhoneForOtp(countryCode: String, localNumber: String): String {
    val normalizedInput = localNumber.trim()
    if (normalizedInput.isEmpty()) return ""

    val digitsOnly = normalizedInput.filter { it.isDigit() }
    if (digitsOnly.isEmpty()) return ""

    return if (normalizedInput.startsWith("+")) {
        "+$digitsOnly"
    } else {
        val countryDigits = countryCode.filter { it.isDigit() }
        "+$countryDigits$digitsOnly"
    }
}
