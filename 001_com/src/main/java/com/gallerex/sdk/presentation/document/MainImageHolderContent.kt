/*
 * Shows a document image preview with a loading phase, a fade-in, and an expand toast once the
 * image is shown. The loading and visibility flags are MutableState objects owned by the caller,
 * and this composable both reads and writes them. A spinner shows while loading is true. Once a
 * bitmap arrives, a short delayed effect turns loading off and visible on, which triggers both the
 * image fade and the toast row.
 */
package com.gallerex.sdk.presentation.document

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator
import com.gallerex.sdk.presentation.common.composable.CommonSpacers
import com.gallerex.sdk.presentation.scanner.ToastDocumentImagePreview
import kotlinx.coroutines.delay

internal class MainImageHolderContent(
    private val bitmap: Bitmap?,
    private val loading: MutableState<Boolean>,
    private val visible: MutableState<Boolean>,
    private val expandAction: () -> Unit,
) {

    @Composable
    fun BoxWithConstraintsScope.Content() {
        // If the bitmap stays null, nothing here clears loading, so the spinner stays until the
        // caller changes it.
        if (loading.value) {
            CenteredLoadingIndicator()
        }

        bitmap?.also { bitmap ->
            LaunchedEffect(bitmap) {
                // The effect is keyed on the bitmap, so it restarts when a different bitmap is
                // passed in, and the 150 ms pause runs before the states flip.
                delay(150)
                loading.value = false
                visible.value = true
            }

            AnimatedVisibility(
                visible = visible.value,
                enter = fadeIn(
                    animationSpec = tween(300)
                )
            ) {
                // The parent constraints' maxHeight caps the height, and Fit scales the bitmap to
                // stay inside both bounds without cropping.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = stringResource(R.string.cc_scanner_quality_preview_image_content_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = maxHeight)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // The toast row depends only on visible, not on the bitmap. It sits in the bottom-end
        // corner with 8 dp spacers below and to the right.
        if (visible.value) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.align(Alignment.BottomEnd)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ToastDocumentImagePreview(
                        icon = R.drawable.expand_icon,
                        message = stringResource(R.string.cc_scanner_quality_preview_toast_expand_text),
                        onClick = expandAction
                    )

                    CommonSpacers.spacerVertical8Dp()
                }

                CommonSpacers.spacerHorizontal8Dp()
            }
        }
    }
}
