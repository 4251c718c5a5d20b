package com.gallerex.sdk.presentation.documentcheckloading

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.dialog.NoInternetConnectionDialog
import com.gallerex.sdk.presentation.documentcheckloading.viewmodel.DocumentCheckLoadingViewModel
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Document check step: submits the step (or goes on when the flow is finished) while messages cycle. An error the
 * step stored ends the flow when it is not for the user; a lost connection opens the no-internet dialog.
 */
@Composable
internal fun DocumentCheckLoadingScreen(
    viewModel: DocumentCheckLoadingViewModel?,
    messages: List<String>?,
    defaultText: String?,
) {
    // A null view model means the one scoped to the current entry.
    val model = viewModel ?: viewModel<DocumentCheckLoadingViewModel>()
    // Null messages fall back to the two default loading messages.
    val lines = messages ?: listOf(
        stringResource(R.string.cc_doc_check_loading_message_1),
        stringResource(R.string.cc_doc_check_loading_message_2),
    )
    val text = defaultText ?: stringResource(R.string.cc_loading)
    val appContext = LocalContext.current.applicationContext
    val index = remember { mutableStateOf(0) }
    // Runs the submission once per entry into composition. The job gets the application context,
    // not the activity.
    LaunchedEffect(Unit) { DocumentCheckLaunchJob(model, appContext) }
    // Keyed on the message list, so a different list restarts the cycling.
    LaunchedEffect(lines) { LoadingIndexTicker(lines, index) }
    // The cast needs the composition's context to be an Activity; any other context throws here.
    val error = ErrorMapper.showErrorIfNotDisplayable(model.uiState.value.error as? ScreenError, LocalContext.current as Activity)
    // The dialog shows only when the mapper returns a connectivity error. A null result shows
    // nothing.
    if (error?.errorCode == GalleRexErrorCode.Connectivity) NoInternetConnectionDialog()
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        CircularProgressIndicator(color = getLocalSdkColors(MaterialTheme).primary)
        LoadingMessageText(lines, text)(index.value)
    }
}
