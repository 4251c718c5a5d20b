package com.gallerex.sdk.presentation.complete

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.GalleRexLambdaPlaceholder
import com.gallerex.sdk.navigation.StageNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The complete screen as the nav graph shows it: the configured text, and Next ends the flow. */
@RunWith(RobolectricTestRunner::class)
class VerificationCompleteScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun completeShowsItsTextAndNextFinishes() {
        StageNavigator.allStages.clear()
        StageNavigator.allStages.add(Stage.DefaultStage.Complete(title = "All set", message = "We will be in touch"))
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "complete") { composable("complete") { GalleRexLambdaPlaceholder(it) } }
        }
        rule.onNodeWithText("We will be in touch").assertExists()
        rule.onNodeWithText("Next").performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

}
