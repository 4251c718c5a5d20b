package com.gallerex.sdk.presentation.userconsent

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.gallerex.sdk.presentation.common.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentReviewAgainTest {
    @Test
    fun reviewAgainReturnsToTheConsentScreen() {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        // A graph with composable destinations can be set only after a ComposeNavigator is added.
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = "consent") {
            composable("consent") {}
            composable("decline") {}
        }
        // Set on the class, not on one view model, so it stays for later tests in this process.
        BaseViewModel.navHostController = nav
        nav.navigate("decline")
        PopBackStackLambda(UserConsentStateViewModel(SavedStateHandle())).invoke()
        assertEquals("consent", nav.currentDestination?.route)
    }
}
