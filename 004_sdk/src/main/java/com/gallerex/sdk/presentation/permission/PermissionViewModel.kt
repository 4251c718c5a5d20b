/*
 * Handles the permission step that comes before using an image from disk in a capture stage.
 * Construction sets the analytics session id and decodes the current stage from the saved state,
 * trying the document, proof-of-address, selfie-photo and selfie-video serializers. The UI hands
 * Accompanist permission results to updatePermissionsState, which either raises
 * allPermissionsGrantedState, opens the system app settings, or raises showSettingsPromptState.
 * Once a bitmap is picked, storeBitmap puts it where the stage's use case or repository keeps it,
 * and navigateForward replaces this screen with that stage's quality checker.
 */
package com.gallerex.sdk.presentation.permission

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.data.local.repository.CaptureRepository
import com.gallerex.sdk.navigation.CaptureRoute
import com.gallerex.sdk.navigation.DocumentQualityCheckerFront
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.ProcessNavData
import com.gallerex.sdk.navigation.ProofOfAddressQualityCheckerFront
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SelfiePhotoQualityCheckerRoute
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.navigation.StageNavigator2
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PermissionViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    init {
        // Uses StageNavigator2 for the session id, while CameraPermissionViewModel reads it from
        // StageNavigator.
        AnalyticsRegistry.setSessionId(StageNavigator2.sessionId.toString())
    }

    /**
     * Decoded once at construction, and its runtime type selects the branch taken in both
     * storeBitmap and navigateForward.
     */
    val stageData = NavDataDecoder.getData(
        savedStateHandle,
        DocumentStageNavigationData.serializer(),
        ProofOfAddressStageNavigationData.serializer(),
        ProcessNavData.serializer(),
        SelfieVideoStageNavigationData.serializer()
    )

    // Mutable flows stay private; read-only views are exposed
    private val _allPermissionsGrantedState = MutableStateFlow(false)
    val allPermissionsGrantedState: StateFlow<Boolean> = _allPermissionsGrantedState

    /**
     * Becomes true only when permissions are denied and no permission asks for a rationale;
     * nothing in this class sets either flag back to false.
     */
    private val _showSettingsPromptState = MutableStateFlow(false)
    val showSettingsPromptState: StateFlow<Boolean> = _showSettingsPromptState

    /**
     * There are three outcomes: if all permissions are granted, the granted flag is set; if any
     * permission has shouldShowRationale, this app's settings page opens and this screen is
     * popped; otherwise the UI's settings prompt flag is raised. For example, with two permissions
     * where one is granted and the other reports a rationale, the settings-page branch runs.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    fun updatePermissionsState(permissionsState: MultiplePermissionsState) {
        if (permissionsState.allPermissionsGranted) {
            _allPermissionsGrantedState.value = true
        } else {
            if (permissionsState.permissions.any { it.status.shouldShowRationale }) {
                val context = AppContextProvider.getContext()
                // The package URI makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
                // details page, and Android requires FLAG_ACTIVITY_NEW_TASK when an activity is
                // started from a context that is not an Activity.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.fromParts("package", AppContextProvider.getContext().packageName, null)
                }
                context.startActivity(intent)
                // Takes the permission screen off the back stack after settings has been launched.
                navController.popBackStack()
            } else {
                _showSettingsPromptState.value = true
            }
        }
    }

    /**
     * Document and selfie-photo stages set a field on their use case's repository after casting it
     * to CaptureRepository, proof of address goes through its use case's store call, and selfie
     * video stages keep nothing.
     */
    fun storeBitmap(bitmap: Bitmap) {
        when (stageData) {
            is DocumentStageNavigationData ->
                (AppDependencies.uploadUseCases.value.commonUseCase.repository as CaptureRepository).documentBitmap =
                    bitmap

            is ProofOfAddressStageNavigationData ->
                AppDependencies.captureUseCases.value.proofOfAddressUseCase.store(bitmap)

            is ProcessNavData ->
                (AppDependencies.selfieUseCases.value.selfieUseCase.repository as CaptureRepository).selfieBitmap =
                    bitmap

            // Nothing to store for video stages
            is SelfieVideoStageNavigationData -> {}
        }
    }

    fun navigateForward() {
        // Popped before navigating, so the quality checker takes the place of the permission
        // screen instead of being stacked above it.
        navController.popBackStack()
        // Document stages continue with media set to false and captureRoute set to
        // CaptureRoute.enabled, and proof-of-address and selfie-photo stages pass unchanged. Video
        // and any other type throw UnsupportedOperationException after the back stack has already
        // been popped.
        when (val stage = stageData) {
            is DocumentStageNavigationData -> DocumentQualityCheckerFront.navigate(
                navController,
                stage.copy(
                    media = false,
                    captureRoute = CaptureRoute.enabled
                )
            )

            is ProofOfAddressStageNavigationData -> ProofOfAddressQualityCheckerFront.navigate(
                navController,
                stage
            )

            is ProcessNavData -> SelfiePhotoQualityCheckerRoute.navigate(
                navController,
                stage
            )

            is SelfieVideoStageNavigationData -> throw UnsupportedOperationException("Can't upload video from disk")

            else -> throw UnsupportedOperationException()
        }

    }
}
