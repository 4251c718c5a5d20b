package com.gallerex.sdk.presentation.documentcheckloading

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
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/** The check screen's spinner and cycling messages, without its step. */
@Composable
fun DocumentCheckLoading(modifier: Modifier?, messages: List<String>) {
    // The index starts at 0 and survives recomposition. The ticker advances it.
    val index = remember { mutableStateOf(0) }
    // Keyed on messages, so a new list restarts the ticker.
    LaunchedEffect(messages) { LoadingIndexTicker(messages, index) }
    // A null modifier means a plain Modifier.
    Column((modifier ?: Modifier).fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        CircularProgressIndicator(color = getLocalSdkColors(MaterialTheme).primary)
        LoadingMessageText(messages, stringResource(R.string.cc_loading))(index.value)
    }
}
