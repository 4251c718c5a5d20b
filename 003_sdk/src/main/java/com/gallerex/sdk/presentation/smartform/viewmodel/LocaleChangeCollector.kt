/*
 * Re-localizes the form on each locale emission whose lowercased language code differs from the
 * last one seen. It then pushes the new title, sections and view data into the view model and
 * refreshes the section states.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.common.utils.LocaleHolder
import com.gallerex.sdk.presentation.smartform.translation.SmartFormTranslator
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class LocaleChangeCollector(
    private val lastLanguage: Ref.ObjectRef<String?>,
    private val viewModel: SmartFormViewModel
) : FlowCollector<LocaleHolder> {

    override suspend fun emit(lang: LocaleHolder) {
        val code = lang.locale.language.lowercase()
        if (code == lastLanguage.element) {
            return
        }
        // The code is stored before localizing, so a null localization is not retried until the
        // language changes.
        lastLanguage.element = code

        val localized = SmartFormTranslator.localize(
            data = viewModel.smartFormData,
            translations = viewModel.translations,
            languageCode = code
        ) ?: return

        // Update internal state
        viewModel.formTitle = localized.title
        viewModel.sectionsState.value = localized.sections
        // Update UI data
        viewModel.updateState(
            loadingState = false, SmartFormViewData(localized)
        )
        viewModel.updateSectionStates()
    }
}
