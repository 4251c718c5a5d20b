/*
 * Composable function object that draws the localized disconnected-instruction string. It uses the
 * SDK's secondary text color and the instruction typography style. It holds no state, so callers
 * can share the one companion instance instead of creating new objects.
 */
package com.gallerex.sdk.presentation.dialog

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

internal class DisconnectedInstructionText : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(R.string.cc_internet_disconnected_instruction),
            color = MaterialTheme.getLocalSdkColors().secondaryTextColor,
            style = MaterialTheme.AppTypography.instructionStyle,
        )
    }

    internal companion object {
        @JvmField
        val instance: DisconnectedInstructionText = DisconnectedInstructionText()
    }
}
