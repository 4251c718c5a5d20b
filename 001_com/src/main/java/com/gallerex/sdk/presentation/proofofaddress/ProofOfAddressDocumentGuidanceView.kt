/*
 * Builds the proof-of-address document guidance screen from ProofOfAddressDocumentViewModel state,
 * and wires a disk picker whose chosen file is decoded, stored in the shared proof-of-address use
 * cases and then routed onward as a DISK capture. The title and buttons come from the
 * DocumentTypeLabel held in the state's data. When upload is allowed, the primary button opens the
 * picker and the secondary one starts live capture; otherwise only live capture is offered.
 * InfoSection and MainImage supply the trailing guidance rows and the leading guide picture.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.composable.AnimatedColumn
import com.gallerex.sdk.presentation.common.composable.AspectRatioRestrictedContentPlaceholder
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.GuidanceInfoItemView
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.disk.decodeBitmapOrRenderPdf
import com.gallerex.sdk.presentation.common.disk.pickImageFromDisk

@Composable
internal fun ProofOfAddressDocumentGuidanceView() {
    val viewModel: ProofOfAddressDocumentViewModel = viewModel()
    // A null uri is written to the view model state as a NoDiskAccess error, and no navigation
    // happens.
    val launcher = pickImageFromDisk { uri: Uri? ->
        if (uri == null) {
            viewModel.updateState(
                error = CommonError(
                    errorCode = GalleRexErrorCode.NoDiskAccess,
                    errorMessage = "cant load image from disk",
                )
            )
        } else {
            // Any exception from decoding or storing produces the same NoDiskAccess error, so a
            // failed file never reaches navigation.
            try {
                val context = AppContextHolder.appContext
                val bitmap = decodeBitmapOrRenderPdf(context, uri)
                // The bitmap is stored before navigateFromImageSource runs, so it is already in
                // place when the DISK route is taken.
                UseCaseProvider.proofOfAddressStageUseCases.value.setProofOfAddressResultBitmap.setBitmap(bitmap)
                viewModel.navigateFromImageSource(resultImageSource = CaptureSource.DISK)
            } catch (_: Exception) {
                viewModel.updateState(
                    error = CommonError(
                        errorCode = GalleRexErrorCode.NoDiskAccess,
                        errorMessage = "cant load image from disk",
                    )
                )
            }
        }
    }
    val state = viewModel.uiState.value
    // This is an unchecked cast of the view data set in the view model's init. While data is null,
    // the title is empty and only live capture is offered. A value of another type would throw
    // ClassCastException.
    val documentTypeLabel = state.data as DocumentTypeLabel?
    val title = documentTypeLabel?.let {
        stringResource(R.string.cc_proof_of_address_document_upload_screen_title)
            .format(stringResource(it.nameResId))
    }.orEmpty()
    // visible and showProgress both follow isLoading, and action receives state.documentModel
    // unchanged.
    UserActionScreenView(
        title = title,
        onClick = OnBackButtonReference(viewModel),
        trailingContent = { InfoSection() },
        leadingContent = { MainImage() },
        visible = state.isLoading,
        primaryButton = if (documentTypeLabel?.allowUpload == true) ButtonSettings(
            buttonTextResId = R.string.cc_place_holder,
            onClick = UploadImageLambda2(launcher)
        ) else ButtonSettings(
            buttonTextResId = R.string.cc_take_picture, onClick = LiveCaptureLambda(viewModel)
        ),
        secondaryButton = if (documentTypeLabel?.allowUpload == true) ButtonSettings(
            buttonTextResId = R.string.cc_take_picture,
            onClick = LiveCaptureLambda(viewModel)
        ) else null,
        action = state.documentModel,
        showProgress = state.isLoading,
    )
}

/**
 * Supplies two rows to AnimatedColumn, each with the same info icon: first the cutoff row from
 * CaptureGuidanceSlotThree, then the tablet row.
 */
@Composable
internal fun InfoSection() {
    AnimatedColumn(content = listOf({
        CaptureGuidanceSlotThree()
    }, {
        GuidanceInfoItemView(
            Modifier,
            listOf(
                IconLayerItem(R.drawable.common_borders_info_item_icon, null)
            ),
            0,
            stringResource(R.string.cc_upload_guide_tablet_label_yellow)
        )
    },))
}

/**
 * The guide picture sits inside an aspect-ratio-restricted placeholder, and its null
 * contentDescription makes accessibility services skip it.
 */
@Composable
internal fun MainImage() {
    AspectRatioRestrictedContentPlaceholder {
        Image(
            painter = painterResource(R.drawable.common_borders_borders_guide_document_guide),
            contentDescription = null,
        )
    }
}
