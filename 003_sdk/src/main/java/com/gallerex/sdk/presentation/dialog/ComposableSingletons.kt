/*
 * Keeps the dialog's composable lambdas as single shared instances, so new ones are not created on
 * each composition.
 */
package com.gallerex.sdk.presentation.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  /**
   * Runs in RowScope because ConnectionLostButtonComposable passes it as its OutlinedButton
   * content.
   */
  internal val lambda1: @Composable RowScope.() -> Unit =
    {
      NoInternetDialogButtonLabel()
    }


  internal val lambda2: @Composable () -> Unit =
    {
      DisconnectedMessageComposable()
    }


  internal val lambda3: @Composable () -> Unit =
    {
      DisconnectedInstructionComposable()
    }


}
