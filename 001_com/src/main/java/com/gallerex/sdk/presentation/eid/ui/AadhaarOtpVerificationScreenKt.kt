/*
 * Builds a six-cell one-time-code entry screen fed by an EidViewModel.
 * AadhaarOtpVerificationScreen collects the model's code, timer, error and loading flows and
 * passes them to EnterOtpScreenContent, which lays out the headings, the cell row and a resend
 * area. OtpInputRow keeps its own list of one-character cells, with a space standing for an empty
 * cell, and reconciles that list with the incoming code through fillOtpFromPaste whenever the two
 * differ. Typed, autofilled and key events in the cells go to separate handler objects that share
 * the cell list, the focus requesters and the callbacks.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.CommonTitleText
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.composable.spacerVertical16Dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
fun AadhaarOtpVerificationScreen(
    viewModel: EidViewModel = viewModel(),
) {
    // Each collected value recomposes the screen when its flow emits, so the cells, error text,
    // countdown and enabled state follow the model directly.
    val otp by viewModel.otpInput.collectAsState()
    val timer by viewModel.timer.collectAsState()
    val otpError by viewModel.otpError.collectAsState()
    val loading by viewModel.loading.collectAsState()

    // submitKey is always empty here, so the forwarding effect in EnterOtpScreenContent never
    // fires from this screen. canResend is true only when the timer text is empty: "" shows the
    // resend link, and any other text such as "0:30" shows the countdown.
    UserActionScreenView(
        onClick = AadhaarOtpBackHandler(viewModel),
        title = "",
        trailingContent = {
            EnterOtpScreenContent(
                otp = otp,
                hasError = otpError,
                countdown = timer,
                submitKey = "",
                canResend = timer.isEmpty(),
                updateOtp = OtpChangeHandler(viewModel),
                onOtpChange = OtpChangeHandler(viewModel),
                onSubmit = OtpValidationHandler(viewModel),
                onResendCodeClick = { viewModel.startEidFlow() }
            )
        },
        enabled = !loading,
    )
}

/**
 * Renders the code entry body. The default message is shown only while hasError is true.
 */
@Composable
fun EnterOtpScreenContent(
    otp: String,
    hasError: Boolean,
    message: String = "The code you entered is invalid. Please try again.",
    countdown: String,
    submitKey: String,
    canResend: Boolean,
    updateOtp: (String) -> Unit,
    onOtpChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
    onResendCodeClick: () -> Unit
) {
    // Fixes the number of cells; OtpInputRow sizes its cell and focus lists from this value.
    val otpLength = 6
    val focusManager = LocalFocusManager.current
    // Runs on first composition and again each time submitKey changes. A non-empty key that
    // differs from the current code is pushed through updateOtp, onOtpChange and onSubmit in that
    // order. For example, key "482913" with otp "" sends "482913" to all three, while a key equal
    // to otp does nothing.
    LaunchedEffect(submitKey) {
        if (submitKey.isNotEmpty() && submitKey != otp) {
            updateOtp(submitKey)
            onOtpChange(submitKey)
            onSubmit(submitKey)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = SpacingSize.Medium.value.dp)
            .verticalScroll(rememberScrollState())
            .pointerInput(Unit) {
                // A tap anywhere on the scrolling column clears focus, so no cell stays focused
                // after tapping outside the row.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleText(
            text = stringResource(R.string.cc_we_just_sent_you_an_sms),
            textAlign = TextAlign.Start
        )
        Text(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(R.string.cc_otp_submit_subtitle),
            color = MaterialTheme.getLocalSdkColors().textPrimary,
            textAlign = TextAlign.Start,
            style = MaterialTheme.appTypography.body
        )
        spacerVertical16Dp()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Cell edits reach both updateOtp and onOtpChange through one
            // CountryCodeChangeHandler, while onSubmit is passed through unchanged.
            OtpInputRow(
                length = otpLength,
                otp = otp,
                onOtpChange = CountryCodeChangeHandler(updateOtp, onOtpChange),
                onSubmit = onSubmit
            )
        }
        spacerVertical16Dp()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingSize.Large.value.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The error line appears only while hasError is set; its test tag lets UI tests find
            // it.
            if (hasError) {
                Text(
                    modifier = Modifier
                        .padding(bottom = SpacingSize.Medium.value.dp)
                        .testTag("enter_error_text"),
                    text = message,
                    color = MaterialTheme.getLocalSdkColors().error,
                    style = MaterialTheme.appTypography.label
                )
            }
            // The resend link and the countdown exclude each other. In
            // AadhaarOtpVerificationScreen, tapping the link calls startEidFlow on the model.
            if (canResend) {
                Text(
                    modifier = Modifier
                        .clickable { onResendCodeClick.invoke() }
                        .testTag("enter_resend_link"),
                    text = "Didn't receive a code?",
                    style = MaterialTheme
                        .appTypography
                        .bodySmall
                        .copy(
                            color = MaterialTheme.getLocalSdkColors().onSurface,
                            textDecoration = TextDecoration.Underline
                        )
                )
            } else {
                Text(
                    modifier = Modifier
                        .padding(bottom = SpacingSize.Large.value.dp)
                        .testTag("enter_timer_text"),
                    text = "Resend code in $countdown",
                    style = MaterialTheme
                        .appTypography
                        .bodySmall
                        .copy(color = MaterialTheme.getLocalSdkColors().onSurface)
                )
            }
        }
    }
}

