/*
 * Retranslates the view model's smart form data when the language changes and pushes the result
 * into its title, sections flow, state and section visibility. languageRef holds the last applied
 * language code; LanguageObserver seeds it before collection starts.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.Language
import com.gallerex.sdk.presentation.smartform.translation.SmartFormTranslator
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageCollector(
    private val languageRef: Ref.ObjectRef<String>,
    private val viewModel: SmartFormViewModel
) : FlowCollector<Language> {

    override suspend fun emit(value: Language) {
        val lang = value.locale.language.lowercase()
        // An emission equal to the stored code, e.g. "en" after "en", is skipped. The ref is
        // updated before translating, so a null translation is not retried for that language.
        if (lang != languageRef.element) {
            languageRef.element = lang
            val translated = SmartFormTranslator.translate(
                viewModel.smartFormData,
                viewModel.translations,
                lang
            )
            // On a null result the view model is left unchanged.
            if (translated != null) {
                viewModel.title = translated.title
                // Title and sections are set first so the state update and updateSectionVisibility see
                // the translated values.
                viewModel.sectionsFlow.value = translated.sections
                viewModel.updateState(false, SmartFormViewData(translated))
                viewModel.updateSectionVisibility()
            }
        }
    }
}
