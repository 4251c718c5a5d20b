package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** 003 table body of the cancel-verification dialog: the content [ErrorDialogComposable] already shows it. */
val NavHostLambda18: @Composable (NavBackStackEntry) -> Unit = ErrorDialogComposable