/**
 * Draws length outlined cells side by side and keeps them in step with otp, autofill and keyboard
 * input. isError only changes border colours, and it defaults to false.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OtpInputRow(
    length: Int,
    otp: String,
    onOtpChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
    isError: Boolean = false
) {
    val autofill = LocalAutofill.current
    val autofillTree = LocalAutofillTree.current
    // There is one pair of focus flags for the whole row, not one per cell. Every cell's bounds
    // updater and focus handler reads and writes the same pair.
    val rootHasFocus = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }
    // This single string state is shared by the autofill fill handler and every cell's change
    // handler.
    val autofillRect = remember { mutableStateOf("") }
    // The cells are computed once, from otp at first composition. Missing positions become a
    // space, so otp "12" with length 6 gives ["1","2"," "," "," "," "]. Later otp changes reach
    // the cells only through the effect below.
    val digits = remember {
        mutableStateOf(
            List(length) { index ->
                otp.getOrNull(index)?.toString()?.takeIf { it.isNotEmpty() } ?: " "
            }
        )
    }
    // One requester per cell, created once. Like the cell list, it keeps the size that length had
    // at first composition.
    val focusRequesters = remember { List(length) { FocusRequester() } }
    // Runs whenever otp changes. If otp differs from the joined cells, it is spread over the cells
    // again; once the callbacks report the joined value back, the check matches and the effect
    // stops. An otp with no digits leaves the cells as they were, because fillOtpFromPaste ignores
    // it.
    LaunchedEffect(otp) {
        if (otp != digits.joinOtpCells()) {
            fillOtpFromPaste(length, onOtpChange, onSubmit, focusRequesters, digits, otp)
        }
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        repeat(length) { index ->
            val smsAutofillNode = remember(index) {
                // Each cell registers its own SMS-code autofill node, remembered per index. All of
                // these nodes fill through a handler that shares the row's cell list and focus
                // requesters.
                AutofillNode(
                    autofillTypes = listOf(AutofillType.SmsOtpCode),
                    onFill = OtpDigitsHandler(
                        length,
                        autofillRect,
                        onOtpChange,
                        onSubmit,
                        focusRequesters,
                        digits
                    )
                )
            }
            // Keyed on Unit, so registration runs once when the cell enters composition, and its
            // dispose part runs when the cell leaves.
            DisposableEffect(Unit, effect = AutofillNodeRegistration(autofillTree, smsAutofillNode))
            // Trimming turns the placeholder space into "", so an empty cell shows no text and no
            // stray space.
            val digit = digits.value[index].trim()
            // Each cell takes an equal share of the row width via weight. Every cell but the last
            // offers Next on the keyboard, and the last offers Done, which goes to
            // OtpKeyboardActionHandler.
            OutlinedTextField(
                value = digit,
                onValueChange = OtpInputChangeHandler(
                    index,
                    onOtpChange,
                    length,
                    focusRequesters,
                    onSubmit,
                    autofillRect,
                    digits
                ),
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequesters[index])
                    .onGloballyPositioned(
                        AutofillBoundsUpdater(
                            smsAutofillNode,
                            rootHasFocus,
                            isFocused,
                            autofill
                        )
                    )
                    .onFocusChanged(
                        FocusAutofillHandler(
                            isFocused,
                            rootHasFocus,
                            autofill,
                            smsAutofillNode
                        )
                    )
                    .onPreviewKeyEvent(
                        OtpBackspaceKeyHandler(
                            index,
                            onOtpChange,
                            focusRequesters,
                            digits
                        )
                    )
                    .testTag("otp_cell_$index"),
                textStyle = LocalTextStyle.current.copy(
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                ),
                isError = isError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (index == length - 1) ImeAction.Done else ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onDone = OtpKeyboardActionHandler(length, onSubmit, digits)
                ),
                singleLine = true,
                maxLines = 1,
                shape = AppShapes.shapes.medium,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = MaterialTheme.getLocalSdkColors().onSurface,
                    backgroundColor = MaterialTheme.getLocalSdkColors().surface,
                    cursorColor = MaterialTheme.getLocalSdkColors().primary,
                    focusedBorderColor = MaterialTheme.getLocalSdkColors().primary,
                    unfocusedBorderColor = MaterialTheme.getLocalSdkColors().outline,
                    disabledBorderColor = MaterialTheme.getLocalSdkColors().outline,
                    errorBorderColor = MaterialTheme.getLocalSdkColors().errorBorder
                )
            )
        }
    }
}

// Helper functions
fun MutableState<List<String>>.joinOtpCells(): String =
    this.value.joinToString(separator = "").replace(" ", "") // keep only real digits

// Spreads the digits of the given text over the cells, reports the result and moves focus
fun fillOtpFromPaste(
    length: Int,
    onOtpChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
    focusRequesters: List<FocusRequester>,
    digits: MutableState<List<String>>,
    text: String
) {
    // Non-digits are dropped before truncating, so "48-29 13 77" with length 6 becomes "482913".
    val onlyDigits = text.filter { it.isDigit() }.take(length)
    // Text without digits changes nothing and calls no callback.
    if (onlyDigits.isNotEmpty()) {
        // A fresh list of placeholders clears any cell beyond the new digits. "48" therefore
        // leaves cells two to five empty even if they held digits before.
        val newList = MutableList(length) { " " }
        onlyDigits.forEachIndexed { i, ch -> newList[i] = ch.toString() }
        digits.value = newList
        // The reported value is the joined cells without placeholders, which is exactly
        // onlyDigits.
        onOtpChange(digits.joinOtpCells())
        // onSubmit fires only when every cell is filled.
        if (onlyDigits.length == length) onSubmit(digits.joinOtpCells())
        // Focus moves to the cell after the last filled one, capped at the final index. Two digits
        // focus index 2, and six digits give min(6, 5) = 5.
        focusRequesters[(onlyDigits.length + 0).coerceAtMost(length - 1)].requestFocus()
    }
}

/**
 * Exposes a string state's value as a read-write text property; getting and setting go straight to
 * value.
 */
var MutableState<String>.text: String
    get() = value
    set(value) {
        this.value = value
    }
