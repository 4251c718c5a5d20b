/*
 * Supplies navigation destination content that shows only a centered loading indicator, whatever
 * back stack entry it receives.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator as LoadingIndicator

/** Navigation destination content showing [LoadingIndicator]. */
internal object GovIdCaptureModalPreview {
    /**
     * The entry is never read, so no route arguments reach the indicator.
     */
    @Suppress("UnusedParameter")
    @Composable
    operator fun invoke(entry: NavBackStackEntry) = LoadingIndicator()
}
