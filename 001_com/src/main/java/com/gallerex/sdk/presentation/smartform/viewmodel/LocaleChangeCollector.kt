/*
 * Retranslates the form when an emitted language, lowercased, differs from the last one stored in
 * the shared reference. The reference is updated before translating. A non-null translation
 * replaces the view model's form and publishes new view data with loading cleared. A null result
 * leaves the state unchanged.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.common.utils.Language
import com.gallerex.sdk.presentation.smartform.translation.SmartFormTranslator
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class LocaleChangeCollector(
    private val languageRef: Ref.ObjectRef<String>,
    private val viewModel: SmartFormViewModel2
) : FlowCollector<Language> {
    override suspend fun emit(value: Language) {
        val newLang = value.locale.language.lowercase()
        if (newLang != languageRef.element) {
            languageRef.element = newLang
            SmartFormTranslator.translate(
                viewModel.smartFormData,
                viewModel.translations,
                newLang
            )?.let {
                viewModel.smartForm = it
                viewModel.updateState(isLoading = false, viewData = SmartFormViewData(it))
            }
        }
    }
}
