/*
 * Sets up the consent screen from the first UserConsent stage in StageNavigator.allStages. If the
 * stage has neither a title nor a message, it loads text through consentLocaleFlow for each
 * language; otherwise it shows the custom text directly.
 */
package com.gallerex.sdk.presentation.userconsent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import com.gallerex.sdk.presentation.common.utils.LanguageFlowProvider

class UserConsentViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    /**
     * Assigned only when a UserConsent stage exists; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var taskId: String

    init {
        StageNavigator.allStages.filterIsInstance<Stage.DefaultStage.UserConsent>().firstOrNull()?.let {
            taskId = it.taskId.toString()
            if (it.title == null && it.message == null) {
                // Here it is the language, not the stage. A newer language cancels the previous
                // transform, and each emission is cast to OperationResult, so any other type
                // throws.
                LanguageFlowProvider.languageFlow.transformLatest {
                    consentLocaleFlow(it)
                }.onEach {
                    handleConsentResult(it as OperationResult<*>)
                }.launchIn(viewModelScope)
            } else {
                updateState(
                    false,
                    UserConsentViewData(
                        customTitle = it.title, customMessage = it.message
                    )
                )
            }
        }
    }
}
