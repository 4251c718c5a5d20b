/*
 * Renders the eID flow by collecting the view model's screen status and choosing one screen per
 * status, while also publishing the hosting activity to EidAuthManager. A timeout status shows
 * scheme selection wired to a submit event. Started, paused and progress statuses each show their
 * own screen, a retry status hands control back to the view model, and an idle status offers a
 * close button that resets it. The remaining composables build the unavailable screen and an error
 * alert that appears only when given a message.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.eid.EidAuthManager
import com.gallerex.sdk.presentation.common.composable.ShowAlert
import com.gallerex.sdk.presentation.common.composable.AspectRatioRestrictedContentPlaceholder
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.eid.viewdata.EidFinishedStatus
import com.gallerex.sdk.presentation.eid.viewdata.EidIdleStatus
import com.gallerex.sdk.presentation.eid.viewdata.EidPausedStatus
import com.gallerex.sdk.presentation.eid.viewdata.EidProgressStatus
import com.gallerex.sdk.presentation.eid.viewdata.EidRetryStatus
import com.gallerex.sdk.presentation.eid.viewdata.EidStartedStatus
import com.gallerex.sdk.presentation.eid.viewdata.EidTimeoutStatus
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

@Composable
fun EidCaptureGuidanceView(
    viewModel: EidViewModel = viewModel(),
) {
    val screenStatus = viewModel.screen.collectAsState().value
    val context = LocalContext.current
    // Only a ComponentActivity is stored; for any other kind of context EidAuthManager keeps
    // whatever activity it held before, and this check runs again on every recomposition.
    if (context is ComponentActivity) {
        EidAuthManager.currentActivity = context
    }

    // Branches mix type checks with equality against shared instances; a status that matches none
    // of them renders nothing.
    when (screenStatus) {
        is EidTimeoutStatus -> {
            SelectEidScreen(
                viewModel.schemes,
                { viewModel.onEvent(com.gallerex.sdk.presentation.eid.viewdata.SubmitAction) },
                viewModel
            )
        }

        is EidStartedStatus -> {
            AadhaarOtpVerificationScreen()
        }

        is EidFinishedStatus -> {
            // Passing null makes EIDErrorToast draw nothing here.
            EIDErrorToast(null)
        }

        EidPausedStatus.instance -> {
            AadhaarVerificationScreen()
        }

        is EidProgressStatus -> {
            EidAuthScreen()
        }

        is EidRetryStatus -> {
            // Keyed on Unit, the effect runs once when this branch enters composition and is not
            // restarted by later retry statuses while the branch stays shown.
            LaunchedEffect(Unit) {
                viewModel.onRetry(screenStatus)
            }
        }

        EidIdleStatus.instance -> {
            EidUnavailableScreen(onClose = { viewModel.reset() })
        }

        else -> {}
    }
}

@Composable
fun MainImage() {
    AspectRatioRestrictedContentPlaceholder {
        Image(
            painter = painterResource(R.drawable.cc_eid_unavailable),
            contentDescription = null
        )
    }
}

// Shows nothing when there is no message.
@Composable
fun EIDErrorToast(message: String?) {
    if (!message.isNullOrEmpty()) {
        Box(modifier = Modifier.padding(horizontal = AppShapes.scaledDp(16))) {
            ShowAlert(
                stringResource(R.string.cc_something_s_gone_wrong),
                message, {}
            )
        }
    }
}

@Composable
fun EidUnavailableScreen(onClose: () -> Unit) {
    // The click wrapper is remembered per onClose, so a new lambda is made only when onClose
    // changes.
    UserActionScreenView(
        stringResource(R.string.cc_eid_screen_title),
        onClose,
        { MainImage() },
        primaryButton = ButtonSettings(
            buttonTextResId = R.string.cc_eid_unavailable_close_button,
            onClick = remember(onClose) { { onClose() } }
        )
    )
}
