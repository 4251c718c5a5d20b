package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.common.data.Stage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StageNavigatorTest {
    @Test
    fun localStagesOpenInOrderThenVerificationComplete() {
        val selector = DocumentAndCountrySelector.INSTANCE
        val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "welcome") {
                composable("welcome") {}
                composable(selector.route, selector.arguments) {}
                composable(VerificationComplete.INSTANCE.route) {}
            }
        }
        val stages = listOf(Stage.DefaultStage.Welcome(), Stage.CustomStage.Document(), Stage.DefaultStage.Complete())
        // Navigator state is global, so the active task and stage list are reset before this test
        // fills them.
        StageNavigator.activeTaskId = null
        StageNavigator.allStages.clear()
        StageNavigator.allStages.addAll(stages)
        var done = false
        var current: Stage? = null
        val opened = mutableListOf<String?>()
        // Three stages plus one more call after the last one.
        repeat(4) {
            // A null current stage opens the first stage.
            StageNavigator.navigateToStage(nav, current, onDone = { done = true })
            opened += nav.currentBackStackEntry?.destination?.route
            current = StageNavigator.findNextStage(StageNavigator.allStages, current, null)
        }
        // Complete maps to verification_complete. Navigating past the last stage stays there and
        // calls onDone.
        assertEquals(listOf("welcome", selector.route, "verification_complete", "verification_complete"), opened)
        assertEquals(true, done)
    }
}
