/*
 * Builds the activity's Compose UI. It collects the capture state and the view model's load state,
 * applies the capture locale to the activity, and passes the layout direction and locale down as
 * composition locals to ContentWithState.
 */
package com.gallerex.sdk.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import com.gallerex.sdk.presentation.common.utils.CaptureUiState
import com.gallerex.sdk.presentation.common.utils.LocalProvidersHolder
import com.gallerex.sdk.presentation.common.utils.LocaleUtils

/**
 * Compose content of [MainSdkActivity].
 */
internal class ActivityContentLambda(private val activity: MainSdkActivity) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Emissions from CaptureUiState trigger recomposition, so a new locale reaches both the
        // activity and the locals below.
        val capture by CaptureUiState.state.collectAsState()
        // Kept as a State object without delegation, so ContentWithState decides when to read it.
        val loadState = activity.viewModel.loadState.collectAsState()
        // Keyed on the view model, so DismissLoading starts once per view model instance rather
        // than on every recomposition.
        LaunchedEffect(activity.viewModel) { DismissLoading(activity, this) }

        // Applies the selected locale to the activity whenever it changes
        remember(capture.locale) {
            LocaleUtils.applyLocale(activity, capture.locale)
        }
        CompositionLocalProvider(
            LocalLayoutDirection provides LocaleUtils.layoutDirection(capture.locale),
            LocalProvidersHolder.localeHolder provides capture,
            LocalProvidersHolder.locale provides capture.locale,
        ) {
            ContentWithState(activity, loadState)
        }
    }
}
