/*
 * Draws the no-internet dialog's outlined button, whose label comes from
 * NoInternetDialogButtonLabel. Clicking it runs ConnectionLostErrorAction, which reports a
 * Connectivity NetworkError through the presenter for the given activity. The styling gives the
 * button a fixed 56dp height and medium clipping, and its fill matches its outline.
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
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.composable.clipToMedium
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

internal class OutlinedButtonContent(
    private val presenter: BaseViewModel,
    private val activity: Activity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new ConnectionLostErrorAction is built on each recomposition, capturing the presenter
        // and activity given to the constructor. The border is 0dp wide and the same outline color
        // as the background, so no separate outline shows against the fill.
        OutlinedButton(
            onClick = ConnectionLostErrorAction(presenter, activity),
            modifier = Modifier
                .height(56.dp)
                .clipToMedium(),
            border = BorderStroke(
                width = 0.dp,
                color = AppShapes.outlineColor(),
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = AppShapes.outlineColor(),
                contentColor = MaterialTheme.getLocalSdkColors().primary,
            ),
            content = { NoInternetDialogButtonLabel() },
        )
    }
}
