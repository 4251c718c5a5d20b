/*
 * Collects Android helpers and phone and email helpers. The Android helpers find the Activity
 * behind a Context, open a URI in an external viewer, read the navigation mode, and draw a
 * key/value map onto a white A4-sized bitmap. createImageFromMap draws the page and passes the
 * bitmap to saveImage, which writes it to the cache directory. The phone helpers build on
 * normalizePhoneNumber: splitPhoneNumber applies it to both the input and each candidate country
 * code, and takes its default code from getLocalCountryCode. The one-argument isPhoneNumber calls
 * the two-argument form with an empty country code.
 */
package com.gallerex.sdk.utils

import android.app.Activity
import android.content.ContentResolver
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
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import com.gallerex.sdk.common.data.CountryWithCountryCode
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Follows baseContext down the ContextWrapper chain until an Activity turns up, and returns null
 * if the chain first reaches a context that is not a wrapper.
 */
internal fun Context.resolveActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Executor that runs submitted tasks on the main thread.
 */
internal val Context.executorMain: Executor
    get() = ContextCompat.getMainExecutor(this)


fun openUriWithIntent(context: Context, uriString: String) {
    try {
        val uri = uriString.toUri()
        val contentResolver: ContentResolver = context.contentResolver
        val mimeType = contentResolver.getType(uri)
            ?: when {
                uriString.endsWith(".jpg", true) -> "image/jpeg"
                uriString.endsWith(".png", true) -> "image/png"
                uriString.endsWith(".pdf", true) -> "application/pdf"
                uriString.endsWith(".doc", true) || uriString.endsWith(".docx", true) -> "application/msword"
                uriString.endsWith(".ppt", true) || uriString.endsWith(".pptx", true) -> "application/vnd.ms-powerpoint"
                uriString.endsWith(".xls", true) || uriString.endsWith(".xlsx", true) -> "application/vnd.ms-excel"
                else -> "*/*"
            }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            // NEW_TASK lets a non-Activity context start the viewer, and the read grant lets the
            // viewer open the URI through this app's access.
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

// Detects if the device navigation is set to 3-button mode.
internal fun hasThreeButtonNavigation(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // A missing setting takes the default 0, which makes the result true.
        Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) == 0
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) == 0
    } else {
        // Below API 28, the result depends on whether the device reports a permanent menu key.
        ViewConfiguration.get(context).hasPermanentMenuKey()
    }

internal fun createImageFromMap(context: Context, dataMap: Map<String, String>,fileName: String): Uri? {
    val width = 1190 // A4 Width at 144 DPI
    val height = 1684 // A4 Height at 144 DPI
    val bitmap = createBitmap(width, height)

    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)

    val paint = Paint().apply {
        textSize = 24f
        color = Color.BLACK
        isAntiAlias = true
    }

    var yPos = 70f
    val marginLeft = 20f
    // The value column starts at the page midpoint: 20 + (1190 - 40) / 2 = 595.
    val smalllcaseMarginLeft = marginLeft + ((width - 2 * marginLeft) / 2)

    for ((key, value) in dataMap) {
        canvas.drawText(key, marginLeft, yPos, paint)
        canvas.drawText(value, smalllcaseMarginLeft, yPos, paint)
        // Baselines start at 70 and step by 40, so the 41st entry lands at 1670, the last baseline
        // inside the 1684-px height.
        yPos += 40f
    }

    return saveImage(context, bitmap,fileName)
}

