package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** 003 table body of the no-internet dialog: the content [ConfirmDialogComposable] already shows it. */
val NavHostLambda19: @Composable (NavBackStackEntry) -> Unit = ConfirmDialogComposable
