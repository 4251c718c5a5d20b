/*
 * Returns the column content of a bottom sheet, chosen by the step held in currentSheet. Only the
 * UPLOAD step draws the upload-source content, and its actions share the message and isLoading
 * states with that content and with the caller.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

fun CameraGalleryBottomSheetContent(
    onDismiss: () -> Unit,
    callbacks: LauncherLaunchAction,
    cameraCallbacks: PermissionResultHandler,
    currentSheet: MutableState<SmartFormStep>,
    message: MutableState<String?>,
    isLoading: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    when (currentSheet.value) {
        SmartFormStep.UPLOAD -> {
            UploadSourceBottomSheetContent(
                currentTypeName = message.value,
                showDocTypeError = isLoading.value,
                onDocumentTypeClick = remember { SetDocTypesAction(currentSheet) },
                onFilesClick = remember(onDismiss, callbacks) {
                    // Rebuilt when onDismiss or callbacks change; the shared states are not keys.
                    ConfirmInputAction(callbacks, onDismiss, message, isLoading)
                },
                onCameraClick = remember(onDismiss, cameraCallbacks) {
                    // Same keying as the files action, using cameraCallbacks in place of
                    // callbacks.
                    ValidatedSubmitAction(cameraCallbacks, onDismiss, message, isLoading)
                },
                onClose = onDismiss,
            )
        }

        else -> {
            // nothing to show for other steps
        }
    }
}
