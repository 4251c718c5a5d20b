/*
 * Renders one upload slot of a form: UploadDocumentBox shows UploadPromptPlaceholder while
 * uploadedUrl is null, and otherwise stacks UploadedImagePreview, DeleteImageAction at the top end
 * and EnlargeImageAction at the bottom end inside one Box. Children are drawn in call order, so
 * each later child sits on top of the earlier ones. When isDisabled is true, every click target
 * receives enabled = false, and a translucent overlay with a spinner is drawn last over the whole
 * slot. All colours are read from ThemeColors2.colors(MaterialTheme) on each composition.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.CCDesign
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.ThemeColors2

/**
 * Composable only because stringResource must read resources from the current composition; it
 * supplies the default text for UploadPromptPlaceholder.
 */
@Composable
internal fun uploadDocumentPlaceholderText(): String =
    stringResource(R.string.cc_smart_form_upload_file_from_device)

/**
 * Tappable empty slot: a themed background with a rounded outline drawn behind the centred prompt
 * text, with the tap forwarded to onClick only while enabled is true.
 */
@Composable
internal fun UploadPromptPlaceholder(
    onClick: () -> Unit,
    modifier: Modifier,
    placeholderText: String = uploadDocumentPlaceholderText(),
    enabled: Boolean = true
) {
    val borderColor = ThemeColors2.colors(MaterialTheme).borderColor
    val textColor = ThemeColors2.colors(MaterialTheme).contentColor
    val surface = ThemeColors2.colors(MaterialTheme).backgroundColor
    Box(
        modifier = modifier
            .background(surface, shape = CCDesign.createShapes().medium)
            .drawBehind {
                // DrawScope works in pixels, so the 30f corner radius and the 2f stroke width are
                // pixel values, not dp, and the outline is repainted at the full size of the Box
                // on every draw.
                drawRoundRect(
                    borderColor,
                    cornerRadius = CornerRadius(
                        x = 30f,
                        y = 30f
                    ),
                    style = Stroke(2f)
                )
            }
            .clickable(
                onClick = onClick,
                enabled = enabled
            ),
        contentAlignment = Alignment.Center
    ) {
        // The first positional argument to padding is the horizontal inset, so the text gets
        // snapSpacing(16) on its left and right and 12.dp above and below.
        Text(
            text = placeholderText,
            modifier = Modifier.padding(CCDesign.snapSpacing(16), vertical = 12.dp),
            style = AppTypography.styles(MaterialTheme).bodyStyle,
            textAlign = TextAlign.Center,
            color = textColor
        )
    }
}

/**
 * Either prompts for an upload or previews the uploaded image with delete and enlarge actions;
 * error only changes the preview's accessibility description, and accessibilityLabel is used only
 * as the placeholder's test tag.
 */
