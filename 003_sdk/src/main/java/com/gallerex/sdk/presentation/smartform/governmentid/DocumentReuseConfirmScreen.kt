/*
 * Shows a screen that offers to reuse a document image or take a new one instead.
 * DocumentReuseConfirmView reads the bitmap, document name resource and issuing country from its
 * view model. It passes them to the stateless DocumentReuseConfirmScreen, together with three
 * action objects that forward clicks to the view model. That screen resolves both labels to
 * strings and builds a scaffold with a confirm button and a decline button. DocumentThumbnail
 * draws a given bitmap, or a placeholder icon when there is none, inside a card-shaped box.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
internal fun DocumentReuseConfirmView(
    viewModel: DocumentReuseConfirmViewModel = viewModel(),
) {
    // Each action object holds the same view model instance, which viewModel() provides unless a
    // caller passes one in, so every button reaches the same state.
    DocumentReuseConfirmScreen(
        bitmap = viewModel.documentBitmap,
        index = viewModel.documentNameResId,
        country = viewModel.issuingCountry,
        onReuse = ConfirmAction(viewModel),
        onRetake = RetakeAction(viewModel),
        onBackButtonClick = BackButtonAction(viewModel),
    )
}

@Composable
internal fun DocumentReuseConfirmScreen(
    bitmap: Bitmap?,
    index: Int,
    country: Country?,
    onReuse: () -> Unit,
    onRetake: () -> Unit,
    onBackButtonClick: () -> Unit,
) {
    // Despite its name, index is used as a string resource id and must refer to an existing string
    // resource.
    val documentLabel = stringResource(index)
    // A null country yields an empty label rather than null, so the content always gets a non-null
    // String.
    val countryLabel = country?.nameResourceId?.let { stringResource(it) }.orEmpty()

    // The primary button confirms reuse through onReuse, and the secondary button declines through
    // onRetake.
    ScreenScaffold(
        onBackClick = onBackButtonClick,
        content = {
            DocumentReuseConfirmContent(
                documentLabel = documentLabel,
                countryLabel = countryLabel,
                bitmap = bitmap,
            )
        },
        primaryButton =
            ButtonSettings(
                buttonTextResId = R.string.cc_document_reuse_confirm,
                onClick = onReuse,
            ),
        secondaryButton =
            ButtonSettings(
                buttonTextResId = R.string.cc_document_reuse_decline,
                onClick = onRetake,
            ),
        isScrollable = true,
    )
}

@Composable
internal fun DocumentThumbnail(bitmap: Bitmap?) {
    // Width fills the parent and height follows the card ratio, so a box 300dp wide is 200dp tall;
    // clipping happens before the background so the fill takes the rounded shape.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .aspectRatio(ASPECT_RATIO_ID_CARD)
                .clip(Dimens.shapes.medium)
                .background(MaterialTheme.getLocalSdkColors().cardBackground),
        contentAlignment = Alignment.Center,
    ) {
        if (bitmap != null) {
            // ContentScale.Fit keeps the whole image visible inside the padded box, with
            // letterboxing on the card background when the ratios differ.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(SpacingSize.Large.size.dp),
            )
        } else {
            // For a box 300dp wide, the placeholder is 0.28 × 300 = 84dp wide and, because of its
            // 1:1 ratio, 84dp tall; UI tests find it by its test tag.
            Icon(
                painter = painterResource(R.drawable.document_selector_national_identity_card_icon),
                contentDescription = null,
                tint = MaterialTheme.getLocalSdkColors().iconTint,
                modifier =
                    Modifier
                        .testTag("document_reuse_placeholder")
                        .fillMaxWidth(DOCUMENT_PREVIEW_ICON_WIDTH_RATIO)
                        .aspectRatio(1f),
            )
        }
    }
}

/**
 * A function object that calls the view model's confirm handler each time it is invoked.
 */
internal class ConfirmAction(private val viewModel: DocumentReuseConfirmViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onConfirmClick()
    }
}

/**
 * Invoking this calls the view model's retake handler.
 */
internal class RetakeAction(private val viewModel: DocumentReuseConfirmViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onRetakeClick()
    }
}

/**
 * Invoking this calls the view model's back handler.
 */
internal class BackButtonAction(private val viewModel: DocumentReuseConfirmViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}

/**
 * Width divided by height for the thumbnail box.
 */
private const val ASPECT_RATIO_ID_CARD = 1.5f
/**
 * Fraction of the box width used by the placeholder icon.
 */
private const val DOCUMENT_PREVIEW_ICON_WIDTH_RATIO = 0.28f
