package com.gallerex.sdk.presentation.welcome

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.navigation.TermsOfServiceScreen
import com.gallerex.sdk.presentation.common.BaseViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Welcome: the configured welcome text and the roadmap of the stages; start goes to the first stage. */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun roadmapShowsTheStagesAndStartGoesToTheFirst() {
        StageNavigator.allStages.clear()
        StageNavigator.activeTaskId = null
        StageNavigator.allStages.addAll(listOf(Stage.DefaultStage.Welcome(title = "Hello from Acme"), Stage.DefaultStage.UserConsent(), Stage.DefaultStage.Complete()))
        activity.setContent {
            val nav = rememberNavController()
            BaseViewModel.navHostController = nav
            NavHost(nav, startDestination = "welcome") {
                composable("welcome") { WelcomeRoadmapView() }
                composable(TermsOfServiceScreen.INSTANCE.route) { Text("consent page") }
            }
        }
        rule.onNodeWithText("Hello from Acme").assertExists()
        rule.onNodeWithText(activity.getString(R.string.cc_consent_screen)).assertExists()
        rule.onNodeWithText(activity.getString(R.string.cc_welcome_roadmap_main_action_button_text)).performClick()
        rule.onNodeWithText("consent page").assertExists()
    }
}
