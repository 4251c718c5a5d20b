package com.gallerex.sdk.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.TransformAutocompleteAddressResponseModel
import com.gallerex.sdk.presentation.addresscapture.CountrySelectorNavigation
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteNavDataTest {
    @Test
    fun routeObjectHandsStageDataToTheNextScreen() {
        val route = SelfiePhotoScannerDestination.INSTANCE
        val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = VerificationComplete.INSTANCE.route) {
                composable(VerificationComplete.INSTANCE.route) {}
                composable(route.route, route.arguments) {}
            }
        }
        val data = SelfiePhotoStageNavigationData(Stage.CustomStage.SelfiePhoto(isGuidanceEnabled = false, retryLimit = 3), CaptureSource.DISK)
        route.navigate(nav, data)

        val entry = nav.currentBackStackEntry!!
        assertEquals("selfie_photo_scanner/nav_data={nav_data}", entry.destination.route)
        val handle = SavedStateHandle(mapOf("nav_data" to entry.arguments!!.getString("nav_data")))
        assertEquals(data, handle.getNavData(SelfiePhotoStageNavigationData.serializer()))
    }

    @Test
    fun countrySelectorGetsAnAddressLineWithASlash() {
        val route = AddressCaptureCountrySelector.INSTANCE
        BaseViewModel.navController = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = VerificationComplete.INSTANCE.route) {
                composable(VerificationComplete.INSTANCE.route) {}
                composable(route.route, route.arguments) {}
            }
        }
        val data = AddressCaptureNavigationData(Stage.CustomStage.AddressCapture(false, Country.GB), Country.GB,
            TransformAutocompleteAddressResponseModel(line = "Flat 2/3 High Street", country = "GB"))
        val json = Json.encodeToString(AddressCaptureNavigationData.serializer(), data)
        CountrySelectorNavigation(AddressCaptureViewModel(SavedStateHandle(mapOf("nav_data" to json))))()

        val arg = BaseViewModel.navController.currentBackStackEntry!!.arguments!!.getString("nav_data")
        assertEquals(json, arg)
    }

    @Test
    fun routeBaseHandsDataHoldingSlashToTheNextScreen() {
        val route = SelfiePhotoScannerRoute.INSTANCE
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = VerificationComplete.INSTANCE.route) {
            composable(VerificationComplete.INSTANCE.route) {}
            composable(route.route, route.arguments.filterIsInstance<NamedNavArgument>()) {}
        }
        route.navigate(nav, SelfiePhotoStageNavigationData(Stage.CustomStage.SelfiePhoto().apply { taskId = "tasks/42" }, CaptureSource.DISK))
        val handle = SavedStateHandle(mapOf("nav_data" to nav.currentBackStackEntry!!.arguments!!.getString("nav_data")))
        assertEquals("tasks/42", (handle.getNavData(SelfiePhotoStageNavigationData.serializer()) as SelfiePhotoStageNavigationData).selfiePhoto.taskId)
    }
}
