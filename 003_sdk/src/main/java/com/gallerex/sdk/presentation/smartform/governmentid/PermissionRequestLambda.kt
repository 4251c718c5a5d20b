package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionDiskScreen

/**
 * Navigation destination content that renders [PermissionDiskScreen].
 */
@Suppress("ObjectPropertyNaming")
internal val PermissionRequestLambda: @Composable (NavBackStackEntry) -> Unit = {
    PermissionDiskScreen()
}
