package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.AnimatedColumn
import com.gallerex.sdk.presentation.common.composable.AspectRatioRestrictedContentPlaceholder
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView

/** Guidance shown before the proof of address step, with a start button. */
@Composable
fun ProofOfAddressStepGuidanceView() {
    val viewModel: ProofOfAddressViewModel = viewModel()
    // Keyed on Unit, so guidance tracking runs once per entry into composition.
    LaunchedEffect(Unit) { TrackGuidanceSuspendLambda(viewModel)(this) }
    val screenState = viewModel.uiState.value
    // The arguments are positional, so their order must match UserActionScreenView's parameter
    // order exactly.
    UserActionScreenView(
        stringResource(R.string.cc_title_poa),
        DocumentBackButtonClickRef(viewModel),
        { ProofOfAddressMainImage() },
        { ProofOfAddressInfoSection() },
        false,
        ButtonSettings(buttonTextResId = R.string.cc_start, onClick = ProofOfAddressNavigationLambda(viewModel)),
        null,
        screenState.currentDocument,
        screenState.isLoading,
    )
}

@Composable
internal fun ProofOfAddressInfoSection() {
    // The three guidance blocks appear in this list order.
    AnimatedColumn(content = listOf({ UserInfoGuidanceContent() }, { RecentlyIssuedGuidanceContent() }, { HasFeaturesGuidanceContent() }))
}

@Composable
internal fun ProofOfAddressMainImage() {
    // The placeholder bounds the image's aspect ratio. The string resource is the image's
    // accessibility description.
    AspectRatioRestrictedContentPlaceholder {
        Image(painterResource(R.drawable.common_document_main_image), stringResource(R.string.cc_proof_of_address_document_guidance_main_image_content_description))
    }
}
