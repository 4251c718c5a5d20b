package com.gallerex.sdk.presentation.addresscapture

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.di.DataModule
import com.gallerex.sdk.domain.model.FieldRequirement
import com.gallerex.sdk.navigation.AddressCaptureNavigationData
import com.gallerex.sdk.navigation.VerificationComplete
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressFieldKey
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.stubs.server.ReplacementServer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressCaptureViewModelTest {
    @Test
    fun countryFormDrivesRequiredFieldsAndPatterns() {
        val server = ReplacementServer().start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            DataModule.localStore.saveAuthorizationCredentials(AuthorizationCredentials("client-1", server.mintToken("client-1")))
            val navData = AddressCaptureNavigationData(Stage.CustomStage.AddressCapture(), Country.GB)
            val vm = AddressCaptureViewModel(SavedStateHandle(mapOf("nav_data" to Json.encodeToString(AddressCaptureNavigationData.serializer(), navData))))
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (vm.addressInfo.value != null) break
                Thread.sleep(25)
            }
            assertEquals(FieldRequirement.REQUIRED, vm.requiredFields.value["postalCode"])
            assertFalse("state" in vm.addressInfo.value!!.format)
            assertFalse(vm.canSubmitAddress.value)

            vm.updateField("propertyNumber", "10")
            vm.updateField("line", "Downing Street")
            vm.updateField("city", "London")
            vm.updateField("postalCode", "sw1a 2aa")
            assertEquals("SW1A 2AA", vm.postalCode.value)
            assertTrue(vm.canSubmitAddress.value)

            BaseViewModel.navHostController = NavHostController(ApplicationProvider.getApplicationContext()).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                graph = createGraph(startDestination = VerificationComplete.INSTANCE.route) { composable(VerificationComplete.INSTANCE.route) {} }
            }
            var closed = false
            vm.submitAddress { closed = true }
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (closed) break
                Thread.sleep(25)
            }
            assertTrue(closed)
            assertTrue("Downing Street" in server.snapshot().toString())

            vm.updateField("postalCode", "12345")
            vm.updateField("city", "")
            assertEquals(mapOf(AddressFieldKey.CITY to true, AddressFieldKey.POSTAL_CODE to true), vm.fieldValidation.value)
            assertFalse(vm.canSubmitAddress.value)
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }
}
