/*
 * Renders a form field for uploading a document image. UploadDocumentBox picks its content from
 * imageUrl. When it is null, it shows UploadPromptPlaceholder, a dashed-border prompt that calls
 * onUploadClick. When it is set, it loads the image through Coil and overlays a delete control at
 * the top-end and an enlarge control at the bottom-end. A true isLoading blocks the upload, delete
 * and enlarge clicks and draws a scrim with a spinner over either state. Colours, shapes and
 * typography come from the SDK theme helpers, so the look follows the local theme.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography

/**
 * This is composable because stringResource can only be read during composition, so the default
 * text of UploadPromptPlaceholder is resolved at each call site.
 */
@Composable
internal fun uploadDocumentPlaceholderText(): String =
    stringResource(R.string.cc_smart_form_upload_file_from_device)

/**
 * The fill is clipped to the medium shape, while drawBehind strokes the dashed outline over the
 * same bounds; clicks reach onClick only while enabled is true.
 */
@Composable
fun UploadPromptPlaceholder(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = uploadDocumentPlaceholderText(),
    enabled: Boolean = true
) {
    val colors = MaterialTheme.getLocalSdkColors()

    val backgroundColor  = colors.surfaceVariant
    val borderColor      = colors.outline
    val textColor        = colors.onSurface

    // The dash pattern is 10 px drawn and 10 px skipped in raw pixels, so dash length does not
    // scale with density, while the stroke width and the 12dp corner radius are converted with
    // toPx.
    Box(
        modifier = modifier
            .background(backgroundColor, AppShapes.shapes().medium)
            .drawBehind {
                // Dashed border around the upload area
                drawRoundRect(
                    color = borderColor,
                    style = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    ),
                    cornerRadius = CornerRadius(12.dp.toPx())
                )
            }
            .clickable(enabled = enabled, onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = AppShapes.spacing(16), vertical = 12.dp),
            color = textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.getLocalSdkTypography().bodyMedium
        )
    }
}

/**
 * The caller's modifier decides the size; every child below uses fillMaxSize or alignment inside
 * that box after innerSpace padding.
 */
@Composable
fun UploadDocumentBox(
    modifier: Modifier,
    onUploadClick: () -> Unit,
    imageUrl: String?,
    onDeleteClick: () -> Unit,
    onEnlargeClick: () -> Unit,
    isCompact: Boolean,
    isLoading: Boolean,
    enabled: Boolean,
    uploadLabel: String
) {
    val colors = MaterialTheme.getLocalSdkColors()

    val emptyStateBackgroundColor = colors.surfaceContainer
    val deleteButtonColor = colors.surface.copy(alpha = 0.2f)
    val iconTextColor = colors.onSurface
    val deleteImageIconColor = colors.outline.copy(alpha = 0.2f)
    val enlargeImageIconTextColor = colors.onPrimary
    val scrimColor = AppShapes.scrimColor(0.4f)
    val innerSpace = SpacingSize.Small.value.dp
    // This is derived from isLoading alone, so while a load is running the delete and enlarge
    // clicks are ignored.
    val enabledState = !isLoading

    Box(
        modifier = modifier.padding(innerSpace),
        contentAlignment = Alignment.Center
    ) {
        if (imageUrl != null) {
            // This is drawn first so it lies under the image: it fills the whole box, including
            // the corners outside the image's rounded clip, and stays visible until Coil delivers
            // the bitmap.
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawRect(color = emptyStateBackgroundColor)
            }
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = "Uploaded Image",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(AppShapes.shapes().medium),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )

            // Compact mode swaps the numbers. For example, compact gives 12dp of outer padding
            // around an 8dp icon, and the regular mode gives 8dp padding around a 12dp icon.
            val iconPadding = if (isCompact) 12.dp else 8.dp
            val iconSize = if (isCompact) 8.dp else 12.dp
            Box(
                modifier = Modifier
                    .padding(iconPadding)
                    .background(deleteButtonColor, CircleShape)
                    .align(Alignment.TopEnd)
            ) {
                // clickable comes before padding and size, so the touch area includes the
                // innerSpace ring around the icon, not just the glyph.
                Icon(
                    painter = painterResource(R.drawable.close_smart_form),
                    contentDescription = "Delete Image",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable(enabled = enabledState, onClick = { onDeleteClick() })
                        .padding(innerSpace)
                        .size(iconSize)
                        .testTag("deleteImage"),
                    tint = iconTextColor
                )
            }

            // This is the enlarge control. Compact mode shows only the icon, while the regular
            // mode adds a text label, and the whole Row is the click target.
            Box(
                modifier = Modifier
                    .padding(iconPadding)
                    .background(deleteImageIconColor, CircleShape)
                    .align(Alignment.BottomEnd)
            ) {
                if (isCompact) {
                    Icon(
                        painter = painterResource(R.drawable.enlarge_smart_form),
                        contentDescription = "Enlarge Image",
                        modifier = Modifier
                            .clickable(enabled = enabledState, onClick = { onEnlargeClick() })
                            .padding(innerSpace)
                            .size(iconSize),
                        tint = enlargeImageIconTextColor,
                    )
                } else {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = AppShapes.spacing(12), vertical = SpacingSize.Medium.value.dp)
                            .clickable(enabled = enabledState, onClick = { onEnlargeClick() }),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.enlarge_smart_form),
                            contentDescription = "Enlarge Image",
                            modifier = Modifier
                                .padding(innerSpace)
                                .size(iconSize),
                            tint = enlargeImageIconTextColor,
                        )
                        Text(
                            text = stringResource(R.string.cc_enlarge_text),
                            modifier = Modifier.padding(start = innerSpace),
                            color = enlargeImageIconTextColor,
                        )
                    }
                }
            }
        } else {
            // The testTag is taken from uploadLabel, so tests can tell apart several upload fields
            // on one form by their labels.
            UploadPromptPlaceholder(
                onClick = onUploadClick,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(uploadLabel),
                enabled = !isLoading
            )
        }
        // This is declared last inside the Box, so it stacks above the image or the placeholder;
        // the clip to the medium shape keeps the scrim's corners aligned with the image.
        if (isLoading) {
            Box(modifier = Modifier
                .fillMaxSize()
                .clip(AppShapes.shapes().medium)
                .background(scrimColor),
                contentAlignment = Alignment.Center){
                CircularProgressIndicator()
            }

        }
    }
}
