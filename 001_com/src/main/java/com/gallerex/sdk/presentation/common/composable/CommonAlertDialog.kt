package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.dialog.DialogDismissAction
import com.gallerex.sdk.presentation.dialog.OnBackButtonClickReference
import com.gallerex.sdk.presentation.theme.localSdkColors as sdkColors
import kotlinx.coroutines.launch

/**
 * Displays a modal alert dialog using the SDK theme.
 *
 * @param title Optional dialog title shown at the top; omitted when blank.
 * @param message Main body text describing the context.
 * @param confirmButtonText Label for the confirm button.
 * @param dismissButtonText Label for the dismiss button.
 * @param onConfirm Callback for the confirm action.
 * @param onDismiss Callback for the dismiss action.
 */
@Composable
fun CommonAlertDialog(
    title: String?,
    message: String? = null,
    confirmButtonText: String,
    dismissButtonText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The empty onDismissRequest means tapping outside or pressing back never closes this dialog;
    // only the two buttons reach the caller's callbacks.
    AlertDialog(onDismissRequest = {}, buttons = {
        CommonAlertDialogContent(
            confirmButtonText, onConfirm, dismissButtonText, onDismiss
        )()
    }, title = generateTitle(title), text = {
        CommonTexts.RegularText(
            text = message
        )
    }, shape = AppShapes.shapes.large, backgroundColor = MaterialTheme.sdkColors.dialogBackground
    )
}

/**
 * Returns the title slot for a dialog, or null when there is no title to show.
 */
@Composable
private fun generateTitle(title: String?): (@Composable () -> Unit)? =
    if (!title.isNullOrBlank()) getTitle(title) else null

/**
 * The title slot is returned as a lambda, so the text is composed inside the dialog's title slot
 * rather than here.
 */
@Composable
private fun getTitle(title: String): @Composable () -> Unit = {
    CommonTexts.MediumBodyText(
        text = title, fontWeight = FontWeight.ExtraBold
    )
}

/**
 * Shows a modal bottom sheet with rich content and dismissal handling.
 *
 * @param title Heading shown inside the sheet.
 * @param description Explanatory body for the action being requested.
 * @param confirmButtonText Label for the confirm button.
 * @param dismissButtonText Label for the dismiss button.
 * @param onConfirm Action invoked after confirmation.
 * @param onDismiss Action invoked when the sheet is dismissed without confirming.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonBottomSheetDialog(
    title: String?,
    description: String?,
    confirmButtonText: String,
    dismissButtonText: String,
    onConfirm: DialogDismissAction,
    onDismiss: OnBackButtonClickReference,
) {
    // Allowing the partially expanded state lets a tall sheet open at half height before it is
    // dragged to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val isSheetOpen = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keyed on sheetState, so this runs once per remembered sheet state; isSheetOpen stops a
    // second show() if the effect restarts while the sheet is already marked open.
    LaunchedEffect(sheetState) {
        if (sheetState.isVisible.not() && !isSheetOpen.value) {
            sheetState.show()
            isSheetOpen.value = true
        }
    }
    // With dragHandle set to null, no handle is drawn, so the sheet shows only the title,
    // description and buttons.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // The caller's dismiss action runs before the hide animation starts, so it fires
                // even if the hide is cancelled with the scope.
                onDismiss()
                sheetState.hide()
            }
        },
        modifier = Modifier.testTag("bottomSheetDialog"),
        sheetState = sheetState,
        shape = AppShapes.shapes.large,
        containerColor = MaterialTheme.sdkColors.dialogBackground,
        scrimColor = MaterialTheme.sdkColors.scrim,
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            CommonTexts.TitleText(title, fontWeight = FontWeight.ExtraBold)
            Spacer()
            Description(text = description)
            Spacer()
            CommonAlertDialogContent(confirmButtonText, {
                // Confirm runs synchronously before hiding, unlike the dismiss path, which runs
                // its callback inside the launched coroutine.
                onConfirm()
                scope.launch {
                    sheetState.hide()
                }
            }, dismissButtonText, {
                // Mirrors onDismissRequest so the dismiss button and a scrim tap or back press
                // follow the same order: callback first, then hide.
                scope.launch {
                    onDismiss()
                    sheetState.hide()
                }
            })()
        }
    }

}

@Composable
fun Spacer() {
    // This is a 1 dp tall gap between the stacked items; its padding uses spacing step 0.
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .padding(AppShapes.spacing(0))
    )
}

@Composable
fun Description(text: String?) {
    Box(
        modifier = Modifier.padding(
            horizontal = SpacingSize.Medium.size.dp
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Centered text inside a TopStart box: the box places the text block, and textAlign
        // centers the lines within it.
        SmallBodyText(
            text = text.orEmpty(), textAlign = TextAlign.Center
        )
    }
}
