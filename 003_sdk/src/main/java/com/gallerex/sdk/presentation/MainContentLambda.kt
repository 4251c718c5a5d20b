/*
 * Runs the SDK's root composable. A one-time setup effect checks the session from the intent,
 * stores it as credentials, starts background loaders and subscribes to workflow status. The
 * screen is then chosen from viewModel.errorMessage: a loading sheet, the settings error screen,
 * finishing the activity, or nothing.
 */
package com.gallerex.sdk.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.CameraSelectorContinuation
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens
import com.gallerex.sdk.presentation.theme.ThemedSheet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
internal fun MainContent(activity: MainSdkActivity, themeState: State<ResolvedDesignTokens>) {
    val viewModel = activity.viewModel
    // Keyed on viewModel, so the setup runs once per view model instance and not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        SessionViewModel.configureDeviceFlags(activity)

        // Start device fingerprinting when a pending verification rule asks for it.
        if (!StageNavigator.finished && StageNavigator.customerToken != null) {
            StageNavigator.pendingStages?.takeIf { it.isNotEmpty() }?.let { stages ->
                val hasFingerprint = stages.any { it.type == "device_fingerprint" && it.mode == "standard" }
                if (hasFingerprint) {
                    // Launched in viewModelScope, so the job keeps running when this effect's
                    // coroutine ends or leaves composition.
                    viewModel.viewModelScope.launch { CameraSelectorContinuation(activity) }
                }
            }
        }

        val session = activity.intent.sessionFromIntent()
        if (session == null) {
            viewModel.setErrorMessage(
                ErrorState(GalleRexErrorCode.NotAuthorized, "AUTH ERROR"),
            )
            // Returning here skips credentials, loaders and the workflow subscription, so the when
            // below sees only the NotAuthorized ErrorState.
            return@LaunchedEffect
        }
        val holder = AppDependencies.localStorage
        holder.setCredentials(session)

        // These jobs and the workflow collection run side by side, and none of them is awaited.
        viewModel.viewModelScope.launch { MlKitPrefetchCoroutine().run() }

        val appCtx = activity.applicationContext
        viewModel.viewModelScope.launch { EidConfigLoader(appCtx).load() }
        viewModel.viewModelScope.launch { ContextFetchCoroutine().run() }

        // Collected in viewModelScope, so each emitted resource goes to StateUpdateCoroutine, in
        // emission order, until the view model is cleared.
        DependencyContainer.sdkUseCases.getApiSettingsUseCase
            .workflowStatus(session.authorizationToken)
            .onEach { resource ->
                StateUpdateCoroutine(resource, viewModel).run()
            }
            .launchIn(viewModel.viewModelScope)
    }

    val state = viewModel.errorMessage
    when {
        state == ReadyState -> {
            // When the intent has no session, orEmpty turns the missing token into an empty string
            // instead of null.
            val token = activity.intent.sessionFromIntent()?.authorizationToken.orEmpty()
            // Keyed on token, so UseCaseCoroutine is launched once while ReadyState stays composed
            // with the same token.
            LaunchedEffect(token) {
                viewModel.viewModelScope.launch { UseCaseCoroutine(token).run() }
            }

            ThemedSheet(tokens = themeState.value) { LoadingScreen() }
        }

        state is ErrorState -> {
            // Only this exact message keeps the activity open, on the settings error screen. Any
            // other error ends the activity through finishWithError with its own code and message.
            if (state.errorMessage == "ERROR UPDATE SETTINGS") {
                ThemedSheet(tokens = themeState.value) { ErrorWithSettingsScreen() }
            } else {
                PresentationUtils.finishWithError(activity, state.errorCode, state.errorMessage)
            }
        }

        state == LoadingState.Instance -> ThemedSheet(tokens = themeState.value) { LoadingScreen() }

        else -> Unit
    }
}