internal fun saveImage(context: Context, bitmap: Bitmap,fileName: String): Uri? {
    return try {
        // The timestamp suffix keeps repeated saves under the same fileName from sharing a file.
        val file = File(context.cacheDir, "${fileName}_cc_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }
        file.toUri() // Return URI of saved file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

internal fun getLocalCountryCode(): String {
    // Compares the default locale's region, e.g. "US", with the enum constant names. An empty or
    // unknown region falls back to the UNSPECIFIED code.
    val countryCodeName = Locale.getDefault().country.uppercase(Locale.ROOT)
    return CountryWithCountryCode.values()
        .firstOrNull { it.name.equals(countryCodeName, ignoreCase = true) }
        ?.phoneCode ?: CountryWithCountryCode.UNSPECIFIED.phoneCode
}

internal fun normalizePhoneNumber(phoneNumber: String): String {
    val trimmedInput = phoneNumber.trim()
    val digitsOnly = trimmedInput.filter { it.isDigit() }
    // Keeps only the digits and restores a leading plus, so " +1 (555) 010-9999" becomes
    // "+15550109999". A plus anywhere later in the string is dropped.
    return if (trimmedInput.startsWith("+")) "+$digitsOnly" else digitsOnly
}

internal fun splitPhoneNumber(
    phoneNumber: String?,
    fallbackCountryCode: String = getLocalCountryCode()
): ParsedPhoneNumber {
    val normalizedInput = normalizePhoneNumber(phoneNumber.orEmpty())
    val normalizedInputWithoutPlus = normalizedInput.removePrefix("+")
    // Null or blank input yields the fallback code and an empty local part.
    if (normalizedInput.isBlank()) {
        return ParsedPhoneNumber(fallbackCountryCode, "")
    }

    // Takes the first code, in PhoneCodeComparator order, whose normalized form is a prefix of the
    // input. A code written with "+" only matches input that also starts with "+".
    val matchedCountryCode = CountryWithCountryCode.values()
        .map { it.phoneCode }
        .sortedWith(PhoneCodeComparator())
        .firstOrNull { countryCode ->
            normalizedInput.startsWith(normalizePhoneNumber(countryCode))
        }

    return if (matchedCountryCode != null) {
        // If "+44" matched "+447911123456", the local part is "7911123456".
        val local = normalizedInput
            .removePrefix(normalizePhoneNumber(matchedCountryCode))
            .removePrefix("+")
        ParsedPhoneNumber(matchedCountryCode, local)
    } else {
        // With no match, the whole digit string becomes the local part under the fallback code.
        ParsedPhoneNumber(fallbackCountryCode, normalizedInputWithoutPlus)
    }
}

internal fun isEmail(input: String): Boolean {
    return input.matches(Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"))
}

private val phoneNumberUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

internal fun isPhoneNumber(input: String): Boolean {
    // An empty country code makes the digit parsing fail, so this form accepts only input that
    // starts with "+".
    return isPhoneNumber(input = input, countryCode = "")
}

internal fun isPhoneNumber(input: String, countryCode: String): Boolean {
    val normalizedInput = input.trim()
    if (normalizedInput.isBlank()) return false

    // With a leading "+", the library reads the country code from the number itself, so no region
    // is passed.
    val regionCode = if (normalizedInput.startsWith("+")) {
        null
    } else {
        // The digits of the country code pick the region: "+44" gives 44. A non-numeric code, or
        // one with no known region, returns false.
        val digits = countryCode.filter { it.isDigit() }.toIntOrNull() ?: return false
        val inferredRegion = phoneNumberUtil.getRegionCodeForCountryCode(digits)
        if (inferredRegion.isNullOrBlank() || inferredRegion == "ZZ") return false
        inferredRegion
    }

    // Parse errors become false instead of propagating.
    val parsed = runCatching {
        phoneNumberUtil.parse(normalizedInput, regionCode)
    }.getOrNull() ?: return false

    return phoneNumberUtil.isValidNumber(parsed)
}

internal fun normalizePhoneForOtp(countryCode: String, localNumber: String): String {
    val trimmed = localNumber.trim()
    // Empty or digit-free input returns an empty string rather than a bare "+".
    if (trimmed.isEmpty()) return ""

    val normalizedLocal = trimmed.filter { it.isDigit() }
    if (normalizedLocal.isEmpty()) return ""

    // A local number with its own "+" is treated as international and countryCode is ignored.
    // Otherwise, "+44" with "7911 123" gives "+447911123".
    return if (trimmed.startsWith("+")) {
        "+$normalizedLocal"
    } else {
        val cc = countryCode.filter { it.isDigit() }
        "+$cc$normalizedLocal"
    }
}
