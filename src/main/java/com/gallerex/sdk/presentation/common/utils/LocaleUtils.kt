package com.gallerex.sdk.presentation.common.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.unit.LayoutDirection
import java.util.Locale

/** Locale helpers of the SDK activity: device locale, applying a locale, its layout direction. */
object LocaleUtils {
    /**
     * The first of the configured locales, which is the user's top preference.
     */
    fun getDeviceLocale(context: Context): Locale = context.resources.configuration.locales[0]

    fun deviceLocale(context: Context) = getDeviceLocale(context)

    @Suppress("DEPRECATION")
    fun applyLocale(context: Context, locale: Locale) {
        // Also changes the JVM default locale, which affects formatting outside these resources.
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // Rewrites the shared resources in place, so later resource lookups use the new locale and
        // direction.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Only RTL maps to Rtl. Every other direction, including LOCALE, becomes Ltr.
     */
    fun getLayoutDirection(locale: Locale): LayoutDirection =
        if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl
        else LayoutDirection.Ltr

    fun layoutDirection(locale: Locale) = getLayoutDirection(locale)
}
