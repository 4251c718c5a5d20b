/*
 * Wraps CameraGalleryBottomSheet in a composable lambda, passing title, both handlers, onClick and
 * items through unchanged.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

fun ListSectionContent(
    title: String,
    leftCallbacks: PermissionResultHandler,
    rightCallbacks: LauncherLaunchAction,
    onClick: () -> Unit,
    items: List<String>,
): @Composable () -> Unit = {
    CameraGalleryBottomSheet(title, leftCallbacks, rightCallbacks, onClick, items)
}
