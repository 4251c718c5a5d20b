package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** 003 table body of the verification complete screen: the content [VerificationCompleteScreenLambda] already shows it. */
val GalleRexLambdaPlaceholder: @Composable (NavBackStackEntry) -> Unit = VerificationCompleteScreenLambda
