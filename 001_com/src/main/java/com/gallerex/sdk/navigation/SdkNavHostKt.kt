/*
 * Hosts the SDK's Compose navigation graph and puts shared dependencies into BaseViewModel before
 * any screen is built. SdkNavHost stores the controller and a Segment Analytics client in static
 * BaseViewModel fields. It picks the start route from StageNavigator flags and draws a watermark
 * above the graph once document capture is done. The extension helpers register routes, wrapping
 * content in ScreenLocationComposable or DialogLocationComposable.
 */
package com.gallerex.sdk.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import com.gallerex.sdk.analytics.service.AnalyticsService
import com.gallerex.sdk.di.installLocalBackend
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.composable.PreviewWatermarkOverlay
import com.segment.analytics.Analytics

@Composable
fun SdkNavHost(
    navHostController: NavHostController = rememberNavController(),
) {
    // This runs on every recomposition, so the static field always holds the controller passed in
    // most recently.
    BaseViewModel.navHostController = navHostController
    navHostController.enableOnBackPressed(true)

    val context = LocalContext.current

    // The Segment client is built once and reused afterwards.
    val analytics = AnalyticsService.analytics ?: run {
        val writeKey = "YOUR_SEGMENT_WRITE_KEY"
        // A blank key makes require throw IllegalArgumentException during composition.
        require(!writeKey.isBlank()) { "ANALYTICS_KEY is null or blank in BuildConfig" }
        Analytics.Builder(context, writeKey)
            .logLevel(Analytics.LogLevel.DEBUG)
            .tag("gallerex_android_sdk")
            .installLocalBackend()
            .build()
            .also { AnalyticsService.analytics = it }
    }

    BaseViewModel.analytics = analytics

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // AccessRestrictionScreen wins whenever results are pending. Otherwise the flow starts at
        // WelcomeScreen.
        val startScreen = if (StageNavigator.resultsPending) {
            AccessRestrictionScreen.INSTANCE
        } else {
            WelcomeScreen.INSTANCE
        }

        NavHost(
            navController = navHostController,
            startDestination = startScreen.route,
            builder = NavHostGraphLambda()
        )

        // This is declared after NavHost in the same Box, so it draws over whatever destination is
        // showing.
        if (StageNavigator.documentCaptureDone) {
            PreviewWatermarkOverlay()
        }
    }
}

internal fun NavGraphBuilder.addComposableRoute(
    route: NavigationRoute,
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    // One wrapper is created per registration and is reused for every back stack entry of this
    // route.
    val screen = ScreenLocationComposable(content, route)
    composable(
        route = route.route,
        arguments = route.arguments,
    ) { screen(it) }
}

internal fun NavGraphBuilder.addDialogRoute(
    route: NavigationRoute,
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    val dialogContent = DialogLocationComposable(content)
    dialog(
        route = route.route,
        arguments = route.arguments,
    ) { dialogContent(it) }
}
