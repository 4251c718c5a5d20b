package com.gallerex.sdk.presentation.smartform

import androidx.compose.ui.test.hasSetTextAction
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import java.io.File
import com.gallerex.sdk.common.data.Result
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.gallerex.sdk.example.ExampleHostActivity
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The smart-form stage of the server's `smart-form` workflow, run from the example host. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery file is decoded before its upload
class SmartFormRunTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = ReplacementServer(port = 0).start()

    @Before
    fun start() {
        StageNavigator.activeTaskId = null
        System.setProperty("gallerex.backend.url", server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    /** Picks a [width]x[height] PNG from the gallery in the question's upload sheet and uploads it. */
    private fun HostDriver.upload(width: Int, height: Int) {
        click("Upload a file from your device")
        await("the upload sheet") { "Document 1" in texts() }
        compose.onAllNodesWithText("Document 1").onLast().performClick() // the sheet's card, over the question's
        val request = await("the gallery") { shadowOf(sdk).nextStartedActivityForResult }
        val file = File(sdk.cacheDir, "proof.png").apply { outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(sdk).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        await("the draft") { compose.onAllNodes(hasText("Upload") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("Upload")
        await("the upload") { "Uploaded" in texts() }
    }

    /** Opens the footer's language sheet and closes it by picking English; returns the sheet's texts. */
    private fun HostDriver.languages(): List<String> {
        compose.onNodeWithTag("footer_language_switcher").performClick()
        val sheet = await("the language sheet's step note") { texts().takeIf { "Only languages available for this step are shown." in it } }
        compose.onAllNodesWithText(sheet.last { it.startsWith("English") }).onLast().performClick() // the sheet's row, over the footer's
        return sheet
    }

    /**
     * Each question of the server's form is answered (Next is first pressed on the empty required name and
     * upload and on a too-short phone number, each showing its message); the submit posts the form's step.
     */
    @Test
    fun formIsFilledAndSubmitted() {
        val screens = mutableListOf<List<String>>()
        val tried = mutableSetOf<String?>()
        var sheet = emptyList<String>()
        val result = HostDriver(compose, server).run(extras = { putExtra(ExampleHostActivity.WORKFLOW, "smart-form") }) { shown ->
            screens += shown
            fun type(text: String) = compose.onNode(hasSetTextAction()).run { performTextClearance(); performTextInput(text) }
            val title = shown.getOrNull(1)
            val first = tried.add(title)
            when {
                title == "Questionnaire" -> if (first) sheet = languages() // the form's guidance screen
                title == "Full name" -> if (!first) type("Ann Lee")
                title == "Email" -> type("ann@example.com")
                title == "Phone" -> type(if (first) "12" else "2025550123")
                title == "Date of birth" || title == "Visit time" -> type("01021990")
                title == "Tell us more" -> type("Likes tea")
                title == "Plan" -> click("Pro")
                title == "Topics" -> if (!first) click("News")
                title == "Size" && "Small" in shown -> return@run click("Large").let {}
                title == "Markets" && "Confirm" in shown -> return@run if (tried.add("AL")) click("Albania").let { compose.onNodeWithTag("bottomSheetConfirmButton").performScrollTo().performClick() }.let {} else Unit
                title == "Size" || title == "Markets" -> if (first) return@run click("Select").let {}
                "Albania" in shown -> return@run click("Albania").let {}
                "Select" in shown -> return@run click("Select").let {}
                "Upload a file from your device" in shown && !(first && "*" in shown) -> return@run if (title == "Proof of income") upload(240, 320) else upload(300, 200)
                title == "Signature" -> compose.onNodeWithTag("SignatureCanvas").performTouchInput { swipe(Offset(10f, 10f), Offset(width - 10f, height - 10f)) }
            }
            clickMain()
        }
        assertTrue(screens.none { "Language not supported" in it }) // the form has the device's language
        assertTrue(sheet.none { it.startsWith("Deutsch") }) // the language sheet offers only the form's languages
        for (message in listOf("Full name is required", "Phone is required", "Please select one or more: Topics")) {
            assertTrue(message, screens.any { message in it })
        }
        for (upload in listOf("Proof of income", "Other files")) assertTrue(upload, screens.any { upload in it && "Please upload a document" in it })
        val form = (result as Result.Success).stages.filterIsInstance<Result.StageResult.SmartFormResult>().single()
        assertEquals("Ann Lee", form.answers["about.name"])
        val step = server.snapshot()["steps"]!!.jsonArray.map { it.jsonObject }.single { it["taskId"]!!.jsonPrimitive.content == "form" }
        val questions = step["resourceIds"]!!.jsonArray[0].jsonObject["result"]!!.jsonObject["sections"]!!.jsonObject["about"]!!.jsonObject["questions"]!!.jsonObject
        assertEquals(listOf("name", "email", "phone", "birth", "visit", "about", "plan", "topics", "country", "size", "markets", "proof", "extra", "sign"), questions.keys.toList())
        assertTrue(questions["size"].toString().contains("large") && questions["markets"].toString().contains("\"AL\""))
        // each picked file is its own document, named by its own answer
        val documents = server.snapshot()["documents"]!!.jsonArray.map { it.jsonObject }
        assertEquals(listOf("240x320", "300x200"), documents.map { doc -> doc["sides"]!!.jsonObject.values.single().jsonObject.let { "${it["width"]}x${it["height"]}" } })
        assertTrue(questions["proof"].toString().contains(documents[0]["id"]!!.jsonPrimitive.content))
        assertTrue(questions["extra"].toString().contains(documents[1]["id"]!!.jsonPrimitive.content))
    }

    /** A purpose picked in the upload sheet leaves the sheet open with its drafted file, which then uploads. */
    @Test
    fun purposePickedInUploadSheetKeepsTheSheet() {
        // the questionnaire cut to its multiple-file question, which asks each document's purpose
        val workflows = File("stubs/server/workflows.json").readText()
            .replace(Regex("""\{"questionId": "name".*?(?=\{"questionId": "extra")"""), "")
            .replace(""""bank_statement"}}}, {"questionId": "sign"""", """"bank_statement"}, "visibilityRules": {"classification": true}}}, {"questionId": "sign"""")
        val server = ReplacementServer(workflowsFile = File.createTempFile("workflows", ".json").apply { deleteOnExit(); writeText(workflows) }).start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            HostDriver(compose, server).run(extras = { putExtra(ExampleHostActivity.WORKFLOW, "smart-form") }) { shown ->
                if ("Other files" !in shown || "Upload a file from your device" !in shown) return@run clickMain()
                click("Upload a file from your device")
                await("the upload sheet") { "Document 1" in texts() }
                compose.onAllNodesWithText("Document 1").onLast().performClick()
                val request = await("the gallery") { shadowOf(sdk).nextStartedActivityForResult }
                val file = File(sdk.cacheDir, "extra.png").apply { outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
                shadowOf(sdk).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                await("the purpose row") { "Choose a purpose" in texts() }
                compose.onNodeWithText("Choose a purpose").performScrollTo().performClick()
                await("the purpose sheet") { "Proof of address" in texts() }
                click("Proof of address")
                val picked = await("the picked purpose") { texts().takeIf { "Choose a purpose" !in it } }
                assertTrue(picked.toString(), "Proof of address" in picked && "Upload" in picked)
                click("Upload")
                await("the upload") { "Uploaded" in texts() }
                sdk.finish()
            }
        } finally {
            server.stop()
        }
        assertEquals(1, server.snapshot()["documents"]!!.jsonArray.size)
    }

    /** The header counts the form's questions: its first question reads "1 of 14", the next "2 of 14". */
    @Test
    fun headerCountsTheFormsQuestions() {
        val screens = mutableListOf<List<String>>()
        HostDriver(compose, server).run(extras = { putExtra(ExampleHostActivity.WORKFLOW, "smart-form") }) { shown ->
            screens += shown
            when (shown.getOrNull(1)) {
                "Full name" -> compose.onNode(hasSetTextAction()).performTextInput("Ann Lee")
                "Email" -> return@run sdk.finish()
            }
            clickMain()
        }
        assertTrue(screens.any { "Full name" in it && "1 of 14" in it })
        assertTrue(screens.any { "Email" in it && "2 of 14" in it })
    }

    /** The router form's answer picks the company route: the session switches to that workflow and goes on there. */
    @Test
    fun routerFormSwitchesWorkflow() {
        val screens = mutableListOf<List<String>>()
        val result = HostDriver(compose, server).run(extras = { putExtra(ExampleHostActivity.WORKFLOW, "router-form") }) { shown ->
            screens += shown
            when (shown.getOrNull(1)) {
                "Applicant type" -> click("Company")
                "Company name" -> compose.onNode(hasSetTextAction()).performTextInput("Acme")
            }
            clickMain()
        }
        assertTrue(screens.any { "Company name" in it })
        val forms = (result as Result.Success).stages.filterIsInstance<Result.StageResult.SmartFormResult>()
        assertEquals("Acme", forms.last().answers["business.name"])
        val sessions = server.snapshot()["sessions"]!!.jsonArray.map { it.jsonObject }
        assertEquals(listOf("router-form", "company-form"), sessions.map { it["workflowTemplateId"]!!.jsonPrimitive.content })
        val steps = server.snapshot()["steps"]!!.jsonArray.associate { it.jsonObject["taskId"]!!.jsonPrimitive.content to it.jsonObject }
        assertTrue(steps["route"]!!["resourceIds"].toString().contains("company"))
        assertEquals(sessions[1]["id"], steps["company"]!!["sessionId"])
    }

    /** The static router offers both routes as cards; picking the company card switches the session to that workflow. */
    @Test
    fun staticRouterCardSwitchesWorkflow() {
        val screens = mutableListOf<List<String>>()
        val result = HostDriver(compose, server).run(extras = { putExtra(ExampleHostActivity.WORKFLOW, "router-static") }) { shown ->
            screens += shown
            when {
                "Company\nFor a business" in shown -> return@run compose.onNodeWithText("For a business", substring = true).performClick().let {}
                shown.getOrNull(1) == "Company name" -> compose.onNode(hasSetTextAction()).performTextInput("Acme")
            }
            clickMain()
        }
        assertTrue(screens.any { "Choose how to continue" in it && "Person\nFor yourself" in it })
        assertEquals("Acme", (result as Result.Success).stages.filterIsInstance<Result.StageResult.SmartFormResult>().last().answers["business.name"])
        val sessions = server.snapshot()["sessions"]!!.jsonArray.map { it.jsonObject["workflowTemplateId"]!!.jsonPrimitive.content }
        assertEquals(listOf("router-static", "company-form"), sessions)
    }
}
