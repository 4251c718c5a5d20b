/*
 * Renders a six-cell one-time-code entry screen and keeps its cells in step with a view model.
 * EnterOtpScreen collects the view model's flows and passes their values to EnterOtpScreenContent,
 * together with handler objects built from the same view model; EnterOtpScreenContent lays out the
 * title, the cells, the error text and the resend controls. OtpInputRow keeps the cell contents in
 * its own list state, where a blank cell is a single space, and reports the joined code upward
 * after every edit. Code coming down from the parent is written back into the cells only when it
 * differs from that joined value, so the two do not keep feeding each other. fillOtpCells is the
 * shared path for bulk input, whether it comes from the parent or from SMS autofill.
 */
package com.gallerex.sdk.presentation.otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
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
import com.gallerex.sdk.presentation.common.composable.SubTitleText
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.composable.spacerVertical16Dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.otp.viewmodel.OtpViewModel
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography

@Composable
internal fun EnterOtpScreen(
    viewModel: OtpViewModel = viewModel()
) {
    val userInput = viewModel.contact
    val countdownText by viewModel.countdownText.collectAsState()
    val code by viewModel.otpInput.collectAsState()
    val canResend by viewModel.canResend.collectAsState()

    // The onClick callback given to UserActionScreenView clears the error flag and empties
    // otpInput. The empty code then reaches OtpInputRow, whose effect blanks every cell.
    UserActionScreenView(
        onClick = {
            viewModel.otpCode.value = false
            viewModel.otpInput.value = ""
        },
        leadingContent = {
            val hasError by viewModel.otpCode.collectAsState()

            EnterOtpScreenContent(
                userInput = userInput,
                otp = code,
                hasError = hasError,
                contactType = viewModel.channel.value,
                countdownText = countdownText,
                code = code,
                canResend = canResend,
                updateOtp = OtpInputChangeHandler(viewModel),
                onOtpChange = OtpCodeChangeHandler(viewModel),
                onSubmit = OtpTextChangeHandler(viewModel),
                onResendCodeClick = OtpResendTimerStarter(viewModel)
            )
        }
    )
}

/**
 * otp and code receive the same value from EnterOtpScreen. code keys the auto-submit effect and
 * otp fills the cells. Every handler parameter is invoked with the joined code string, except
 * onResendCodeClick, which takes no argument.
 */
@Composable
fun EnterOtpScreenContent(
    userInput: String,
    otp: String,
    hasError: Boolean,
    contactType: ContactType,
    errorText: String = "The code you entered is invalid. Please try again.",
    countdownText: String,
    code: String,
    canResend: Boolean,
    updateOtp: OtpInputChangeHandler,
    onOtpChange: OtpCodeChangeHandler,
    onSubmit: OtpTextChangeHandler,
    onResendCodeClick: OtpResendTimerStarter
) {
    val focusManager = LocalFocusManager.current

    // PHONE uses the phone-number label, and every other ContactType falls back to the
    // email-address label.
    val contactTypeText =
        if (contactType == ContactType.PHONE) {
            stringResource(R.string.cc_otp_title, stringResource(R.string.cc_phone_number))
        } else {
            stringResource(R.string.cc_otp_title, stringResource(R.string.cc_email_address))
        }

    // The effect restarts each time code changes and cancels the previous run.
    // OtpAutoSubmitCoroutine receives the latest code along with the update, change and submit
    // handlers.
    LaunchedEffect(code) {
        OtpAutoSubmitCoroutine(code, updateOtp, onOtpChange, onSubmit)
    }

    Column(
        modifier = Modifier.fillMaxSize().then(
            Modifier.padding(SpacingSize.Medium.value.dp))
            .verticalScroll(rememberScrollState())
            .pointerInput(Unit) {
                // Tapping outside the input cells hides the keyboard
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {
        CommonTitleText(
            modifier = Modifier
                .padding(bottom = SpacingSize.Large.value.dp)
                .testTag("enter_title"),
            text = contactTypeText,
            color = getLocalSdkColors(MaterialTheme).titleText,
            textAlign = TextAlign.Start
        )

        SubTitleText(
            modifier = Modifier.testTag("enter_subtitle"),
            text = stringResource(R.string.cc_otp_submit_subtitle, userInput),
            textAlign = TextAlign.Start
        )

        spacerVertical16Dp()

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Each cell edit calls updateOtp first and then onOtpChange, both with the code after
            // blanks have been stripped.
            OtpInputRow(
                length = 6,
                code = otp,
                onOtpChange = { value ->
                    updateOtp(value)
                    onOtpChange(value)
                },
                onSubmit = onSubmit
            )
        }

        spacerVertical16Dp()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingSize.Large.value.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isError is never passed to OtpInputRow, so the cells keep their default border even
            // while this message shows.
            if (hasError) {
                Text(
                    text = errorText,
                    modifier = Modifier
                        .padding(bottom = SpacingSize.Medium.value.dp)
                        .testTag("enter_error_text"),
                    color = getLocalSdkColors(MaterialTheme).errorText,
                    style = getLocalSdkTypography(MaterialTheme).caption
                )
            }

            // While canResend is false, the countdown text replaces the clickable resend link.
            if (canResend) {
                Text(
                    text ="Didn't receive a code?",
                    modifier = Modifier
                        .clickable {
                            onResendCodeClick()
                        }
                        .testTag("enter_resend_link"),
                    style = getLocalSdkTypography(MaterialTheme).body.copy(
                        color = getLocalSdkColors(MaterialTheme).primary,
                        textDecoration = TextDecoration.Underline
                    )
                )
            } else {
                Text(
                    text = "Resend code in $countdownText",
                    modifier = Modifier
                        .padding(bottom = SpacingSize.Large.value.dp)
                        .testTag("enter_timer_text"),
                    style = getLocalSdkTypography(MaterialTheme).body.copy(
                        color = getLocalSdkColors(MaterialTheme).primary
                    )
                )
            }
        }
    }
}

