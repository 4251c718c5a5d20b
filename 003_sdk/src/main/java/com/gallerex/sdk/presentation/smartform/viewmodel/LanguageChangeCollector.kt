/*
 * Reacts to each locale emission by localising the view model's form data into the new language
 * and publishing the result as fresh view state. The shared lastLanguage reference, seeded by the
 * caller, makes repeated or unchanged languages return early.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.common.utils.LocaleHolder
import com.gallerex.sdk.presentation.smartform.translation.SmartFormTranslator
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class LanguageChangeCollector(private val lastLanguage: Ref.ObjectRef<String>, private val viewModel: SmartFormViewModel2) : FlowCollector<LocaleHolder> {
    override suspend fun emit(value: LocaleHolder) {
		val language = value.locale.language.lowercase()
		if (language == lastLanguage.element) return
		// Recorded before localising, so a null result from localize still marks that language as
		// handled and leaves the state untouched.
		lastLanguage.element = language
        SmartFormTranslator.localize(viewModel.smartFormData, viewModel.translations, language)?.let {
            viewModel.currentSmartFormData = it
            viewModel.updateState(showLoading = false, data = SmartFormViewData(it))
        }
	}
}
