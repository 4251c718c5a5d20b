package com.gallerex.sdk.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/** The credentials are stored and the API settings fetched: the flow can run. */
object AuthorizedState : ScreenState()

/**
 * A getter that returns LoadingState.Instance on each read, not a stored copy.
 */
val LoadingScreenState: ScreenState get() = LoadingState.Instance

/**
 * Ready means authorized: the credentials are stored and the API settings fetched.
 */
val ReadyScreenState: ScreenState get() = AuthorizedState

/** Shown in place of the flow when the SDK settings could not be updated. */
@Composable
fun SettingsErrorScreen() {
    // The 24 dp padding keeps the centered message off the screen edges.
    Box(modifier = Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.cc_server_error_instruction),
            color = MaterialTheme.getLocalSdkColors().primaryText,
            textAlign = TextAlign.Center,
        )
    }
}

/** 003's name for [SettingsErrorScreen]. */
@Composable
fun ErrorWithSettingsScreen() = SettingsErrorScreen()
