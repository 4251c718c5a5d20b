package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.presentation.common.utils.CaptureUiState
import com.gallerex.sdk.presentation.common.utils.LocaleMatcher
import java.util.Locale

/**
 * Navigator for Smart Form stages with locale resolution and direct-to-step navigation.
 *
 * Responsibilities:
 * 1. Resolve locale with fallback to English if translations are missing
 * 2. Navigate to step screen directly for single-section forms
 * 3. Navigate to guidance screen otherwise
 */
object SmartFormNavigator {

	/**
	 * Handle Smart Form stage navigation with locale resolution and step selection.
	 *
	 * Flow:
	 * 1. If translations missing for current locale → fallback to English (preserve original)
	 * 2. Wrap SmartForm in SmartFormNavigationData
	 * 3. Single section → navigate directly to step screen
	 * 4. Otherwise → navigate to guidance screen
	 *
	 * @param navHostController Navigation controller
	 * @param stage The Smart Form stage to navigate to
	 */
	fun navigateToSmartForm(
		navHostController: NavHostController,
		stage: Stage.CustomStage.SmartForm
	) {
		val stageLocales = stage.translations

		// Determine if we need to fallback to English
		val shouldFallbackToEnglish = run {
			val currentLocal = CaptureUiState.currentLocale.value.locale
			val currentLocaleLang = currentLocal.language.lowercase()
			if (currentLocaleLang == "en") {
				return@run false
			}
			// Missing translations give an empty set, so any non-English locale then falls back to
			// English.
			val stageLocaleLangs = stageLocales?.locales?.keys?.map { it.lowercase() }?.toSet() ?: setOf()
			currentLocaleLang !in stageLocaleLangs
		}

		// Apply locale override
		if (shouldFallbackToEnglish) {
			val currentLocale = CaptureUiState.currentLocale.value
			// Always true here, since English returned false above; the else branch is never
			// reached.
			if (!currentLocale.locale.language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
				// Current locale has no translations: remember it and switch to English
				CaptureUiState.localeOverride.value = currentLocale
				val fallbackLocale = CaptureUiState.availableLocales.firstOrNull {
					it.locale.language.equals(Locale.ENGLISH.language, ignoreCase = true)
				}
					?: CaptureUiState.availableLocales.first()
				CaptureUiState.currentLocale.value =
					LocaleMatcher.match(
						fallbackLocale.locale,
						CaptureUiState.availableLocales
					)
			} else {
				// Current locale is already English: nothing to override
				CaptureUiState.localeOverride.value = null
			}
		} else {
			// Current locale is English or has translations
			// Clear any previous override
			CaptureUiState.localeOverride.value = null
		}

		// Wrap SmartForm in navigation data
		val navData = SmartFormNavigationData(smartForm = stage)

		// Single-section forms go directly to the step screen
		val sections = stage.smartFormData?.sections
		// A null or multi-section list, and also an empty one, goes to the guidance screen.
		val shouldGoDirectToStep =
			sections != null && sections.size == 1

		if (shouldGoDirectToStep) {
			SmartFormStepRoute.navigate(navHostController, navData)
		} else {
			SmartFormStepGuidanceRoute.navigate(navHostController, navData)
		}
	}
}
