/*
 * Builds the capture review screen in Compose: CaptureReviewScreen passes three slot lambdas
 * (media, copy block, action buttons) and a close callback to CaptureReviewLayout. The copy slot
 * shows either a rejection block built from a CaptureError or a title and body picked from
 * ReviewMode, infoRes and the variant. The action slot maps ReviewState.mode and its upload and
 * local-check flags to a primary button and an optional retake button.
 * ReviewState.backNavigationBlocked is read twice: it turns on the consuming back handler and
 * removes the close callback, so both exits are gated by one flag.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.CaptureError
import com.gallerex.sdk.common.capture.ReviewActions
import com.gallerex.sdk.common.capture.ReviewMode
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.common.capture.ReviewVariantSpec
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.common.composable.ActionButton
import com.gallerex.sdk.presentation.common.composable.SecondaryActionButton
import com.gallerex.sdk.presentation.theme.sdkColors
import com.gallerex.sdk.presentation.theme.sdkTypography

@Composable
fun CaptureReviewScreen(
    variant: ReviewVariantSpec,
    state: ReviewState,
    error: CaptureError?,
    onPrimary: () -> Unit,
    onRetake: () -> Unit,
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
    infoRes: Int? = null,
    logoState: BottomLogoState?,
    showBottomLogo: Boolean,
    mediaContent: @Composable BoxScope.() -> Unit,
) {
    // Back presses are consumed while navigation is blocked.
    BackHandler(enabled = state.backNavigationBlocked) {}
    // onClose is passed as null while back navigation is blocked, matching the back handler above;
    // the lambdas are passed positionally, so their order must match the layout's parameters.
    CaptureReviewLayout(
        variant.mediaAspectRatio,
        logoState,
        showBottomLogo,
        if (state.backNavigationBlocked) null else onClose,
        { ReviewMedia(variant, mediaContent) },
        { ReviewCopyBlock(variant, state, error, infoRes) },
        { ReviewActionColumn(state, onPrimary, onRetake) },
        modifier,
    )
}

@Composable
fun BoxScope.ReviewMedia(
    variant: com.gallerex.sdk.common.capture.ReviewVariantSpec,
    content: @Composable BoxScope.() -> Unit,
) {
    // The description is resolved here because stringResource is composable and the semantics
    // lambda below is not.
    val a11y = stringResource(variant.mediaAccessibilityRes)
    // A scaleX of -1 flips the drawn layer horizontally, content included, so content aligned
    // TopStart appears at the visual end when the variant is mirrored.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { scaleX = if (variant.mirrored) -1f else 1f }
            .semantics { contentDescription = a11y },
        contentAlignment = Alignment.TopStart,
        content = content,
    )
}

/**
 * Reveal overlay over the framed media. The reveal phase is always inactive here, so nothing is drawn.
 */
@Composable
fun BoxScope.ReviewReveal() {
}

@Composable
fun ColumnScope.ReviewCopyBlock(
    variant: com.gallerex.sdk.common.capture.ReviewVariantSpec,
    state: ReviewState,
    error: CaptureError?,
    infoRes: Int?,
) {
    // A non-null error takes precedence: the variant title and body are not shown at all, only the
    // rejection block.
    if (error != null) {
        RejectionBlock(error)
    } else {
        Text(
            text = stringResource(variant.titleRes),
            style = MaterialTheme.sdkTypography.titleLarge,
            color = MaterialTheme.sdkColors.textPrimary,
            modifier = Modifier
                .padding(top = 16.dp)
                .semantics { heading() },
        )
        // Body precedence is WARNING mode, then infoRes, then variant.bodyRes; for example, mode
        // WARNING with a non-null infoRes still shows cc_body_image_medium, while any other mode
        // with infoRes set shows infoRes.
        val bodyRes = when {
            state.mode == ReviewMode.WARNING -> R.string.cc_body_image_medium
            infoRes != null -> infoRes
            else -> variant.bodyRes
        }
        // The variant body can be null, and then no body text is composed.
        if (bodyRes != null) {
            Text(
                text = stringResource(bodyRes),
                style = MaterialTheme.sdkTypography.bodyMedium,
                color = MaterialTheme.sdkColors.textSecondary,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

@Composable
fun ColumnScope.ReviewActionColumn(
    state: ReviewState,
    onPrimary: () -> Unit,
    onRetake: () -> Unit,
) {
    // In UPLOAD and WARNING the second and third arguments are always opposites: with
    // uploadInFlight false and localCheckPending true they are true and false, while the fifth is
    // true because it depends only on uploadInFlight. Every other mode uses a retake label with
    // fixed flags.
    val actions = when (state.mode) {
        ReviewMode.UPLOAD -> ReviewActions(
            R.string.cc_button_upload,
            state.uploadInFlight || state.localCheckPending,
            !state.uploadInFlight && !state.localCheckPending,
            true,
            !state.uploadInFlight,
        )
        ReviewMode.WARNING -> ReviewActions(
            R.string.cc_button_primary_upload_anyway,
            state.uploadInFlight || state.localCheckPending,
            !state.uploadInFlight && !state.localCheckPending,
            true,
            !state.uploadInFlight,
        )
        else -> ReviewActions(
            R.string.cc_button_retake,
            false,
            true,
            false,
            false,
        )
    }

    // Resolved outside the semantics lambda for the same reason as in ReviewMedia; the state
    // description is set only while uploadInFlight is true, not while only the local check is
    // pending.
    val loadingLabel = stringResource(R.string.cc_loading)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { if (state.uploadInFlight) stateDescription = loadingLabel },
        contentAlignment = Alignment.TopStart,
    ) {
        // The primary button always calls onPrimary, even in the fallback modes where its label is
        // the retake string.
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            loading = actions.primaryLoading,
            label = stringResource(actions.primaryLabelRes),
            enabled = actions.primaryEnabled,
            onClick = { onPrimary() },
        )
    }

    // The secondary button always carries the retake label and calls onRetake.
    if (actions.showSecondary) {
        AccessRestrictionSpacer(8, Modifier)
        SecondaryActionButton(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.cc_button_retake),
            enabled = actions.secondaryEnabled,
            onClick = { onRetake() },
        )
    }
}

@Composable
fun RejectionBlock(error: CaptureError) {
    // mergeDescendants makes screen readers read the title, body and tips as one node.
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .semantics(mergeDescendants = true) {},
    ) {
        Text(
            text = stringResource(error.titleRes),
            style = MaterialTheme.sdkTypography.titleLarge,
            color = MaterialTheme.sdkColors.textPrimary,
            modifier = Modifier.semantics { heading() },
        )
        Text(
            text = stringResource(error.bodyRes),
            style = MaterialTheme.sdkTypography.bodyMedium,
            color = MaterialTheme.sdkColors.textSecondary,
            modifier = Modifier.padding(top = 8.dp),
        )
        Column(modifier = Modifier.padding(top = 16.dp)) {
            // The first tip gets no top padding and each later one gets 8dp; an empty tips list
            // still leaves this column's 16dp top padding.
            error.tips.forEachIndexed { index, tipRes ->
                Row(
                    modifier = Modifier.padding(top = if (index == 0) 0.dp else 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The check icon is decorative, so it has no content description and the tip
                    // text carries the meaning.
                    Icon(
                        imageVector = Icons.Default.Check,
                        tint = MaterialTheme.sdkColors.primary,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = stringResource(tipRes),
                        style = MaterialTheme.sdkTypography.bodyMedium,
                        color = MaterialTheme.sdkColors.textSecondary,
                    )
                }
            }
        }
    }
}
