package com.gallerex.sdk.presentation.customerinfo

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.CustomerInfoCompanyField
import com.gallerex.sdk.common.data.CustomerInfoDetail
import com.gallerex.sdk.common.data.CustomerInfoField
import com.gallerex.sdk.common.data.CustomerInfoPersonField
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.presentation.addresscapture.required
import com.gallerex.sdk.presentation.addresscapture.runStages
import com.gallerex.sdk.presentation.addresscapture.text
import com.gallerex.sdk.presentation.addresscapture.typeUnder
import com.gallerex.sdk.navigation.StageFlowRunTest
import com.gallerex.sdk.stubs.server.ReplacementServer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The customer-info stage from the example host: person, company and contact questions, their checks, the client update. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class CustomerInfoRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun answersReachTheClientAfterTheRequiredAndPhoneChecks() {
        val server = ReplacementServer(port = 0).start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            val phone = "Work phone"
            val stage = Stage.CustomStage.CustomerInfo(listOf(
                CustomerInfoField.Details(CustomerInfoDetail.Person(listOf(CustomerInfoPersonField.FIRST_NAME.copy(required = true), CustomerInfoPersonField.LAST_NAME))),
                CustomerInfoField.Details(CustomerInfoDetail.Company(listOf(CustomerInfoCompanyField.NAME))),
                CustomerInfoField.Email,
                CustomerInfoField.Mobile,
                CustomerInfoField.Metadata("workPhone", phone, ComponentType.PHONE_NUMBER, QuestionItemComponentFormat(ComponentFormat.PHONE, "\\+1\\d{10}"), required = true),
            ), "About you")
            var filled = false
            val result = HostDriver(compose, server).runStages(stage, Stage.DefaultStage.Complete()) { shown ->
                if (text(R.string.cc_customer_info_title) in shown && !filled) {
                    filled = true
                    clickMain()
                    assertTrue(texts().toString(), required(text(R.string.cc_first_name)) in texts())
                    typeUnder(text(R.string.cc_first_name), "Ann")
                    typeUnder(text(R.string.cc_last_name), "Lee")
                    typeUnder(text(R.string.cc_company_name), "Acme Ltd")
                    typeUnder(text(R.string.cc_email_address), "ann@example.com")
                    typeUnder(text(R.string.cc_mobile_number), "2025550100")
                    typeUnder(phone, "555")
                    assertTrue(texts().toString(), required(phone) in texts())
                    typeUnder(phone, "2025550143")
                    assertTrue(required(phone) !in texts())
                }
                clickMain()
            }
            assertEquals(StageFlowRunTest.NO_RESULT, result) // the stage records no result of its own
            val client = server.snapshot()["clients"]!!.jsonObject["example-client"]!!.jsonObject
            assertEquals("ann@example.com", client["emailAddress"]!!.jsonPrimitive.content)
            assertEquals("+12025550100", client["mobile"]!!.jsonPrimitive.content) // with the device's calling code
            assertEquals("""{"firstName":"Ann","lastName":"Lee"}""", client["personDetails"].toString())
            assertEquals("""{"name":"Acme Ltd"}""", client["companyDetails"].toString())
            assertEquals("""{"workPhone":"2025550143"}""", client["customFields"].toString())
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }

    @Test
    fun countryOfBirthIsNotLabelledAsNationality() {
        val server = ReplacementServer(port = 0).start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            val stage = Stage.CustomStage.CustomerInfo(listOf(
                CustomerInfoField.Details(CustomerInfoDetail.Person(listOf(CustomerInfoPersonField.BIRTH_COUNTRY))),
            ), "About you")
            var form = emptyList<String>()
            HostDriver(compose, server).runStages(stage, Stage.DefaultStage.Complete()) { shown ->
                if (text(R.string.cc_customer_info_title) in shown) form = shown.also { sdk.finish() } else clickMain()
            }
            assertTrue(form.toString(), form.none { it.startsWith(text(R.string.cc_nationality)) })
            assertTrue(form.toString(), form.any { it.startsWith(text(R.string.cc_country_of_birth)) })
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }
}
