package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.presentation.common.composable.AnimatedColumn
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.disk.pickImageFromDisk
import com.gallerex.sdk.presentation.scanner.ScannerConfig

/** Document capture guidance (001 DocumentCaptureGuidanceKt.java): take a picture, or pick one when the scanner config allows. */
@Composable
fun DocumentScannerCaptureGuidanceView() {
    val viewModel: DocumentViewModel2 = viewModel()
    LaunchedEffect(Unit) { GuidanceAnalyticsSuspend(viewModel)(this) }
    val launcher = pickImageFromDisk(DiskImageLoader(viewModel))
    val state = viewModel.state.value
    val config = state.data as? ScannerConfig
    UserActionScreenView(
        title = stringResource(R.string.cc_document_capture_guidance_screen_title),
        onClick = { viewModel.onBackButtonClick() },
        leadingContent = { DocumentCaptureGuidanceInfoSection(this) },
        trailingContent = { DocumentCaptureGuidanceMainImage(this) },
        primaryButton = ButtonSettings(buttonTextResId = R.string.cc_take_picture, onClick = { DocumentViewModel2.setCaptureMethod("live"); viewModel.navigateToStage(CaptureSource.CAMERA) }),
        secondaryButton = if (config?.isPickerEnabled == true) ButtonSettings(buttonTextResId = R.string.cc_place_holder, onClick = {
            DocumentViewModel2.setCaptureMethod("upload")
            launcher.launch(Unit)
        }) else null,
        action = state.documentModel,
        visible = state.isLoading,
        fullScreen = true,
    )
}

/** The guidance items in order: cut-off, blur, reflections, whole document. */
@Composable
fun InfoSection() = AnimatedColumn(content = listOf({ DocumentCaptureCutoffGuidanceItem() }, { DocumentCaptureBlurGuidanceItem() },
    NoReflectionsGuidanceContent.none_content, CaptureGuidanceContent.none_content))
