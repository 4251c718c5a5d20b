/*
 * Draws one row of the scheme list. It takes the scheme at index and shows it in an EidSchemeCard,
 * using the current SDK theme colors and a click handler bound to that scheme.
 */
package com.gallerex.sdk.presentation.eid.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.eid.EidScheme
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
internal fun LazyItemScope.EidSchemeItemContent(
    schemes: List<EidScheme>,
    viewModel: EidViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    index: Int,
) {
    // index must lie within schemes; an index out of range throws.
    val scheme = schemes[index]
    // A new EidSchemeClickHandler is built on each composition. It holds this row's scheme
    // together with the shared view model, context and launcher.
    EidSchemeCard(
        scheme,
        getLocalSdkColors(MaterialTheme).cardBackground,
        getLocalSdkColors(MaterialTheme).textPrimary,
        getLocalSdkColors(MaterialTheme).cardBorderColor,
        EidSchemeClickHandler(scheme, viewModel, context, launcher),
    )
}
