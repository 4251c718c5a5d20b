/*
 * Draws the main image area inside a BoxWithConstraints: a loading indicator while loadingState is
 * true and, once a bitmap exists, a fading-in preview plus an expand toast in the bottom-end
 * corner. The preview and the toast show only while toastVisibleState is true. That state is
 * handed, together with loadingState, to ProofOfAddressDelayedStateJob when the bitmap arrives.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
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

internal class MainImageHolderContent(
    private val bitmap: Bitmap?,
    private val loadingState: MutableState<Boolean>,
    private val toastVisibleState: MutableState<Boolean?>,
    private val onExpandClick: () -> Unit
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxWithConstraintsScope): Unit = with(boxScope) {
        val maxHeight = maxHeight

        // Checked independently of the bitmap, so the indicator can draw on top of the preview if
        // both states are set.
        if (loadingState.value) {
            CenteredLoadingIndicator()

        }

        if (bitmap != null) {
            // Keyed on the bitmap, so the job starts once per new bitmap and is cancelled and
            // restarted if the bitmap changes or leaves composition.
            LaunchedEffect(bitmap) { ProofOfAddressDelayedStateJob(
                loadingState,
                toastVisibleState
            ).run() }

            AnimatedVisibility(
                toastVisibleState.value == true, enter = fadeIn(
                    animationSpec = tween(300)
                ), content = { PreviewImageContent(bitmap, boxScope, maxHeight)(this) }
            )
        }

        // A null toast state counts as hidden, the same as false. The toast appears without the
        // 300 ms fade used for the image, and its click goes to onExpandClick.
        if (toastVisibleState.value == true) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ToastDocumentImagePreview(
                        R.drawable.expand_icon,
                        stringResource(R.string.cc_scanner_quality_preview_toast_expand_text),
                        onClick = onExpandClick
                    )

                    CommonSpacers.spacerVertical8Dp()
                }

                CommonSpacers.spacerHorizontal8Dp()
            }
        }
    }
}
