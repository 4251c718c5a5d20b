/*
 * Passes the intent's theme, when present, to the Activity's view model through setTheme.
 */
package com.gallerex.sdk.presentation

internal class ThemeFromIntentCoroutine(val activity: MainSdkActivity) {
    fun execute() {
        val intent = activity.intent
        intent.themeFromIntent()?.let { theme ->
            activity.viewModel.setTheme(theme)
        }
    }
}
