/*
 * Draws the OTP contact-entry screen: a title and subtitle, then a phone field with country code
 * or an email field chosen by viewModel.selectedType, then a countdown error line while a resend
 * is pending. Displayed values arrive as State objects from the caller. Edits flow back by writing
 * viewModel.input or countryCodeState and calling resetTimerOnPhoneChange and isInputInvalid. Both
 * input branches read the same enabledState, and resendPending drives both the email field's
 * resetBoundary and the error line.
 */
package com.gallerex.sdk.presentation.otp

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.presentation.common.composable.CommonTitleText
import com.gallerex.sdk.presentation.common.composable.SubTitleText
import com.gallerex.sdk.presentation.common.composable.spacerVertical8Dp
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.otp.viewmodel.OtpContactViewModel
import com.gallerex.sdk.presentation.smartform.components.PhoneNumberWithCountryCode
import com.gallerex.sdk.presentation.smartform.components.SingleLineTextField
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.sdkColors

/**
 * Holds the focus manager, the view model and the states the screen reads. inputValueState and
 * enabledState are typed MutableState but are only read in this class, so their values are changed
 * by whoever built it.
 */
class OtpVerificationContent(
    private val focusManager: FocusManager,
    private val viewModel: OtpContactViewModel,
    private val secondaryValueState: State<String>,
    private val inputValueState: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
    private val retryCountdownState: State<String>,
) {
    /**
     * Declared as an extension on ColumnScope, so a caller must already be inside a column scope,
     * such as within a Column, to invoke it; the receiver is not used beyond that.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(SpacingSize.Medium.value.dp)
                    .pointerInput(Unit) {
                        // pointerInput is keyed on Unit, so this gesture block starts once and is
                        // not restarted on recomposition. Any tap inside the padded column goes to
                        // a ClearFocusHandler built from focusManager.
                        detectTapGestures(
                            onTap = ClearFocusHandler(focusManager),
                        )
                    },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Fills the cc_otp_title format with the phone label when selectedType is PHONE and
            // with the email label for every other type.
            val title =
                stringResource(
                    R.string.cc_otp_title,
                    stringResource(
                        if (
                            viewModel.selectedType.value == ContactType.PHONE
                        ) {
                            R.string.cc_phone_number
                        } else {
                            R.string.cc_email_address
                        },
                    ),
                )
            CommonTitleText(
                Modifier.testTag("otp_title"),
                title,
                alignment = TextAlign.Start,
            )

            spacerVertical8Dp()
            val subtitle = stringResource(R.string.cc_otp_request_subtitle)

            SubTitleText(
                Modifier.testTag("otp_subtitle"),
                subtitle,
                TextAlign.Start,
            )

            spacerVertical8Dp()
            // Each branch shadows the outer title with its own field title. Reading the states
            // through by subscribes this composition to their changes.
            if (viewModel.selectedType.value == ContactType.PHONE) {
                val title = stringResource(R.string.cc_otp_phone_input_title)
                val inputValue by inputValueState
                val secondaryValue by secondaryValueState
                val description = stringResource(R.string.cc_otp_phone_input_description)
                val enabled by enabledState
                // inputValue and secondaryValue are passed positionally as the third and fourth
                // arguments. Picking a country code writes countryCodeState and resets the timer.
                // Typing writes input, resets the timer, then calls isInputInvalid with the type
                // read before the write and discards its result.
                PhoneNumberWithCountryCode(
                    modifier = Modifier.testTag("otp_phone_input"),
                    title = title,
                    inputValue,
                    secondaryValue,
                    description = description,
                    isShowErrorMessage = true,
                    enabled = enabled,
                    onCountryCodeSelected = { code ->
                        viewModel.countryCodeState.value = code
                        viewModel.resetTimerOnPhoneChange()
                    },
                    onTextChanged = { updatedPhone ->
                        val type = viewModel.selectedType.value
                        viewModel.input.value = updatedPhone
                        viewModel.resetTimerOnPhoneChange()
                        viewModel.isInputInvalid(type)
                    },
                )
            } else {
                val title = stringResource(R.string.cc_otp_email_input_title)
                val inputValue by inputValueState
                val description = stringResource(R.string.cc_otp_email_input_description)
                // Describes the field as an email input with an email-shaped regex pattern and no
                // separate validation format. It is built anew each time this branch recomposes,
                // since it is not remembered.
                val component =
                    QuestionItemComponent(
                        type = ComponentType.EMAIL,
                        numberFormat = "",
                        inputFormat =
                            QuestionItemComponentFormat(
                                type = ComponentFormat.EMAIL,
                                pattern = "^[\\w-\\.]+@([\\w-]+\\.)+[\\w-]{2,4}\$",
                            ),
                        inputValidationFormat = null,
                    )

                val enabled by enabledState
                // resetBoundary is false exactly while a resend is pending and true otherwise. The
                // change callback follows the same write, reset and validate order as the phone
                // branch.
                SingleLineTextField(
                    modifier = Modifier.testTag("otp_email_input"),
                    title = title,
                    value = inputValue,
                    description = description,
                    component = component,
                    isShowErrorMessage = true,
                    enabled = enabled,
                    resetBoundary = !viewModel.resendPending.value,
                    onValueChanged = { updatedEmail ->
                        val type = viewModel.selectedType.value
                        viewModel.input.value = updatedEmail
                        viewModel.resetTimerOnPhoneChange()
                        viewModel.isInputInvalid(type)
                    },
                )
            }

            // Error message display
            if (viewModel.resendPending.value) {
                // Shown only while resendPending is true. The countdown string is inserted
                // unchanged into the too-many-attempts message, so its formatting comes from
                // whatever feeds retryCountdownState.
                val displayedSeconds = retryCountdownState.value
                val errorMessage =
                    stringResource(
                        id = R.string.cc_otp_too_many_attempts_retry_in,
                        displayedSeconds,
                    )

                Text(
                    text = errorMessage,
                    modifier =
                        Modifier
                            .padding(
                                top = SpacingSize.Medium.value.dp,
                                bottom = SpacingSize.Medium.value.dp,
                            )
                            .testTag("otp_error_text"),
                    color = MaterialTheme.sdkColors.error,
                    style = MaterialTheme.appTypography.errorText,
                )
            }
        }
    }
}