/**
 * Each of the length cells is a single-character text field. Typing moves focus forward, clearing
 * a cell moves it back, and a backspace on an empty cell also erases the previous cell. Every cell
 * is registered as an SMS one-time-code autofill target, and any autofill value is spread across
 * all the cells.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OtpInputRow(
    length: Int = 6,
    code: String,
    onOtpChange: (String) -> Unit,
    onSubmit: OtpTextChangeHandler,
    isError: Boolean = false
) {
    val autofill = LocalAutofill.current
    val autofillTree = LocalAutofillTree.current
    // The cells are seeded from code only on first composition. For example, code "12" with length
    // 6 gives ["1","2"," "," "," "," "]. Later changes to code arrive through the LaunchedEffect
    // below.
    val digits = remember {
        mutableStateOf(
            List(length) { index ->
                code.getOrNull(index)?.toString()?.takeIf { it.isNotEmpty() } ?: " "
            }
        )
    }
    // autofillEvent turns true once any cell has been laid out. autofillFill holds the focus state
    // reported by the latest focus change. Together they decide when autofill is requested.
    val autofillEvent = remember { mutableStateOf(false) }
    val autofillFill = remember { mutableStateOf(false) }
    // Holds the latest autofill value until the next onValueChange, so that the text field's echo
    // of the fill can be recognised and ignored.
    var autofillJob by remember { mutableStateOf("") }

    val focusRequesters = remember {
        List(length) { FocusRequester() }
    }

    // After an edit inside this row, onOtpChange sends the joined code back as code, and it then
    // equals digits.joinOtp(), so nothing is rewritten. Only values that differ, such as a reset
    // to "" or new text from the parent, change the cells.
    LaunchedEffect(code) {
        if (code != digits.joinOtp()) {
            if (code.isEmpty()) {
                digits.value = List(length) { " " }
            } else {
                fillOtpCells(
                    length = length,
                    onOtpChange = onOtpChange,
                    onSubmit = onSubmit,
                    focusRequesters = focusRequesters,
                    digits = digits,
                    text = code
                )
            }
        }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        repeat(length) { index ->
            val autofillNode = remember(index) {
                // The node is remembered per index, so its id stays stable for the
                // DisposableEffect below. A fill into any cell goes through fillOtpCells, which
                // distributes the value over all the cells and can auto-submit it.
                AutofillNode(
                    autofillTypes = listOf(
                        AutofillType.SmsOtpCode,
                    ),
                    onFill = { incoming ->
                        autofillJob = incoming
                        fillOtpCells(
                            length = length,
                            onOtpChange = onOtpChange,
                            onSubmit = onSubmit,
                            focusRequesters = focusRequesters,
                            digits = digits,
                            text = incoming
                        )
                    }
                )
            }
            // Keyed on Unit, so each cell registers its node once and removes it by id when the
            // cell leaves composition.
            DisposableEffect(Unit) {
                autofillTree += autofillNode
                onDispose {
                    autofillTree.children.remove(autofillNode.id)
                }
            }
            // Trimming turns the blank marker " " into "", so an empty cell shows no text.
            val displayChar = digits.value[index].trim().ifEmpty { "" }
            val colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = getLocalSdkColors(MaterialTheme).primary,
                backgroundColor = getLocalSdkColors(MaterialTheme).background,
                cursorColor = getLocalSdkColors(MaterialTheme).accent,
                focusedBorderColor = getLocalSdkColors(MaterialTheme).accent,
                unfocusedBorderColor = getLocalSdkColors(MaterialTheme).border,
                disabledBorderColor = getLocalSdkColors(MaterialTheme).border,
                errorBorderColor = getLocalSdkColors(MaterialTheme).errorBorder
            )
            val textStyle = LocalTextStyle.current.copy(
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            // Only the last cell shows Done on the keyboard, and every other cell shows Next.
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (index == length - 1) ImeAction.Done else ImeAction.Next
            )
            // joinOtp drops blanks, so a gap shortens the code. For example, ["1","
            // ","3","4","5","6"] joins to "13456", whose length of 5 means nothing is submitted.
            // Submission happens only when all cells hold a digit.
            val keyboardActions = KeyboardActions(
                onDone = {
                    val otp = digits.joinOtp()
                    if (otp.length == length) {
                        onSubmit(otp)
                    }
                },
            )
            OutlinedTextField(
                value = displayChar,
                onValueChange = { value ->
                    // A value equal to the cell's content right after an autofill is the echo of that fill
                    if (autofillJob.isNotEmpty() && value == displayChar) {
                        autofillJob = ""
                    } else {
                        autofillJob = ""
                        // Only the first digit of the field's new value is kept. For example, "a7"
                        // becomes "7", and "35" becomes "3".
                        val text = value.filter { it.isDigit() }.take(1)
                        val newDigits = digits.value.toMutableList()
                        newDigits[index] = if (text.isEmpty()) " " else text
                        digits.value = newDigits
                        onOtpChange(digits.joinOtp())

                        // An emptied cell moves focus to the previous cell, and a filled cell
                        // moves it to the next one. The first and last cells keep focus at their
                        // ends.
                        if (text.isEmpty() && index > 0) {
                            focusRequesters[index - 1].requestFocus()
                        } else if (!text.isEmpty() && index < length - 1) {
                            focusRequesters[index + 1].requestFocus()
                        }
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequesters[index])
                    .onGloballyPositioned { coordinates ->
                        autofillNode.boundingBox = coordinates.boundsInWindow()
                        // The bounds are refreshed on every layout so the autofill service knows
                        // where the field is. A request is re-sent only while the field is
                        // focused.
                        autofillEvent.value = true
                        if (autofillFill.value) {
                            autofill?.requestAutofillForNode(autofillNode)
                        }
                    }
                    .onFocusChanged { focusState ->
                        autofillFill.value = focusState.isFocused
                        // A request is made only when the field gains focus after layout. Losing
                        // focus cancels any pending autofill for this node.
                        if (focusState.isFocused && autofillEvent.value) {
                            autofill?.requestAutofillForNode(autofillNode)
                        } else {
                            autofill?.cancelAutofillForNode(autofillNode)
                        }
                    }
                    .onPreviewKeyEvent { event ->
                        // Backspace on an empty cell clears the previous one and moves back
                        if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace &&
                            index > 0 && digits.value[index].isBlank()
                        ) {
                            // Both this cell and the previous one are blanked. For example, with
                            // "12" entered and focus on the empty cell 2, a backspace clears "2",
                            // moves focus to cell 1 and reports "1".
                            val newDigits = digits.value.toMutableList()
                            newDigits[index] = " "
                            newDigits[index - 1] = " "
                            digits.value = newDigits
                            focusRequesters[index - 1].requestFocus()
                            onOtpChange(digits.joinOtp())
                            // Returning true consumes the key event, so the text field does not
                            // handle this backspace a second time.
                            true
                        } else {
                            false
                        }
                    }
                    .testTag("otp_cell_$index"),
                textStyle = textStyle,
                isError = isError,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                maxLines = 1,
                shape = AppShapes.shapes.medium,
                colors = colors
            )
        }
    }
}

/**
 * Concatenates the cells and removes the blank markers. For example, ["1"," ","3"] becomes "13",
 * so positions are not preserved.
 */
