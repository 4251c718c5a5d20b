/*
 * Prefills answers for the given keys from values stored for the current session, then refreshes
 * section states and picks the starting section.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.repository.RemoteSmartFormRepositoryImpl
import com.gallerex.sdk.domain.model.SmartFormValues
import com.gallerex.sdk.navigation.StageNavigator

class FillSectionValues(
    private val viewModel: SmartFormViewModel,
    private val pairs: List<Pair<String, ComponentType>>
) {
    suspend operator fun invoke() {
        val useCase = viewModel.smartFormUseCases.commonUseCase

        // Stored values are only fetched when a session is known
        val sessionId = StageNavigator.sessionId
        val values: SmartFormValues? = if (!sessionId.isNullOrBlank()) {
            (useCase.repository as RemoteSmartFormRepositoryImpl).getSmartFormValues(sessionId)
        } else {
            null
        }

        // EMAIL keys get values.primary and PHONE keys get values.secondary; any other type or a
        // missing value becomes an empty string, so every key in pairs gets an entry.
        for ((key, componentType) in pairs) {
            val prefill = when (componentType) {
                ComponentType.EMAIL -> values?.primary
                ComponentType.PHONE -> values?.secondary
                else -> null
            } ?: ""
            viewModel.answersState[key] = prefill
        }
        // Runs only after all answers are written, so section states see the prefilled values.
        viewModel.updateSectionStates()
        viewModel.selectInitialSection()
    }
}
