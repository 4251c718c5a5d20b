/*
 * Opens a smart form stage. When the form has no translation for the current language, it first
 * switches the shared capture locale to English and saves the old locale in previousLocale.
 * Single-section forms go straight to the step screen, and all others start with step guidance.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.presentation.common.utils.CaptureStateHolder
import com.gallerex.sdk.presentation.common.utils.findBestMatch
import java.util.Locale

internal fun navigateToSmartForm(
    navHostController: NavHostController,
    stage: Stage.CustomStage.SmartForm
) {
    val locale = stage.translations
    val currentLanguage = (CaptureStateHolder.locale
        .value.locale.language)
        .lowercase()
    // Keys are lowercased so that "DE" matches "de", and missing translations count as an empty
    // set. Example: current "fr" with keys {"DE"} switches to English.
    val supportedTranslationLocales = locale
        ?.locales
        ?.keys
        ?.map { it.lowercase() }
        ?.toSet()
        ?: emptySet()
    // The form has no translation for the current language, so it is shown in English
    val shouldUseEnglishTranslations = currentLanguage != "en" &&
            currentLanguage !in supportedTranslationLocales

    if (shouldUseEnglishTranslations &&
        !CaptureStateHolder.locale.value.locale.language.equals(Locale.ENGLISH.language, ignoreCase = true)
    ) {
        CaptureStateHolder.previousLocale.value = CaptureStateHolder.locale.value
        val englishLocaleOption =
            CaptureStateHolder.availableLocales.firstOrNull {
                it.locale.language.equals(Locale.ENGLISH.language, ignoreCase = true)
            } ?: CaptureStateHolder.availableLocales.first()
        CaptureStateHolder.locale.value =
            findBestMatch(englishLocaleOption.locale, CaptureStateHolder.availableLocales)
    } else {
        // Cleared so that no stale locale survives when no switch happened.
        CaptureStateHolder.previousLocale.value = null
    }

    val navData = SmartFormNavigationData(stage)

    val smartFormData = stage.smartFormData
    val sections = smartFormData?.sections
    // A null form or null sections fail this check, so they route to guidance.
    if (sections?.size == 1) {
        SmartFormStepScreen.navigate(navHostController, navData)
    } else {
        SmartFormStepGuidanceScreen.navigate(navHostController, navData)
    }
}
