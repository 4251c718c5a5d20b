package com.gallerex.sdk.presentation

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.example.ExampleHostActivity
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.navigation.DocumentPermissionDisk
import com.gallerex.sdk.navigation.NavigationRouter
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.mediaImagesPermission
import com.gallerex.sdk.stubs.server.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A host whose builder calls the test sets. */
class OptionsHost : ExampleHostActivity() {
    /**
     * hostRun sets options before it starts the activity.
     */
    override fun configure(sdk: GalleRexSdk.Builder) = options(sdk)

    companion object {
        var options: (GalleRexSdk.Builder) -> Unit = {}
    }
}

/** Runs [OptionsHost] with [options] against a new replacement server; [step] acts on each screen. */
fun hostRun(
    compose: androidx.compose.ui.test.junit4.ComposeTestRule,
    tokenOptions: Map<String, String> = emptyMap(),
    options: (GalleRexSdk.Builder) -> Any?,
    step: HostDriver.(List<String>) -> Unit,
): Result? {
    // Each run gets its own server, so server state never carries over between runs.
    val server = ReplacementServer(port = 0).start()
    System.setProperty("gallerex.backend.url", server.baseUrl)
    // The builder calls return values of various types. Wrapping them discards the return value.
    OptionsHost.options = { options(it) }
    try {
        return HostDriver(compose, server).run(OptionsHost::class.java, {
            // The token is minted for example-client, which is the client the server state is
            // keyed by.
            putExtra(ExampleHostActivity.TOKEN, server.mintToken("example-client", tokenOptions))
        }, step)
    } finally {
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }
}

/** The HTML the consent screen's web view was given. */
fun HostDriver.consentPage(): String? {
    // Depth-first search of the view tree. The first WebView found is returned.
    fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    // Robolectric records the data last passed to loadDataWithBaseURL. The result is null if no
    // web view was found or nothing was loaded.
    return find(sdk.window.decorView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }
}

/** A step that cuts the connection (the backend's host no longer resolves) and presses main buttons until the no-internet dialog, whose texts go to [dialog] before its Try again is pressed. */
fun offlineUntilTryAgain(dialog: MutableList<String>): HostDriver.(List<String>) -> Unit = { texts ->
    if ("Try again" in texts) {
        dialog += texts
        click("Try again")
    } else {
        // The .invalid domain is reserved and never resolves, so every later backend call fails as
        // if offline.
        System.setProperty("gallerex.backend.url", "http://gallerex-offline.invalid")
        clickMain()
    }
}

