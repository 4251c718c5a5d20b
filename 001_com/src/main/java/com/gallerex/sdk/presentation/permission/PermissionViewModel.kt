/*
 * Holds the state and actions of the permission screen for the document, proof-of-address and
 * selfie stages. The stage's navigation data is restored from saved state, and its concrete type
 * chooses both where a picked bitmap is stored and which screen comes next. Two boolean flows, for
 * all-granted and for showing the rationale dialog, are set by handlePermissionsResult and written
 * back to false directly by the effect and callback classes. The expected order is
 * setCapturedBitmap first, then navigateToNextStage, as the image callback does.
 */
package com.gallerex.sdk.presentation.permission

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.appContext
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.DocumentQualityCheckerFront
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.ProofOfAddressNavigation
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SelfiePhotoQualityChecker
import com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.navigation.getNavData
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.flow.MutableStateFlow

class PermissionViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    /**
     * Runs before the property initializers declared below, so the flows and navigation data are
     * not yet set here; only the current task id is read and sent to analytics.
     */
    init {
        val stageGuid = StageNavigator.currentTaskId
        TaskThrottle.trackAnalyticsEvent(stageGuid.toString())
    }

    /**
     * Restored with four candidate serializers; the resulting object's runtime type is what the
     * when blocks below match on.
     */
    private val navigationData = savedStateHandle.getNavData(DocumentStageNavigationData.serializer(), ProofOfAddressStageNavigationData.serializer(), SelfiePhotoStageNavigationData.serializer(), SelfieVideoStageNavigationData.serializer())
    private val _allPermissionsGranted = MutableStateFlow(false)
    /**
     * Exposed as mutable so the effect and callback classes can reset it to false without a
     * separate setter.
     */
    val allPermissionsGranted: MutableStateFlow<Boolean> = _allPermissionsGranted

    private val _showRationaleDialog = MutableStateFlow(false)
    val showRationaleDialog: MutableStateFlow<Boolean> = _showRationaleDialog

    @OptIn(ExperimentalPermissionsApi::class)
    fun handlePermissionsResult(permissionsState: MultiplePermissionsState) {
        when {
            permissionsState.allPermissionsGranted -> {
                _allPermissionsGranted.value = true
            }

            permissionsState.permissions.any { it.status.shouldShowRationale } -> {
                // Opens the app's system settings page so the permission can be granted there
                val context = appContext
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.fromParts("package", appContext.packageName, null)
                context.startActivity(intent)
                // Pops the permission screen once settings has been started, so returning to the
                // app does not land back on it.
                navController().popBackStack()
            }

            else -> {
                // Reached when some permission is not granted and none reports
                // shouldShowRationale.
                _showRationaleDialog.value = true
            }
        }
    }


    /**
     * Routes the bitmap to the use case of the stage given by the navigation data; a selfie-video
     * stage stores nothing.
     */
    fun setCapturedBitmap(bitmap: Bitmap) {
        when(val navData = navigationData) {
            is DocumentStageNavigationData -> {
                UseCaseProvider.documentStageUseCases.value.setDocumentResultBitmap(bitmap)
            }
            is ProofOfAddressStageNavigationData -> {
                UseCaseProvider.proofOfAddressStageUseCases.value.setProofOfAddressResultBitmap.setBitmap(bitmap)
            }
            is SelfiePhotoStageNavigationData -> {
                UseCaseProvider.selfiePhotoStageUseCases.value.setSelfieResultBitmap.setSelfieBitmap(bitmap)
            }

            is SelfieVideoStageNavigationData -> {
                /* not implemented */
            }
        }
    }


    fun navigateToNextStage() {
        // The permission screen is popped first, so the next destination replaces it on the back
        // stack rather than stacking on top.
        navController().popBackStack()
        when(val navData = navigationData) {
            is DocumentStageNavigationData -> { DocumentQualityCheckerFront.INSTANCE.navigate(navController(), navData.copy(isSecondSide = false)) }
            is ProofOfAddressStageNavigationData -> {  ProofOfAddressNavigation.navigateByGuidance(navController(), navData) }
            is SelfiePhotoStageNavigationData -> {  SelfiePhotoQualityChecker.INSTANCE.navigate(navController(), navData) }
            is SelfieVideoStageNavigationData -> { throw UnsupportedOperationException("Can't upload video from disk") }
            else -> throw UnsupportedOperationException()
        }
    }
}
