package com.gallerex.sdk.presentation.common.utils

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable

/** The back-press dispatcher of the screen's host, null outside an activity. */
@Composable
fun rememberBackHandler(): OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
