package com.gallerex.sdk.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.common.composable.SafeDrawingInsets
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/** The frame of a screen route: the whole window on the SDK background, inside the safe-drawing insets. */
@Composable
internal fun SdkScreenContainer(content: @Composable () -> Unit) = Box(
    Modifier.fillMaxSize().background(MaterialTheme.getLocalSdkColors().background).windowInsetsPadding(SafeDrawingInsets()),
) { content() }

/** A dialog route opens its own window, so its content is composed as it is. */
@Composable
internal fun SdkDialogContainer(content: @Composable () -> Unit) = content()

/**
 * Same frame as SdkScreenContainer. The background is applied before the insets padding, so it
 * also fills behind the system bars.
 */
@Composable
internal fun ContentContainer(content: @Composable () -> Unit) = SdkScreenContainer(content)
