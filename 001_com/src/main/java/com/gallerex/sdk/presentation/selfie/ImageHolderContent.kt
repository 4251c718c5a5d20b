/*
 * Shows a captured image inside a box with constraints. A centered spinner appears while the
 * loading flag is set, and the bitmap fades in once the shown flag turns true. An expand toast in
 * the bottom-end corner opens the preview. The caller owns both flags as shared MutableStates and
 * also hands them to DelayedStateReset, which runs for each new bitmap.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator
import com.gallerex.sdk.presentation.common.composable.CommonSpacers
import com.gallerex.sdk.presentation.scanner.ToastDocumentImagePreview

@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
@Composable
fun BoxWithConstraintsScope.ImageHolderContent(
    bitmap: Bitmap?,
    showLoading: MutableState<Boolean>,
    show: MutableState<Boolean>,
    navigateToPreview: () -> Unit,
) {
    // The box's maximum height, passed to MainImageContent as its height bound.
    val baseImageMaxHeight = maxHeight
    if (showLoading.value) {
        CenteredLoadingIndicator()
    }

    if (bitmap != null) {
        // Keyed on the bitmap: a different bitmap cancels the running effect and starts a new one,
        // while recomposing with the same bitmap does not.
        LaunchedEffect(bitmap) {
            DelayedStateReset(showLoading, show).run()
        }
        AnimatedVisibility(
            visible = show.value,
            enter = fadeIn(animationSpec = tween(durationMillis = 300)),
        ) {
            MainImageContent(
                bitmap = bitmap,
                maxHeight = baseImageMaxHeight,
            )
        }
    }
    // Checks only the shown flag, not the bitmap, so the toast can appear while bitmap is null.
    if (show.value) {
        Row(
            modifier = Modifier.align(Alignment.BottomEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ToastDocumentImagePreview(
                    icon = R.drawable.expand_icon,
                    message = stringResource(R.string.cc_scanner_quality_preview_toast_expand_text),

                    onClick = navigateToPreview,
                )
                // The 8 dp spacers below and to the end keep the toast off the box's bottom and
                // end edges.
                CommonSpacers.spacerVertical8Dp()
            }
            CommonSpacers.spacerHorizontal8Dp()
        }
    }
}