/** Screens and dialogs run from the example host: their texts and how each ends the flow. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class HostScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val consentStages = { sdk: GalleRexSdk.Builder ->
        sdk.withStages(
            Stage.DefaultStage.Welcome(title = "Hello from Acme"), Stage.DefaultStage.UserConsent(),
            Stage.DefaultStage.Complete(title = "All set", message = "We will be in touch"),
        )
    }

    @Test
    fun welcomeRoadmapConsentAcceptAndComplete() {
        val seen = mutableListOf<String>()
        var page: String? = null
        val result = hostRun(compose, options = consentStages) { texts ->
            seen += texts
            // The test waits for the web view to receive its page before pressing Accept, which
            // leaves the screen.
            if (sdk.getString(R.string.cc_accept) in texts) page = await("the terms page") { consentPage() }
            clickMain()
        }
        assertTrue(seen.containsAll(listOf("Hello from Acme", "Consent", "Complete", "All set", "We will be in touch")))
        assertTrue(page!!.contains("Terms of use"))
        // Local stages that collect nothing end as the code says: no stage results, so NoResult.
        assertEquals(GalleRexErrorCode.NoResult, (result as Result.Error).errorCode)
    }

    @Test
    fun consentDeclinedAndConfirmedEndsWithNoUserConsent() {
        val result = hostRun(compose, options = consentStages) { texts ->
            when {
                // The "are you sure" dialog appears after Do not accept, so the order of these
                // branches matters.
                sdk.getString(R.string.cc_are_you_sure) in texts -> click(sdk.getString(R.string.cc_yes_don_t_verify_me))
                sdk.getString(R.string.cc_do_not_accept) in texts -> click(sdk.getString(R.string.cc_do_not_accept))
                else -> clickMain()
            }
        }
        assertEquals(GalleRexErrorCode.NoUserConsent, (result as Result.Error).errorCode)
    }

    @Test
    fun noInternetAtConsentTryAgainEndsWithConnectivity() {
        val dialog = mutableListOf<String>()
        val result = hostRun(compose, options = consentStages, step = offlineUntilTryAgain(dialog))
        assertTrue(dialog.containsAll(listOf("No internet connection", "Check your connection and try again.")))
        // The dialog's Try again ends the flow with the connectivity error (ConnectionLostErrorAction).
        assertEquals(GalleRexErrorCode.Connectivity, (result as Result.Error).errorCode)
    }

    @Test
    fun micGrantedGoesOnToTheCameraScreen() {
        val seen = mutableListOf<String>()
        val titles = mutableListOf<String>()
        val result = hostRun(compose, options = { it.withStages(Stage.DefaultStage.Welcome(), Stage.CustomStage.SelfieVideo()) }) { texts ->
            seen += texts
            titles += texts.first()
            // Confirming the cancel-verification dialog ends the flow as Canceled.
            val confirm = sdk.getString(R.string.cc_common_cancel_verification_dialog_main_action_button_text)
            when {
                confirm in texts -> click(confirm)
                // Cancel on the camera permission screen opens the cancel-verification dialog
                // instead of granting access.
                sdk.getString(R.string.cc_permission_camera_main_action_button_text) in texts -> click(sdk.getString(R.string.cc_cancel))
                else -> {
                    // The microphone permission is granted before pressing main, so the flow goes
                    // on to the camera screen.
                    if ("Allow microphone access" in texts) shadowOf(sdk.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
                    clickMain()
                }
            }
        }
        assertTrue(seen.containsAll(listOf("Allow microphone access", "We need your microphone to record your voice in the video.",
            "Allow camera access", "We use your camera to take photos of your document and your face.")))
        assertEquals(listOf(str(R.string.cc_permission_microphone_dialog_title), str(R.string.cc_permission_screen_title)),
            titles.filter { it.contains("access") }.distinct()) // each permission screen has its own title
        assertEquals(Result.Canceled, result)
    }

    @Test
    fun countryNotListedOpensTheUnsupportedCountryDialogWhoseCloseEndsTheFlow() {
        var dialog = emptyList<String>()
        val result = hostRun(compose, options = { it.withStages(Stage.CustomStage.AddressCapture(false, Country.GB, Country.AE)) }) { texts ->
            when {
                sdk.getString(R.string.cc_unsupported_country_dialog_title) in texts -> { dialog = texts; click(sdk.getString(R.string.cc_close)) }
                // Opens the country list from the selector's bottom button.
                sdk.getString(R.string.cc_select_issuing_country) in texts -> click(sdk.getString(R.string.cc_country_selector_bottom_button_title_text))
                // The unspecified country is not among GB and AE, which leads to the
                // unsupported-country dialog.
                sdk.getString(R.string.cc_country_name_unspecified) in texts -> click(sdk.getString(R.string.cc_country_name_unspecified))
                else -> clickMain()
            }
        }
        assertTrue(dialog.containsAll(listOf(str(R.string.cc_another_doc), str(R.string.cc_close))))
        assertEquals(GalleRexErrorCode.UnsupportedCountryTypeCombination, (result as Result.Error).errorCode)
    }

    private fun str(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    /** Opens the document files-permission route over the welcome screen, as the gov-ID modal does (no built screen navigates there). */
    private fun HostDriver.openFilesPermission() {
        // useLiveCaptureOnly = false lets the document be taken from files, which needs the files
        // permission.
        val stage = Stage.CustomStage.Document(com.gallerex.sdk.common.data.IdentityDocumentType.NationalIdentityCard(Country.GB), useLiveCaptureOnly = false)
        // This navigates with the SDK's live controller, on top of whatever screen is current.
        DocumentPermissionDisk.INSTANCE.navigate(BaseViewModel.navHostController, NavigationRouter.toDocumentNavData(stage))
    }

    @Test
    fun filesPermissionRefusedEndsWithNoDiskAccess() {
        var screen = emptyList<String>()
        val result = hostRun(compose, options = consentStages) { texts ->
            val allow = sdk.getString(R.string.cc_permission_document_main_action_button_text)
            when {
                // The route is opened again on each sample until the permission screen is shown.
                allow !in texts -> openFilesPermission()
                else -> {
                    screen = texts
                    click(allow)
                    // Robolectric does not answer permission requests itself, so the test delivers
                    // a denial for the request the SDK made.
                    val request = await("the permission request") { shadowOf(sdk).lastRequestedPermission }
                    sdk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
                }
            }
        }
        assertEquals(GalleRexErrorCode.NoDiskAccess, (result as Result.Error).errorCode)
        // The files permission screen has its own title, distinct from the camera screen's title.
        assertEquals(str(R.string.cc_permission_disk_dialog_title), screen.first()) // its own title
    }

    @Test
    fun filesPermissionRefusedBeforeOpensTheAppSettings() {
        var settings: android.content.Intent? = null
        hostRun(compose, options = consentStages) { texts ->
            val allow = sdk.getString(R.string.cc_permission_document_main_action_button_text)
            when {
                allow in texts -> {
                    click(allow)
                    settings = await("the settings") { shadowOf(sdk.application).nextStartedActivity }
                }
                // A rationale of true means the permission was refused before. Allow then opens
                // the app settings instead of asking again.
                settings == null -> {
                    shadowOf(sdk.packageManager).setShouldShowRequestPermissionRationale(mediaImagesPermission, true)
                    openFilesPermission()
                }
                else -> clickMain()
            }
        }
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings!!.action)
        // The settings intent targets this app's own package.
        assertEquals("package:" + org.robolectric.RuntimeEnvironment.getApplication().packageName, settings!!.dataString)
    }
}
