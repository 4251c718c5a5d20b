package com.gallerex.sdk.presentation.dialog

import androidx.compose.runtime.Composable

/**
 * The flags value is stored but never read by invoke.
 */
class RecomposeDialogLambda(

  val changedFlags: Int
) {

  // Redraws the dialog when its recompose scope is invalidated.
  @Composable
  operator fun invoke() {
    NoInternetConnectionDialog()
  }
}
