/*
 * Holds the disk-permission screen's state and sends a picked image on to the next step. On
 * creation it throttles an event keyed by the DiskPermission stage and restores the navigation
 * data this screen was opened with. That restored value decides both where submitBitmap stores the
 * bitmap and which route proceedToNextStage opens. Permission results are written to two flags,
 * granted and rationale, which DiskUriHandler clears after the picker returns.
 */
package com.gallerex.sdk.presentation.permission

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.DocumentQualityCheckerFrontRoute
import com.gallerex.sdk.navigation.NavState
import com.gallerex.sdk.navigation.NavigationController
import com.gallerex.sdk.navigation.ProofOfAddressNavigationData
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.navigation.SelfiePhotoQualityCheckerRoute
import com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData
import com.gallerex.sdk.navigation.SerializableScreen
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.flow.MutableStateFlow

internal class PermissionViewModel(savedStateHandle: SavedStateHandle) :
	BaseViewModel(savedStateHandle) {
	init {
		EventThrottle.throttle(StageNavigator.DiskPermission.toString())
	}

	/**
	 * Restored as one of the four listed types; the when blocks below branch on exactly these.
	 */
	val stageNavigationData: SerializableScreen = SavedStateRestorer.restore(
		savedStateHandle,
		DocumentStageNavigationData.serializer(),
		ProofOfAddressNavigationData.serializer(),
		SelfiePhotoStageNavigationData.serializer(),
		NavState.serializer(),
	)

	/**
	 * Both flags start false, and the public names below refer to these same mutable flows.
	 */
	val _grantedFlow = MutableStateFlow(false)
	val _rationaleFlow = MutableStateFlow(false)
	val grantedFlow = _grantedFlow
	val rationaleFlow = _rationaleFlow

	fun handlePermissionsResult(state: MultiplePermissionsState) {
		if (state.allPermissionsGranted) {
			_grantedFlow.value = true
		} else {
			// True when any permission's status would show a rationale. In that case the settings
			// page opens instead of setting the rationale flag.
			val permanentlyDenied = state.permissions.any { it.status.shouldShowRationale }
			if (permanentlyDenied) {
				// Sends the user to the app's system settings page and leaves this screen
				AppContextProvider.appContext().startActivity(
					Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
						// NEW_TASK is needed because the application context, not an Activity,
						// starts this intent.
						addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						data = Uri.fromParts("package", AppContextProvider.appContext().packageName, null)
					},
				)
				navController().popBackStack()
				// Returning here leaves both flows unchanged, so rationaleFlow becomes true only
				// when no permission reports shouldShowRationale.
				return
			}
			_rationaleFlow.value = true
		}
	}

	fun submitBitmap(bitmap: Bitmap) {
		when (stageNavigationData) {
			is DocumentStageNavigationData ->
				DependencyContainer.documentUseCases.value.documentImageUseCase
					.setBitmap(bitmap)
			is ProofOfAddressNavigationData ->
				DependencyContainer.proofOfAddressUseCases.value.addressImageUseCase
					.setBitmap(bitmap)
			is SelfiePhotoStageNavigationData ->
				DependencyContainer.selfiePhotoUseCases.value.selfieFrameUseCase
					.setSelfie(bitmap)
			is NavState -> Unit
		}
	}

	fun proceedToNextStage() {
		// The permission screen is popped before the next route opens, and this happens even for
		// NavState, which then throws.
		navController().popBackStack()
		when (stageNavigationData) {
			is DocumentStageNavigationData ->
				DocumentQualityCheckerFrontRoute.navigate(navController(), (stageNavigationData as DocumentStageNavigationData).copy(isSecondSide = false))
			is ProofOfAddressNavigationData ->
				NavigationController.navigate(navController(), stageNavigationData as ProofOfAddressNavigationData)
			is SelfiePhotoStageNavigationData ->
				SelfiePhotoQualityCheckerRoute.navigate(navController(), stageNavigationData as SelfiePhotoStageNavigationData)
			is NavState -> throw UnsupportedOperationException("Can't upload video from disk")
			else -> throw UnsupportedOperationException()
		}
	}
}
