package com.gallerex.sdk.presentation.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.composable.spacerVertical16Dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.sdkColors
import com.gallerex.sdk.presentation.otp.viewmodel.OtpViewModel

/**
 * Each State's value is read here, so a change to any of them recomposes this content.
 */
@Composable
fun ColumnScope.OtpScreenContent(
    state: State<String>,
    channel: State<String?>,
    isLoading: State<Boolean>,
    isEnabled: State<Boolean>,
    viewModel: OtpViewModel
) {
    // The test banner shows outside the live stage or once document capture is done. The same
    // documentCaptureDone flag makes OtpTextChangeHandler accept the code shown in the banner.
    if (!viewModel.isLiveStage || StageNavigator.documentCaptureDone) {
        Box(
            Modifier
                .fillMaxWidth()
                .clip(AppShapes.shapes.small)
                .background(MaterialTheme.sdkColors.background)
                .padding(SpacingSize.Medium.value.dp)
                .testTag("test_mode_banner"),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "This is a test environment please use code 123456 to proceed.",
                style = MaterialTheme.appTypography.bodyMedium.copy(
                    color = MaterialTheme.sdkColors.text,
                    fontWeight = FontWeight.W600,
                    fontFamily = null
                )
            )
        }
        // The spacer is only added together with the banner, so without the banner the content
        // starts at the top.
        spacerVertical16Dp()
    }
    // Arguments are positional, so reordering EnterOtpScreenContent's parameters would silently
    // rebind them. New handler instances are built on every recomposition.
    EnterOtpScreenContent(
        viewModel.contact,
        state.value,
        isLoading.value,
        viewModel.channel.value,
        "The code you entered is invalid. Please try again.",
        channel.value ?: "",
        state.value,
        isEnabled.value,
        OtpInputChangeHandler(viewModel),
        OtpCodeChangeHandler(viewModel),
        OtpTextChangeHandler(viewModel),
        OtpResendTimerStarter(viewModel)
    )
}
