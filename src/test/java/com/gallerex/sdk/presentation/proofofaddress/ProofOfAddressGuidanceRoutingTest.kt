package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.gallerex.sdk.R
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.navigation.NavigationRoute
import com.gallerex.sdk.navigation.ProofOfAddressNavigation
import com.gallerex.sdk.navigation.ProofOfAddressPermissionCamera
import com.gallerex.sdk.navigation.ProofOfAddressQualityCheckerFrontDestination
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProofOfAddressGuidanceRoutingTest {
    /**
     * The cast is unchecked: composable() takes a List<NamedNavArgument>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun NavigationRoute.args() = arguments as List<NamedNavArgument>

    @Test
    fun uploadedBillGoesToQualityCheckAndCameraAsksForPermission() {
        SdkInitializer.appContext = RuntimeEnvironment.getApplication()
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        val checker = ProofOfAddressQualityCheckerFrontDestination.INSTANCE
        val permission = ProofOfAddressPermissionCamera.INSTANCE
        // Only the start and the two targets are in the graph, so a route to anywhere else throws.
        nav.graph = nav.createGraph(startDestination = "guidance") {
            composable("guidance") {}
            composable(checker.route, checker.args()) {}
            composable(permission.route, permission.args()) {}
        }
        BaseViewModel.navHostController = nav
        val stage = Stage.CustomStage.ProofOfAddress(ProofOfAddressDocumentType.UtilityBill(), useLiveCaptureOnly = false)
        val json = Json.encodeToString(ProofOfAddressStageNavigationData.serializer(), ProofOfAddressNavigation.toNavigationData(stage))
        val viewModel = ProofOfAddressDocumentViewModel(SavedStateHandle(mapOf("nav_data" to json)))
        // A utility bill with live-only capture off offers upload.
        assertEquals(DocumentTypeLabel(R.string.cc_utility_bill, allowUpload = true), viewModel.uiState.value.data)

        // With a back bitmap present, a disk source must route to the front quality check.
        RepositoryModule.sdkResultRepository.backBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        viewModel.navigateFromImageSource(CaptureSource.DISK)
        assertEquals(checker.route, nav.currentDestination?.route)

        // The bitmap is cleared first, so the camera case's route does not rest on a kept image.
        // Without a grant the camera goes to the permission screen.
        RepositoryModule.sdkResultRepository.backBitmap = null
        viewModel.navigateFromImageSource(CaptureSource.CAMERA)
        assertEquals(permission.route, nav.currentDestination?.route)
    }
}
