/*
 * Opens the guidance step of a SmartForm stage, first choosing the UI language the form can show.
 * When the form has no translation for the current language, it saves that language as an override
 * and switches the current language to English. Otherwise it clears any override. The stage is
 * then encoded as JSON into the route.
 */
package com.gallerex.sdk.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.presentation.common.utils.LanguageFlowProvider
import com.gallerex.sdk.presentation.common.utils.RegexUtils
import kotlinx.serialization.json.Json
import java.util.Locale

/**
 * Navigation to SmartForm stages.
 */
internal object SmartFormNavigator {
    fun navigateToSmartForm(
        navHostController: NavHostController,
        stage: Stage.CustomStage.SmartForm,
    ) {
        val smartFormLocalisations = stage.translations
        val currentLocale = LanguageFlowProvider.currentLanguage.value.locale.language.lowercase()
        val supportedLocales = smartFormLocalisations?.locales?.keys?.map { it.lowercase() }?.toSet().orEmpty()

        // For example, current "de" with locales {"EN", "FR"} lowercases to {"en", "fr"} and falls
        // back; "en" never does; null translations give an empty set, so every non-English
        // language falls back.
        val shouldUseEnglishFallback = currentLocale != "en" && currentLocale !in supportedLocales

        if (shouldUseEnglishFallback) {
            val currentLanguageStateHolder = LanguageFlowProvider.currentLanguage.value
            val currentLanguage = currentLanguageStateHolder.locale

            if (!currentLanguage.language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                // The previous language is stored before it is replaced, so the override keeps the
                // user's choice.
                LanguageFlowProvider.languageOverride.value = currentLanguageStateHolder

                // Switch the current language to English, keeping the previous one as the override
                val englishLocale =
                    LanguageFlowProvider.languages.firstOrNull {
                        it.locale.language.equals(Locale.ENGLISH.language, ignoreCase = true)
                    } ?: LanguageFlowProvider.languages.first()

                LanguageFlowProvider.currentLanguage.value =
                    RegexUtils.matchLanguage(
                        englishLocale.locale,
                        LanguageFlowProvider.languages,
                    )
            } else {
                LanguageFlowProvider.languageOverride.value = null
            }
        } else {
            // The form supports the current language, so no override is kept.
            LanguageFlowProvider.languageOverride.value = null
        }
        val navigationData = SmartFormNavigationData(smartForm = stage)
        val destination = SmartFormStepGuidance.INSTANCE.route
        // The JSON is URI-encoded before it replaces the {nav_data} placeholder, so its quotes,
        // slashes and braces cannot break the route.
        navHostController.navigate(
            destination.replace(
                oldValue = "{nav_data}",
                newValue =
                    Uri.encode(
                        Json.encodeToString(
                            SmartFormNavigationData.serializer(),
                            navigationData,
                        ),
                    ),
                ignoreCase = false,
            ),
        )
    }
}
