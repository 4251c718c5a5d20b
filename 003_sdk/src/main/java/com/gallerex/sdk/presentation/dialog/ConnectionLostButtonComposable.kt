/*
 * Draws an outlined button whose click runs ConnectionLostAction with the held presenter and
 * activity. Its colors and shape come from Dimens and the SDK theme, and its label is
 * ComposableSingletons.lambda1.
 */
package com.gallerex.sdk.presentation.dialog

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

class ConnectionLostButtonComposable(
  val presenter: BaseViewModel,
  val activity: Activity
) {

  @Composable
  operator fun invoke() {
    // The positional arguments set the button's background to the Dimens background color and its
    // content to the theme's primary color.
    var outlinedButtonColors = ButtonDefaults.outlinedButtonColors(
      androidx.compose.ui.graphics.Color(Dimens.backgroundColor()),
      getLocalSdkColors(MaterialTheme).primary
    )
    // A 0.dp stroke in the same background color keeps any drawn outline the same color as the
    // fill.
    var border = BorderStroke(0.dp, androidx.compose.ui.graphics.Color(Dimens.backgroundColor()))
    // The height is fixed at 56 dp, and the button is clipped to the medium shape from Dimens.
    var modifier = Modifier.height(56.dp)
       .clip(
         Dimens.shapes().medium
       )
    OutlinedButton(
      ConnectionLostAction(presenter, activity),
      modifier,
      border = border,
      colors = outlinedButtonColors,
      content = ComposableSingletons.lambda1
    )
  }
}
