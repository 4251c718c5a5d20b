package com.gallerex.sdk.presentation.permission

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.R
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.navigation.SelfiePhotoScannerDestination
import com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData
import com.gallerex.sdk.navigation.SelfieTypePermissionCamera
import com.gallerex.sdk.presentation.common.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraPermissionScreenTest {
    private val compose = createComposeRule()
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Test
    fun cameraScreenShowsItsTextsAndGoesOnToTheScanner() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SdkInitializer.appContext = app
        val permission = SelfieTypePermissionCamera.INSTANCE
        val scanner = SelfiePhotoScannerDestination.INSTANCE
        compose.setContent {
            val nav = rememberNavController()
            BaseViewModel.navHostController = nav
            NavHost(nav, startDestination = "start") {
                composable("start") {}
                composable(permission.route, permission.arguments) { PermissionCameraScreenView() }
                composable(scanner.route, scanner.arguments) {}
            }
        }
        val data = SelfiePhotoStageNavigationData(Stage.CustomStage.SelfiePhoto(retryLimit = 2), CaptureSource.CAMERA)
        compose.runOnIdle { permission.navigate(BaseViewModel.navHostController, data) }
        compose.onNodeWithText(app.getString(R.string.cc_permission_item_camera_notice_info_text)).assertExists()
        compose.mainClock.advanceTimeBy(1000)
        compose.onNodeWithText(app.getString(R.string.cc_permission_camera_main_action_button_text)).performClick()
        compose.runOnIdle { assertEquals(scanner.route, BaseViewModel.navHostController.currentDestination!!.route) }
    }
}
