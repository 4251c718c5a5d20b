package com.gallerex.sdk.presentation.common.utils

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/** Whether the SDK's background colour is light. */
@Composable
internal fun isLightBackground(): Boolean = MaterialTheme.getLocalSdkColors().background.luminance() > 0.5f
