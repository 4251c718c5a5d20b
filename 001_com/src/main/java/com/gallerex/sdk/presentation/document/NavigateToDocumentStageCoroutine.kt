/*
 * Before leaving the document stage, reports the selected country to the remote documents
 * repository unless capture is already done, then navigates onward with navigation data restored
 * from saved state.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.data.remote.repository.RemoteDocumentsRepository
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.NavigationRouter
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun navigateToDocumentStageCoroutine(viewModel: DocumentStageViewModel) {
    if (!StageNavigator.documentCaptureDone) {
        val documentUseCases = UseCaseProvider.documentStageUseCases.value

        val sessionId = BaseViewModel.sessionId
        val countryCode = viewModel.selectedCountryCode.value

        // withContext suspends until the push returns, so navigation waits for it; if the push
        // throws, the exception propagates and navigation is skipped.
        withContext(Dispatchers.IO) {
            (documentUseCases.documentsRepository as RemoteDocumentsRepository)
                .pushSelectedCountry(sessionId, countryCode)
        }
    }

    val navController = BaseViewModel.navHostController()

    val data = SavedStateUtils.restoreState(viewModel.savedStateHandle, DocumentStageNavigationData.serializer())

    NavigationRouter.navigateAfterDocument(navController, data)
}
