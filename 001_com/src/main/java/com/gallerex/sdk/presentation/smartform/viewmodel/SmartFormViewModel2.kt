/*
 * Holds a smart form translated into the current language and publishes it as view state. Form
 * data and translations are restored from the saved navigation state. Init translates once using
 * the language at construction. Only when both values are present does it then collect
 * languageFlow and translate again on each emission. ready starts true only when a language
 * override is already set.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.SmartFormNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.Language
import com.gallerex.sdk.presentation.common.utils.LanguageFlowProvider
import com.gallerex.sdk.presentation.smartform.translation.SmartFormTranslator
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

internal class SmartFormViewModel2(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {

    val languageFlow: StateFlow<Language> = LanguageFlowProvider.languageFlow

    /**
     * Each property restores the navigation data from savedStateHandle on its own, and either one
     * may be null.
     */
    val translations: SmartFormTranslations? = SavedStateUtils.restoreState(savedStateHandle, SmartFormNavigationData.serializer()).smartForm.translations
    val smartFormData: SmartFormData? = SavedStateUtils.restoreState(savedStateHandle, SmartFormNavigationData.serializer()).smartForm.smartFormData

    /**
     * Fixed at construction: the override wins over the flow's language, and later language
     * changes do not update this value.
     */
    val locale: Locale =
        (LanguageFlowProvider.languageOverride.value ?: languageFlow.value).locale

    var smartForm: SmartFormData?
    val mutableReady = MutableStateFlow(LanguageFlowProvider.languageOverride.value != null)
    val ready: StateFlow<Boolean> = mutableReady.asStateFlow()

    init {
        // Lowercasing with Locale.ROOT keeps the language code independent of the device's default
        // locale.
        val initialTextLanguage = languageFlow.value.locale.language.lowercase(Locale.ROOT)
        smartForm = SmartFormTranslator.translate(smartFormData, translations, initialTextLanguage)
        setState(false, SmartFormViewData(smartForm))

        // Without both values there is nothing to translate again, so no collector starts and the
        // initial state stays.
        if (translations != null && smartFormData != null) {
            viewModelScope.launch {
                // Re-translate the form whenever the selected language changes
                languageFlow.collect { language ->
                    val textLanguage = language.locale.language.lowercase(Locale.ROOT)
                    smartForm = SmartFormTranslator.translate(smartFormData, translations, textLanguage)
                    setState(false, SmartFormViewData(smartForm))
                }
            }
        }
    }
}

internal typealias SmartFormGuidanceViewModel = SmartFormViewModel2
