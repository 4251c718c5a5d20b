/*
 * Renders the proof-of-address guidance screen from the state of ProofOfAddressViewModel2 and
 * wires its buttons to handler objects built around that view model. The title fills a format
 * string with the selected document's name resource, while the info list and images come from
 * GuidanceContent. When the state allows upload, the primary button gets a handler holding the
 * image-source launcher, and the secondary button offers a retry picture action. Otherwise only
 * one take-picture fallback button is offered. The loading flag, flashlight state and flash button
 * visibility pass straight through from the view model state.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.ActionButton
import com.gallerex.sdk.presentation.common.composable.GuidanceScreen
import com.gallerex.sdk.presentation.common.composable.InfoCard
import com.gallerex.sdk.presentation.common.composable.MainImageContent
import com.gallerex.sdk.presentation.common.disk.rememberResultImageSourceLauncher

@Composable
internal fun ProofOfAddressDocumentGuidanceView() {
    val viewModel: ProofOfAddressViewModel2 = viewModel()
    // The launcher's callback is built on the same view model, so the results it receives are tied
    // to this screen's state.
    val resultImageSourceLauncher =
        rememberResultImageSourceLauncher(ResultImageSourceCallback(viewModel))

    val state = viewModel.state.value
    // screenState may be null, which gives an empty title and the non-upload button set below.
    val screenState = state.data

    val subtitle: String = getScreenTitle(screenState)

    // Despite its name, isEnabled holds the loading flag and is passed as isLoading.
    val isEnabled = state.isLoading
    GuidanceScreen(
        title = subtitle,
        navigateBackAction = NavigateBackAction(viewModel),
        informationList = GuidanceContent.informationList,
        mainImage = GuidanceContent.mainImage,
        isLoading = isEnabled,
        primaryAction =
            when (screenState?.isUploadAllowed == true) {
                // Upload allowed: the primary button uses TakePictureHandler with the launcher,
                // and the plain take-picture action moves to the secondary button.
                true ->
                    ActionButton(
                        textRes = R.string.cc_place_holder,
                        onClick =
                            TakePictureHandler(
                                viewModel,
                                resultImageSourceLauncher,
                            ),
                    )

                else ->
                    ActionButton(
                        textRes = R.string.cc_take_picture,
                        onClick = TakePictureFallback(viewModel),
                    )
            },
        secondaryAction =
            when (screenState?.isUploadAllowed == true) {
                // Only the upload case has a secondary button; otherwise null is passed.
                true ->
                    ActionButton(
                        textRes = R.string.cc_take_picture,
                        onClick = TakePictureRetryHandler(viewModel),
                    )

                else -> null
            },
        flashlightState = state.flashlightState,
        showFlashButton = state.showFlashButton,
    )
}

// Builds the screen title from the selected document type name, or an empty string
@Composable
private fun getScreenTitle(screenState: ProofOfAddressGuidanceState?): String =
    screenState?.let {
        // The document name fills the format string's placeholder; with null state, orEmpty
        // returns an empty string.
        String.format(
            stringResource(R.string.cc_proof_of_address_document_upload_screen_title),
            stringResource(it.documentNameRes),
        )
    }.orEmpty()

@Composable
internal fun InfoSection() {
    // Shows GuidanceContent's two info items in one card, first item before second.
    InfoCard(
        contentDone =
        listOf(
            GuidanceContent.firstInfoItem,
            GuidanceContent.secondInfoItem,
        ),
    )
}

@Composable
internal fun MainImage() {
    // Uses guidanceImage, which differs from the mainImage the screen passes to GuidanceScreen.
    MainImageContent(GuidanceContent.guidanceImage)
}
