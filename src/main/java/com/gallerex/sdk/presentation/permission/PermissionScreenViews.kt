package com.gallerex.sdk.presentation.permission

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.common.composable.AspectRatioRestrictedContentPlaceholder
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemLayout
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView

/** Permission screens: main image, info rows, main action and cancel, as in the compiled views. */
@Composable
internal fun PermissionScreen(
    viewModel: BaseViewModel,
    title: Int,
    mainImage: @Composable () -> Unit,
    infoRows: List<@Composable () -> Unit>,
    mainActionText: Int,
    mainAction: () -> Unit,
) {
    // The state is read on every recomposition, so the error check and the loading flag follow the
    // current state.
    val state = viewModel.uiState.value
    // The cast needs the composition's context to be an Activity; any other context throws.
    ErrorMapper.showErrorIfNotDisplayable(state.error as? ScreenError, LocalContext.current as Activity)
    // The secondary button is always Cancel, which runs ResetFlowLambda. Back uses the view
    // model's back handler.
    UserActionScreenView(
        title = stringResource(title),
        onClick = viewModel::onBackButtonClick,
        leadingContent = { AspectRatioRestrictedContentPlaceholder(mainImage) },
        trailingContent = { infoRows.forEach { it() } },
        primaryButton = ButtonSettings(buttonTextResId = mainActionText, onClick = mainAction),
        secondaryButton = ButtonSettings(buttonTextResId = R.string.cc_cancel, onClick = ResetFlowLambda(viewModel)),
        action = state.currentDocument,
        visible = state.isLoading,
    )
}

/**
 * Camera permission screen. It sends its analytics once per entry into composition.
 */
@Composable
fun PermissionCameraScreenView() {
    val viewModel: PermissionViewModel2 = viewModel()
    LaunchedEffect(Unit) { CameraPermissionAnalyticsTask(viewModel)(this) }
    PermissionScreen(
        viewModel, R.string.cc_permission_screen_title, CameraMainImageLambda, listOf(CameraInfoLambda, CameraNoticeLambda),
        R.string.cc_permission_camera_main_action_button_text, NavigateOnStageLambda(viewModel),
    )
}

/**
 * Microphone permission screen. Unlike the camera screen, it starts no analytics effect.
 */
@Composable
fun PermissionMicScreenView() {
    val viewModel: SelfieVideoPermissionViewModel = viewModel()
    PermissionScreen(
        viewModel, R.string.cc_permission_microphone_dialog_title, MicMainImageLambda, listOf(MicInfoLambda, MicNoticeLambda),
        R.string.cc_permission_mic_main_action_button_text, SelfieVideoNavigationLambda(viewModel),
    )
}

/**
 * Microphone info row. Like the notice row below, it uses the default image description and stays
 * private to this file.
 */
private val MicInfoLambda: @Composable () -> Unit = {
    InfoItemLayout(Modifier, listOf(IconLayerItem(R.drawable.common_microphone_icon, null)), R.string.cc_image_default_content_description, stringResource(R.string.cc_permission_item_mic_info_text))
}

private val MicNoticeLambda: @Composable () -> Unit = {
    InfoItemLayout(Modifier, listOf(IconLayerItem(R.drawable.common_user_alert_info_item_icon, null)), R.string.cc_image_default_content_description, stringResource(R.string.cc_permission_item_mic_notice_info_text))
}
