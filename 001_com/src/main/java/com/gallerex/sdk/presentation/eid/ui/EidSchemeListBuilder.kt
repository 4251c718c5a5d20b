/*
 * Content block for a lazy list that adds one item per eID scheme. Each item is drawn by
 * EidSchemeItemContent with the same view model, context and result launcher.
 */
package com.gallerex.sdk.presentation.eid.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import com.gallerex.sdk.domain.eid.EidScheme
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

private class EidSchemeListBuilder(
    private val schemes: List<EidScheme>,
    private val viewModel: EidViewModel,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are addressed by position only, with no keys, and an empty list yields no rows.
        scope.items(schemes.size) { index ->
            EidSchemeItemContent(schemes, viewModel, context, launcher, index)
        }
    }
}
