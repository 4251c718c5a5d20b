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
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unsupported-country dialog, shown as the nav graph shows it (the document country selector that opens it does not run yet). */
@RunWith(RobolectricTestRunner::class)
class EndScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    @After fun close() { controller.pause().stop().destroy() }

    private fun show(content: @Composable () -> Unit) = activity.setContent(content = content)

    private fun sdkResult(): Result? = shadowOf(activity).resultIntent?.getParcelableExtra("SDK_RESULT")

    @Test
    fun unsupportedCountryCloseEndsWithTheCountryError() {
        BaseViewModel.navHostController = NavHostController(activity)
        show { UnsupportedCountryDialog() }
        rule.onNodeWithText("This country is not supported").assertExists()
        rule.onNodeWithText("Close").performClick()
        assertEquals(GalleRexErrorCode.UnsupportedCountryTypeCombination, (sdkResult() as Result.Error).errorCode)
    }

}
