package com.gallerex.sdk.presentation.proofofaddress

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NamedNavArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.R
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.NavHostLambda34
import com.gallerex.sdk.navigation.NavigationRoute
import com.gallerex.sdk.navigation.ProofOfAddressLicenceFrontGuidanceDestination
import com.gallerex.sdk.navigation.ProofOfAddressNavigation
import com.gallerex.sdk.navigation.ProofOfAddressPermissionCamera
import com.gallerex.sdk.presentation.common.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LicenceGuidanceScreenTest {
    private val compose = createComposeRule()
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Suppress("UNCHECKED_CAST")
    private fun NavigationRoute.args() = arguments as List<NamedNavArgument>

    @Test
    fun guidanceShowsItsTextsAndBothActionsAndTakePictureAsksForCamera() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SdkInitializer.appContext = app
        val guidance = ProofOfAddressLicenceFrontGuidanceDestination.INSTANCE
        val permission = ProofOfAddressPermissionCamera.INSTANCE
        compose.setContent {
            val nav = rememberNavController()
            BaseViewModel.navHostController = nav
            NavHost(nav, startDestination = "start") {
                composable("start") {}
                composable(guidance.route, guidance.args()) { NavHostLambda34(it) }
                composable(permission.route, permission.args()) {}
            }
        }
        val stage = Stage.CustomStage.ProofOfAddress(ProofOfAddressDocumentType.UtilityBill(), useLiveCaptureOnly = false)
        compose.runOnIdle { guidance.navigateToProofOfAddress(BaseViewModel.navHostController, ProofOfAddressNavigation.toNavigationData(stage)) }
        compose.mainClock.advanceTimeBy(2000)
        compose.onNodeWithText(app.getString(R.string.cc_document_capture_guidance_screen_title)).assertExists()
        compose.onNodeWithText(app.getString(R.string.cc_the_photo_should_clearly_show_your_document)).assertExists()
        compose.onNodeWithText(app.getString(R.string.cc_place_holder)).assertExists()
        compose.onNodeWithText(app.getString(R.string.cc_take_picture)).performClick()
        compose.runOnIdle { assertEquals(permission.route, BaseViewModel.navHostController.currentDestination!!.route) }
    }
}
