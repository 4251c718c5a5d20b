/*
 * Shows the disconnected-message string in the theme's error color with the title typography.
 * ComposableSingletons.lambda2 calls it.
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

internal object DisconnectedMessageComposable {
  /**
   * The string is resolved on each read during composition, so it follows the current
   * configuration's resources.
   */
  val message: String
    @Composable
    get() {
      return stringResource(id = R.string.cc_internet_disconnected_message)
    }


  @Composable
  operator fun invoke() {
    Text(
      text = message,
      color = getLocalSdkColors(MaterialTheme).error,
      style = AppTypography.typography(MaterialTheme).title.toTextStyle()
    )
  }
}
