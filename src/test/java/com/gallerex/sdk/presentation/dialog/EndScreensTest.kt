package com.gallerex.sdk.presentation.dialog

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.UnsupportedCountryDialog
import androidx.compose.runtime.currentComposer
import com.gallerex.sdk.presentation.userconsent.DoNotAcceptUserConsentDialogViewKt
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The end-of-flow dialogs (cancel, no internet, unsupported country, consent decline), shown as the nav graph shows them. */
@RunWith(RobolectricTestRunner::class)
class EndScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    @After fun close() { controller.pause().stop().destroy() }

    private fun show(content: @Composable () -> Unit) = activity.setContent(content = content)

    private fun sdkResult(): Result? = shadowOf(activity).resultIntent?.getParcelableExtra("SDK_RESULT")

    @Test
    fun cancelDialogEndsCanceled() {
        show { CommonCancelVerificationDialog() }
        rule.onNodeWithText("Cancel verification?").assertExists()
        rule.onNodeWithText(activity.getString(com.gallerex.sdk.R.string.cc_common_cancel_verification_dialog_main_action_button_text)).performClick()
        assertEquals(Result.Canceled, sdkResult())
    }

    @Test
    fun noInternetDialogShowsItsTexts() {
        show { NoInternetConnectionDialog() }
        rule.onNodeWithText("No internet connection").assertExists()
        rule.onNodeWithText("Check your connection and try again.").assertExists()
        rule.onNodeWithText("Try again").assertExists()
    }

    @Test
    fun unsupportedCountryCloseEndsWithTheCountryError() {
        BaseViewModel.navHostController = NavHostController(activity)
        show { UnsupportedCountryDialog() }
        rule.onNodeWithText("This country is not supported").assertExists()
        rule.onNodeWithText("Close").performClick()
        assertEquals(GalleRexErrorCode.UnsupportedCountryTypeCombination, (sdkResult() as Result.Error).errorCode)
    }

    @Test
    fun consentDeclineConfirmedEndsWithNoUserConsent() {
        show { DoNotAcceptUserConsentDialogViewKt.DoNotAcceptUserConsentDialogView(currentComposer, 0) }
        rule.onNodeWithText(activity.getString(com.gallerex.sdk.R.string.cc_are_you_sure)).assertExists()
        rule.onNodeWithText(activity.getString(com.gallerex.sdk.R.string.cc_yes_don_t_verify_me)).performClick()
        assertEquals(GalleRexErrorCode.NoUserConsent, (sdkResult() as Result.Error).errorCode)
    }
}
