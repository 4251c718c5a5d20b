/*
 * Shows the disconnected-instruction string in the theme's onSurface color with the instructions
 * typography. ComposableSingletons.lambda3 calls it.
 */
package com.gallerex.sdk.presentation.dialog

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.toTextStyle
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

internal object DisconnectedInstructionComposable {
  /**
   * This getter is composable because stringResource reads the current composition's resources, so
   * it can only be read while composing.
   */
  val message: String
    @Composable
    get() {
      return stringResource(id = R.string.cc_internet_disconnected_instruction)
    }


  @Composable
  operator fun invoke() {
    Text(
      text = message,
      color = getLocalSdkColors(MaterialTheme).onSurface,
      style = AppTypography.typography(MaterialTheme).instructions.toTextStyle()
    )
  }
}