@Composable
internal fun UploadDocumentBox(
    modifier: Modifier,
    onUploadClick: () -> Unit,
    uploadedUrl: String?,
    onDeleteClick: () -> Unit,
    onEnlargeClick: () -> Unit,
    smallIcon: Boolean,
    isDisabled: Boolean,
    error: Boolean,
    showTextForPrview: Boolean = true,
    accessibilityLabel: String,
) {
    val imageBackgroundColor = ThemeColors2.colors(MaterialTheme).imageBackgroundColor
    val deleteBackgroundColor =
        ThemeColors2.colors(MaterialTheme).accentColor.copy(alpha = 0.2f)
    val accentColor = ThemeColors2.colors(MaterialTheme).contentColor
    val previewBackgroundColor =
        ThemeColors2.colors(MaterialTheme).borderColor.copy(alpha = 0.2f)
    val previewIconColor = ThemeColors2.colors(MaterialTheme).enlargeIconColor
    // 0.4f already lies within 0 to 1, so coerceIn leaves the overlay alpha at 0.4.
    val overlayColor =
        ThemeColors2.colors(MaterialTheme).overlayColor.copy(
            alpha = 0.4f.coerceIn(
                0f,
                1f
            )
        )
    // Icon size and padding move in opposite directions: smallIcon gives an 8dp icon with 12dp
    // padding, and otherwise a 12dp icon with 8dp padding.
    val iconSize = if (smallIcon) 8 else 12
    val padding = if (smallIcon) 12 else 8
    Box(
        modifier = modifier.padding(SpacingSize.Small.value().dp),
        contentAlignment = Alignment.Center
    ) {
        // A non-null URL, even an empty one, selects the preview branch; only null shows the
        // upload prompt.
        if (uploadedUrl != null) {
            UploadedImagePreview(
                uploadedUrl = uploadedUrl,
                error = error,
                descriptionColor = imageBackgroundColor
            )

            // Placed after the preview so that the delete button is drawn over the image in the
            // top-end corner.
            DeleteImageAction(
                modifier = Modifier
                    .padding(padding.dp)
                    .background(deleteBackgroundColor, shape = CircleShape)
                    .align(Alignment.TopEnd),
                iconSize = iconSize,
                iconEnabled = !isDisabled,
                iconColor = accentColor,
                onDeleteClick = onDeleteClick
            )

            // smallIcon is passed on so that EnlargeImageAction chooses between a bare icon and an
            // icon followed by a text label.
            EnlargeImageAction(
                modifier = Modifier
                    .padding(padding.dp)
                    .background(previewBackgroundColor, shape = CircleShape)
                    .align(Alignment.BottomEnd),
                iconSize = iconSize, onPreviewClick = onEnlargeClick,
                smallIcon = smallIcon,
                iconEnabled = !isDisabled,
                iconTint = previewIconColor
            )
        } else {
            // Fills the slot so the whole area is tappable; the placeholder text falls back to its
            // default.
            UploadPromptPlaceholder(
                onClick = onUploadClick,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(accessibilityLabel),
                enabled = !isDisabled
            )
        }

        // Dims the box and shows a spinner while it is disabled.
        if (isDisabled) {
            // Emitted last so it covers whichever branch was drawn, and clipped to the same medium
            // shape used by the preview and the placeholder.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CCDesign.createShapes().medium)
                    .background(overlayColor),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Enlarge button with two layouts: a bare icon that carries its own accessibility label when
 * smallIcon is true, or a row with an icon and text otherwise.
 */
@Composable
internal fun EnlargeImageAction(
    modifier: Modifier,
    smallIcon: Boolean,
    iconSize: Int,
    iconEnabled: Boolean,
    iconTint: Color,
    onPreviewClick: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (smallIcon) {
            // Because clickable comes before padding, the touch area includes the Small spacing
            // around the icon, not just the 8dp glyph.
            val mod = Modifier
                .clickable(enabled = iconEnabled, onClick = onPreviewClick)
                .padding(SpacingSize.Small.value().dp)
                .size(iconSize.dp)
            Icon(
                painter = painterResource(R.drawable.enlarge_smart_form),
                contentDescription = stringResource(R.string.cc_a11y_enlarge_image),
                modifier = mod,
                tint = iconTint
            )
        } else {
            // Here padding comes before clickable, so the outer 12-unit and Medium insets lie
            // outside the touch area.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = CCDesign.snapSpacing(12),
                        vertical = SpacingSize.Medium.value().dp
                    )
                    .clickable(enabled = iconEnabled, onClick = onPreviewClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // contentDescription is null because the Text next to it already names the action.
                Icon(
                    painter = painterResource(R.drawable.enlarge_smart_form),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(SpacingSize.Small.value().dp)
                        .size(iconSize.dp),
                    tint = iconTint
                )
                Text(
                    text = stringResource(R.string.cc_enlarge_text),
                    modifier = Modifier.padding(start = SpacingSize.Small.value().dp),
                    color = iconTint
                )
            }
        }
    }
}

/**
 * Delete button; clickable is applied before padding so the spacing widens the touch area, and the
 * fixed test tag lets tests find it.
 */
@Composable
internal fun DeleteImageAction(
    modifier: Modifier,
    iconSize: Int,
    iconEnabled: Boolean,
    iconColor: Color,
    onDeleteClick: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Icon(
            painter = painterResource(R.drawable.close_smart_form),
            contentDescription = stringResource(R.string.cc_a11y_delete_image),
            modifier = Modifier
                .clickable(enabled = iconEnabled, onClick = onDeleteClick)
                .padding(SpacingSize.Small.value().dp)
                .size(iconSize.dp)
                .testTag("deleteImage"),
            tint = iconColor
        )
    }
}

/**
 * Emits a full-size filled rectangle and then the image into the caller's Box, so the flat colour
 * shows wherever the image has not loaded or does not cover the area.
 */
@Composable
internal fun UploadedImagePreview(
    uploadedUrl: String,
    error: Boolean,
    descriptionColor: Color,
) {
    Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = {
            drawRect(descriptionColor)
        }
    )

    // Coil loads uploadedUrl asynchronously and redraws the Image when the request finishes.
    val painter = rememberAsyncImagePainter(uploadedUrl)
    val description = if (error) {
        stringResource(R.string.cc_a11y_image_upload_failed)
    } else {
        stringResource(R.string.cc_a11y_uploaded_image)
    }

    // Crop scales the image to cover the whole area while keeping its aspect ratio, cuts off the
    // overflow, and then clips the result to the medium shape.
    Image(
        painter = painter,
        contentDescription = description,
        modifier = Modifier
            .fillMaxSize()
            .clip(CCDesign.createShapes().medium),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}