internal fun MutableState<List<String>>.joinOtp(): String {
    return this.value.joinToString(separator = "").replace(" ", "")
}

/**
 * Writes up to length digits from text into the cells starting at the first cell, reports the
 * joined code, and submits it when every cell is filled and autoSubmit is true. Finally it focuses
 * the first empty cell, or the last cell when all are full.
 */
internal fun fillOtpCells(
    length: Int,
    onOtpChange: (String) -> Unit,
    onSubmit: OtpTextChangeHandler,
    focusRequesters: List<FocusRequester>,
    digits: MutableState<List<String>>,
    text: String,
    autoSubmit: Boolean = true
) {
    val clean = text.filter(Char::isDigit).take(length)
    // When text holds no digits the function returns at once, leaving the cells, the focus and the
    // callbacks untouched.
    if (clean.isEmpty()) return

    // The new list is built from scratch, so cells beyond the incoming digits become blank rather
    // than keeping older input.
    val newDigits = MutableList(length) { " " }
    for (i in clean.indices) newDigits[i] = clean[i].toString()

    digits.value = newDigits
    onOtpChange(digits.joinOtp())

    if (clean.length == length && autoSubmit) {
        onSubmit(digits.joinOtp())
    }
    // For example, "12-34" with length 6 becomes "1234" and focuses index 4. Six digits would be
    // capped to index 5.
    focusRequesters[
        clean.length.coerceAtMost(length - 1)
    ].requestFocus()
}
