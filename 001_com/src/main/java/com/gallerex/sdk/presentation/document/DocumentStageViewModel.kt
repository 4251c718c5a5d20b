/*
 * Backs the document stage screen and, on creation, pre-fills the selected country code from
 * autofill data when the session's extra verification rules ask for standard autofill.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.data.remote.model.response.DocumentDetailsDto

class DocumentStageViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {
    companion object {
        /**
         * Companion state, so one value is shared by every instance in the process.
         */
        var stageIndex = 0
    }

    val selectedCountryCode = mutableStateOf("")

    init {
        val allStages = StageNavigator.allStages
        val sessionStages = StageNavigator.additionalVerificationRules
        // Pre-fill requires a session id and a rule of type autofill with mode standard.
        if (StageNavigator.sessionId != null && !sessionStages.isNullOrEmpty()) {
            val isDrivingLicenseAutoFilEnabled = sessionStages.find {
                it.type == "autofill" && it.mode == "standard"
            } != null

            if (isDrivingLicenseAutoFilEnabled) {
                // The safe cast yields null for any other model type, and a null issuingCountry
                // leaves the code unchanged.
                val documentUseCases = UseCaseProvider.globalUseCases.value

                (documentUseCases.getDocumentAutoFilData.getModel() as Any? as? DocumentDetailsDto)?.issuingCountry?.let {
                    selectedCountryCode.value = it
                }
            }
        }
    }
}
