/*
 * Shows a modal bottom sheet with a title and a message, styled with the SDK sheet background. The
 * outer composable owns the sheet state and passes dismissal to the caller's action. The separate
 * content composable only lays out the two texts with theme spacing, so it can be rendered without
 * a sheet around it.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.UnsupportedLanguageNoticeDismissAction
import com.gallerex.sdk.presentation.theme.localSdkColors

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun UnsupportedLanguageNoticeBottomSheet(
    title: String,
    subtitle: String,
    onDismiss: UnsupportedLanguageNoticeDismissAction
) {
    // Skipping the partially expanded state makes the sheet open straight to full height; the
    // state is remembered across recompositions.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Dismiss requests go to onDismiss, and the caller decides whether the sheet leaves
    // composition. Zero content window insets remove system-bar padding, so the column's own
    // padding is the only inset.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("unsupported_language_notice_sheet"),
        sheetState = sheetState,
        containerColor = MaterialTheme.localSdkColors.sheetBackground,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // The subtitle argument becomes the content's message.
        UnsupportedLanguageNoticeBottomSheetContent(title = title, message = subtitle)
    }
}

@Composable
internal fun UnsupportedLanguageNoticeBottomSheetContent(title: String, message: String) {
    // Top padding is medium while start, end and bottom are large, giving the title less space
    // above it than the text has at the sides.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SpacingSize.Large.value().dp,
                top = SpacingSize.Medium.value().dp,
                end = SpacingSize.Large.value().dp,
                bottom = SpacingSize.Large.value().dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTexts.CommonTitleText(
            text = title,
            textAlign = TextAlign.Start
        )

        // A medium gap separates the title from the message.
        Spacer(modifier = Modifier.size(SpacingSize.Medium.value().dp))

        CommonTexts.SubTitleText(
            text = message,
            textAlign = TextAlign.Start
        )
        // A small trailing spacer adds to the large bottom padding under the message.
        Spacer(modifier = Modifier.size(SpacingSize.Small.value().dp))
    }
}
