package com.gallerex.sdk.presentation.permission

import android.Manifest
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.SelfieVideoPermissionCameraDestination
import com.gallerex.sdk.navigation.SelfieVideoScannerDestination
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.navigation.VerificationComplete
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MicPermissionNextStepTest {
    @Test
    fun micScreenGoesOnToCameraPermissionThenToTheScanner() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The SDK's context is this application, so the camera grant made on it below is what the
        // view model sees.
        SdkInitializer.appContext = app
        val camera = SelfieVideoPermissionCameraDestination.INSTANCE
        val scanner = SelfieVideoScannerDestination.INSTANCE
        // The graph holds only the start and the two targets, so navigating to any other route
        // throws.
        BaseViewModel.navHostController = NavHostController(app).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = VerificationComplete.INSTANCE.route) {
                composable(VerificationComplete.INSTANCE.route) {}
                composable(camera.route, camera.arguments) {}
                composable(scanner.route, scanner.arguments) {}
            }
        }
        val data = SelfieVideoStageNavigationData(Stage.CustomStage.SelfieVideo(retryLimit = 2))
        val json = Json.encodeToString(SelfieVideoStageNavigationData.serializer(), data)
        val viewModel = SelfieVideoPermissionViewModel(SavedStateHandle(mapOf("nav_data" to json)))

        // Without camera permission the lambda goes to the camera permission screen. After the
        // grant it goes straight to the scanner.
        SelfieVideoNavigationLambda(viewModel)()
        assertEquals(camera.route, BaseViewModel.navHostController.currentDestination!!.route)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        SelfieVideoNavigationLambda(viewModel)()
        assertEquals(scanner.route, BaseViewModel.navHostController.currentDestination!!.route)
    }
}
