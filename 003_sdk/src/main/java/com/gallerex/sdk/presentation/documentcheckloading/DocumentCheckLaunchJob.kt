/*
 * Picks one of two document-check coroutines for a view model and starts it, choosing by a global
 * capture flag.
 */
package com.gallerex.sdk.presentation.documentcheckloading

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.documentcheckloading.viewmodel.DocumentCheckLoadingViewModel as DocumentCheckViewModel
import com.gallerex.sdk.presentation.documentcheckloading.viewmodel.SessionStepSubmitter as ViewModelContextJob
import com.gallerex.sdk.presentation.documentcheckloading.viewmodel.StageNavigationTask as ViewModelFlowJob
import kotlinx.coroutines.launch

/** Launches the flow job when the navigator is finished, otherwise the job that uses the context. */
internal fun DocumentCheckLaunchJob(
    viewModel: DocumentCheckViewModel,
    appContext: Context,
) {
    // The flag is read once per call, and each call launches a new coroutine without checking for
    // one already running.
    if (StageNavigator.documentCaptureDone) {
        viewModel.viewModelScope.launch(block = { ViewModelFlowJob(viewModel = viewModel).run() })
    } else {
        // Only this branch hands appContext to its job; both jobs run in viewModelScope, so they
        // are cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(block = { ViewModelContextJob(viewModel = viewModel, context = appContext).run() })
    }
}
