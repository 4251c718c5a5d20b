/*
 * Composes the NFC guidance screen and starts the chip read from it. NfcCaptureGuidanceView gets
 * the shared NfcViewModel and logs the guidance stage once. It then works out the retry count and
 * the theme colours and registers a launcher whose result goes to NfcCallbackHandler.
 * UserActionScreenView shows InfoSection and MainImage through the two guidance lambdas, and
 * offers the start button only while the screen state is not completed.
 */
package com.gallerex.sdk.presentation.nfc

import android.app.Activity

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.LaunchedEffect

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.gallerex.sdk.R
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.presentation.common.composable.ActionButtonConfig
import com.gallerex.sdk.presentation.common.composable.InfoChipItem
import com.gallerex.sdk.presentation.common.composable.InfoChips
import com.gallerex.sdk.presentation.common.composable.LottieAnimationImage
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.nfc.viewmodels.NfcViewModel
import com.gallerex.sdk.presentation.theme.themeColors

@Composable
internal fun NfcCaptureGuidanceView() {
    // Throws when no ViewModelStoreOwner is present in composition, instead of building a view
    // model without one.
    val viewModel = LocalViewModelStoreOwner.current?.let {
        viewModel<NfcViewModel>(
            viewModelStoreOwner = it
        )
    }
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val screenState by viewModel.screenState
    // The cast throws if the composition's context is not an Activity.
    val activity: Activity = LocalContext.current as Activity
    // Keyed on Unit, so the stage and screen event are logged once when the screen enters
    // composition, not on each recomposition.
    LaunchedEffect(Unit) {
        NfcGuidanceViewedTracker(viewModel).track()
    }
    // Remembered across recompositions and shared with the start action, which sets it and clears
    // it around the launch.
    val isRequested = remember { mutableStateOf(false) }
    // Colours are passed as ARGB ints widened to Long so they can travel as activity extras.
    val primaryColor = MaterialTheme.themeColors.primaryColor.toArgb().toLong()
    val primaryTextColor = MaterialTheme.themeColors.primaryTextColor.toArgb().toLong()

    // Configured NFC retries first, then the remote capture attempts, else 3
    val retryCount = with(AppDependencies.documentUseCases.resolveAppSettings) {
        // Reads each repository's current settings value during composition. For example,
        // nfcRetries null and documentCaptureAttempts 5 gives 5, and both null gives 3.
        localRepository.settings.value.nfcRetries
        ?: remoteRepository.settings.value.documentCaptureAttempts
            ?.toInt() ?: 3
    }
    // Built anew on each recomposition; rememberLauncherForActivityResult forwards results to the
    // latest onResult lambda, so the current handler receives them.
    val callbackHandler = NfcCallbackHandler(
        viewModel = viewModel,
        activity = activity
    )
    val launcher = rememberLauncherForActivityResult(
        contract = NfcCaptureActivityContract(retryCount, primaryColor, primaryTextColor),
        onResult = { callbackHandler.handleCallback(it) })


    UserActionScreenView(
        title = stringResource(id = R.string.cc_nfc_capture_guidance_screen_title),
        closeAction = NfcCloseAction(viewModel),
        itemChips = NfcGuidanceLambdaOne,
        userActionContent = NfcGuidanceLambdaTwo,
        mainActionButton = when {
            // Once the capture is completed, the main button is dropped and only the title,
            // content and close action remain.
            !screenState.isCompleted -> {
                ActionButtonConfig(
                    onClick = NfcStartCaptureAction(isRequested, viewModel, launcher),
                    textStringResId = R.string.cc_nfc_capture_guidance_main_action_button_text
                )
            }

            else -> null
        }
    )
}

@Composable
internal fun InfoSection() {
    val captureGuidanceViewItem = InfoChipItem(
        R.drawable.nfc_capture_guidance_info_item,
        null
    )
    val captureGuidanceItemText =
        stringResource(id = R.string.cc_nfc_capture_guidance_item_chip_info_text)
    // One chip with the NFC drawable, shown with the chip info text.
    InfoChips(
        null,
        listOf(captureGuidanceViewItem),
        0,
        captureGuidanceItemText
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun MainImage() {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.anim_nfc_guidance
        )
    )
    val color =
        MaterialTheme.themeColors.primaryColor.toArgb()
    // Recolours the passport layer and the strokes of two shape layers with the theme primary
    // colour, so the animation follows the host theme. The "**" matches every descendant of each
    // named layer.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = color,
            keyPath = *arrayOf("passport", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.STROKE_COLOR,
            value = color,
            keyPath = *arrayOf("Shape Layer 8", "**")
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.STROKE_COLOR,
            value = color,
            keyPath = *arrayOf("Shape Layer 9", "**")
        ),
    )
    LottieAnimationImage(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        composition = composition,
        dynamicProperties = dynamicProperties
    )
}
