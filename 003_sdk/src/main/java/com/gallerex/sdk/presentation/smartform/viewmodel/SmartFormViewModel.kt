/*
 * Holds the view state of a smart form built from the form data and translations stored under
 * "nav_data" in the saved state. On creation it localises the form to the current locale and
 * publishes it. When both data and translations exist, it then collects the app language flow
 * through LanguageChangeCollector, passing itself. That collector writes currentSmartFormData and
 * updates the state on each change.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.LocaleHolder
import com.gallerex.sdk.presentation.common.utils.LocaleProvider
import com.gallerex.sdk.presentation.smartform.translation.SmartFormTranslator
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.Locale

internal class SmartFormViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<SmartFormViewData>(savedStateHandle) {

    val languageFlow: StateFlow<LocaleHolder> = LocaleProvider.languageFlow
    val translations = SavedStateRestorer.getNavigationData(savedStateHandle, "nav_data").smartForm.translations
    val smartFormData = SavedStateRestorer.getNavigationData(savedStateHandle, "nav_data").smartForm.smartFormData
    /**
     * Prefers LocaleProvider.currentLocale and falls back to the language flow's current value
     * when that is null.
     */
    val locale: Locale = (LocaleProvider.currentLocale.value ?: languageFlow.value).locale
    internal var currentSmartFormData: SmartFormData?

    private val mutableLoading = MutableStateFlow(LocaleProvider.currentLocale.value != null)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    init {
        var language = locale.language.lowercase()
        // Kept so LanguageChangeCollector can replace it, and it is null whenever localize returns
        // null.
        currentSmartFormData = SmartFormTranslator.localize(smartFormData, translations, language)
		updateState(showLoading = false, data = SmartFormViewData(currentSmartFormData))
        // Re-localises the form whenever the app language changes.
        if (translations != null && smartFormData != null) {
            viewModelScope.launch {
                // Seeded with the language flow's current value, so the StateFlow's immediate
                // replay of its current value does not trigger a second localisation.
                var lastLanguage = Ref.ObjectRef<String>()
                lastLanguage.element = languageFlow.value.locale.language.lowercase()
                languageFlow.collect(LanguageChangeCollector(lastLanguage, viewModel = this@SmartFormViewModel))
            }
        }
    }
}
