/*
 * Builds the smart form's upload-source bottom sheet. CameraGalleryBottomSheet keeps the message,
 * loading flag and current step in remembered state. It passes those state holders and the camera
 * and file callbacks to CameraGalleryBottomSheetContent, then shows the result in a Material 3
 * modal sheet that opens fully expanded. UploadSourceBottomSheetContent is a separate stateless
 * layout with a title, an optional document-type error, an upload-from-files button and a cancel
 * button.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.common.composable.CommonTitleText
import com.gallerex.sdk.presentation.common.composable.SmallBodyText
import com.gallerex.sdk.presentation.common.composable.mainActionButton
import com.gallerex.sdk.presentation.common.composable.secondaryActionButton
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.smartform.viewdata.DocumentTypes
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongMethod")
@Composable
fun CameraGalleryBottomSheet(
    initialMessage: String? = null,
    onCameraClick: PermissionResultHandler,
    onFilesClick: LauncherLaunchAction,
    onDismiss: () -> Unit,
    documentTypes: List<String>? = DocumentTypes.getDocumentTypeNames()
) {
    // Remembered without keys, so initialMessage is read only on first composition; later changes
    // to the argument do not reset the shown message.
    val message = remember { mutableStateOf(initialMessage) }
    val isLoadingState = remember { mutableStateOf(false) }
    // The sheet starts at the UPLOAD step; the same MutableState objects go to the content
    // builder, so writes made there recompose whatever reads them.
    val currentSheetState = remember { mutableStateOf(SmartFormStep.UPLOAD) }

    // skipPartiallyExpanded opens the sheet straight to fully expanded, and confirmValueChange
    // returning true accepts every state change, including hiding.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )
    val sdkColors = getLocalSdkColors(MaterialTheme)
    val content = CameraGalleryBottomSheetContent(
        onDismiss = onDismiss,
        callbacks = onFilesClick,
        cameraCallbacks = onCameraClick,
        currentSheet = currentSheetState,
        message = message,
        isLoading = isLoadingState
    )
    // A swipe down or an outside tap fires onDismissRequest, which is the same onDismiss the
    // content receives; only the top corners are rounded and no drag handle is drawn.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = AppShapes.cornerSize(16),
            topEnd = AppShapes.cornerSize(16)
        ),
        containerColor = sdkColors.surface,
        dragHandle = null,
        content = content
    )
}

@Composable
fun UploadSourceBottomSheetContent(
    currentTypeName: String?,
    showDocTypeError: Boolean,
    onDocumentTypeClick: () -> Unit,
    onFilesClick: () -> Unit,
    onCameraClick: () -> Unit,
    onClose: () -> Unit
) {
    val sdkColors = getLocalSdkColors(MaterialTheme)
    // Padding comes before background, so the surface color fills only the inner area and the
    // 16-unit margin shows whatever lies behind.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("uploadSheet")
            .padding(AppShapes.spacing(16))
            .background(sdkColors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This one value of 8 sets both the spacer heights and the gap between Row children.
        val horizontalPadding = 8f
        CommonTitleText(text = "Upload document", color = sdkColors.textPrimary)
        Spacer(Modifier.height(horizontalPadding.dp))

        // When true, the error line pushes the buttons down by its height plus 8 units of vertical
        // padding on each side.
        if (showDocTypeError) {
            SmallBodyText(
                text = "Please select Document Type",
                color = sdkColors.error,
                modifier = Modifier
                    .testTag("docTypeError")
                    .padding(horizontal = AppShapes.spacing(5), vertical = AppShapes.spacing(8))
            )
        }

        AccessRestrictionSpacer(modifier = Modifier, height = 16)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(horizontalPadding.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) makes this button take all the Row width left after spacing.
            mainActionButton(
                text = "Upload From Files",
                onClick = onFilesClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag("uploadFromFilesBtn")
            )
        }

        Spacer(Modifier.height(horizontalPadding.dp))
        secondaryActionButton(
            text = "Cancel",
            onClick = onClose,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("closeUploadSheetBtn")
        )
    }
}
