package com.gallerex.sdk.presentation.eid.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.gallerex.sdk.domain.eid.EidScheme
import com.gallerex.sdk.presentation.eid.viewdata.EidRetryStatus
import com.gallerex.sdk.presentation.eid.viewdata.SubmitAction
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel
import kotlinx.coroutines.coroutineScope

/** What the eID screens ask of [EidViewModel], done by the screens' own handlers. */
fun EidViewModel.onAuthResult(result: ActivityResult) = EidAuthResultHandler(this).invoke(result)

/**
 * The URL goes into a fresh state holder. coroutineScope waits for the launch to finish before
 * this returns.
 */
suspend fun EidViewModel.openAuthUrl(context: Context, url: String, launcher: ManagedActivityResultLauncher<Intent, *>) =
    coroutineScope { LaunchEidAuth(mutableStateOf<String?>(url), this@openAuthUrl, context, launcher).invoke(this) }

fun EidViewModel.onSchemeSelected(scheme: EidScheme, context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) =
    EidSchemeClickHandler(scheme, this, context, launcher).invoke()

/**
 * Every retry restarts the eID flow from the start, whatever the status.
 */
fun EidViewModel.onRetry(status: EidRetryStatus) = startEidFlow()

/**
 * Sends the same back event as AadhaarOtpBackHandler.
 */
fun EidViewModel.reset() = onEvent(SubmitAction)

val EidViewModel.aadhaarState get() = _aadhaarInput

fun EidViewModel.updateAadhaarNumber(value: TextFieldValue) = TextValueChangeListener(AadhaarInputFilter(this)).invoke(value)
