/*
 * Lays out the body of a bottom sheet dialog: an optional centered title, an optional description,
 * and a row with a confirm and a dismiss button. All inputs are fixed in the constructor and read
 * when invoke composes. The confirm button gets confirmAction as it is. The dismiss button gets
 * dismissAction bundled with the coroutine scope and sheet state in a SheetDismissAction.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.dialog.DialogDismissAction
import com.gallerex.sdk.presentation.dialog.OnBackButtonClickReference
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.utils.DeviceAndPhoneUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Callers build one instance and then call it like a composable function, since invoke is an
 * operator. scope and sheetState are used only to build the dismiss handler.
 */
class BottomSheetDialogContent(
    private val title: String?,
    private val description: String?,
    private val confirmText: String,
    private val confirmAction: DialogDismissAction,
    private val dismissText: String,
    private val scope: CoroutineScope,
    private val dismissAction: OnBackButtonClickReference,
    private val sheetState: SheetState
) {
    /**
     * Must run inside composition, because it reads LocalContext and emits layout.
     */
    @Composable
    operator fun invoke() {
        // Smaller bottom padding on devices with three-button navigation
        val context = LocalContext.current
        val hasThreeButton = DeviceAndPhoneUtils.hasThreeButtonNavigation(context)
        // For example, a true result from the three-button check gives 32 dp at the bottom, and a
        // false result gives 48 dp.
        val bottomPadding: Dp = if (hasThreeButton) 32.dp else 48.dp

        // heightIn caps the whole column at 300 dp and no scroll modifier is applied, so the
        // title, description, spacers and buttons must fit within that height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 300.dp)
                .padding(
                    start = AppShapes.toDp(24),
                    top = SpacingSize.Medium.value.dp,
                    end = AppShapes.toDp(24),
                    bottom = bottomPadding
                )
                .testTag("bottomSheetDialogColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title - Use passed title. e.g./Action title showing what to perform next
            title?.let {
                // Only null skips the title; an empty string still composes the text with its
                // padding, unlike the description below, which also skips blank text. The title's
                // horizontal Large padding adds to the column's own side padding.
                CommonTexts.AlertDialogTitleText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = SpacingSize.Large.value.dp,
                            top = SpacingSize.ExtraLarge.value.dp,
                            end = SpacingSize.Large.value.dp,
                            bottom = AppShapes.toDp(2)
                        )
                        .testTag("bottomSheetTitle"),
                    text = it,
                    color = getLocalSdkColors(MaterialTheme).titleText,
                    textAlign = TextAlign.Center,
                )
            }

            // Description (optional) - / Action Description explaining what is being asked i.e./
            description?.takeIf { it.isNotBlank() }?.let {
                // The spacer sits inside the let, so a null, empty or whitespace-only description
                // removes both the 8-unit gap and the text.
                AccessRestrictionSpacer(8, Modifier)
                CommonTexts.SubTitleText(
                    text = it,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.testTag("bottomSheetDescription")
                )
            }

            // This 24-unit gap is always composed, even with no title or description. In the row
            // below, both buttons take weight 1f and split the width equally, each with Small
            // padding on the side facing the other.
            AccessRestrictionSpacer(24, Modifier)

            // Button - Row with confirm and dismiss buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("bottomSheetButtonRow"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Confirm button (main)
                ActionButtons.mainActionButton(
                    text = confirmText,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = SpacingSize.Small.value.dp)
                        .testTag("confirmButton"),
                    onClick = confirmAction
                )

                // Cancel button (secondary)
                ActionButtons.secondaryActionButton(
                    text = dismissText,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = SpacingSize.Small.value.dp)
                        .testTag("dismissButton"),
                    onClick = SheetDismissAction(scope, dismissAction, sheetState),
                )
            }
        }
    }
}
