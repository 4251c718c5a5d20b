/*
 * Renders the step where the user enters the phone number or email an OTP goes to, with the title
 * and input field chosen by the view model's otpTypeSelection. Each edit writes straight into view
 * model state and then calls resetOtpIfChanged. The Next button is enabled by canResend and turns
 * loading on. It then calls verifyOtp when the entry matches the contact held by StageNavigator,
 * and otherwise calls sendOtp, both in viewModelScope. A loader fades in and out, following
 * uiState's isLoading.
 */
package com.gallerex.sdk.presentation.otp

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator as LoadingIndicator
import com.gallerex.sdk.presentation.common.composable.SubTitleText as SubtitleText
import com.gallerex.sdk.presentation.common.composable.CommonTitleText as TitleText
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.composable.spacerVertical16Dp as VerticalSpacer
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.otp.viewmodel.OtpViewModel2
import com.gallerex.sdk.presentation.smartform.components.EmailInputField
import com.gallerex.sdk.presentation.smartform.components.PhoneInputField
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.appTypography as sdkTypography
import com.gallerex.sdk.utils.normalizePhoneForOtp
import kotlinx.coroutines.launch

@Composable
internal fun OTPVerification(
    viewModel: OtpViewModel2 = viewModel()
) {
    // Collected so the phone field recomposes when the country code changes; the click handler
    // reads countryCodeState.value directly instead.
    val selectedCountryCode by viewModel.countryCodeState.collectAsState()
    val focusManager = LocalFocusManager.current
    // canResend enables the Next button; countdownText fills the retry message shown while sending
    // is true.
    val canResend by viewModel.canResend.collectAsState()
    val countdownText by viewModel.countdownText.collectAsState()

    UserActionScreenView(
        onClick = { viewModel.onBackButtonClick() },
        leadingContent = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(SpacingSize.Medium.value.dp)
                    // Tapping outside the inputs dismisses the keyboard
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    }
            ) {
                // Title wording follows otpTypeSelection: PHONE puts the phone number label into
                // the title format, and any other value puts in the email address label.
                val otpTitle = if (viewModel.otpTypeSelection.value == OtpType.PHONE) {
                    stringResource(id = R.string.cc_otp_title, stringResource(id = R.string.cc_phone_number))
                } else {
                    stringResource(id = R.string.cc_otp_title, stringResource(id = R.string.cc_email_address))
                }
                TitleText(
                    modifier = Modifier.testTag("otp_title"),
                    text = otpTitle,
                    textAlign = TextAlign.Start
                )
                VerticalSpacer()
                SubtitleText(
                    modifier = Modifier.testTag("otp_subtitle"),
                    text = stringResource(id = R.string.cc_otp_request_subtitle),
                    textAlign = TextAlign.Start
                )

                VerticalSpacer()

                // In both input callbacks the new text is stored before resetOtpIfChanged and
                // validateInput run, so both see the edited value; a country change also resets
                // but does not revalidate.
                if (viewModel.otpTypeSelection.value == OtpType.PHONE) {
                    PhoneInputField(
                        modifier = Modifier.testTag("otp_phone_input"),
                        label = stringResource(id = R.string.cc_otp_phone_input_title),
                        phone = viewModel.inputText.value,
                        initialCountryCode = selectedCountryCode,
                        helperText = stringResource(id = R.string.cc_otp_phone_input_description),
                        required = true,
                        isInvalid = viewModel.inputInvalid.value,
                        onCountryChange = { selectedCountryCode ->
                            viewModel.countryCodeFlow.value = selectedCountryCode
                            viewModel.resetOtpIfChanged()
                        },
                        onPhoneChange = { newValue ->
                            val currentType = viewModel.otpTypeSelection.value
                            viewModel.inputText.value = newValue
                            viewModel.resetOtpIfChanged()
                            viewModel.validateInput(currentType)
                        }
                    )
                } else {
                    // The email field gets a QuestionItemComponent built inline on every
                    // recomposition, carrying the EMAIL format and a validation pattern; unlike
                    // the phone field, it is disabled while sending is true.
                    EmailInputField(
                        modifier = Modifier.testTag("otp_email_input"),
                        label = stringResource(id = R.string.cc_otp_email_input_title),
                        email = viewModel.inputText.value,
                        helperText = stringResource(id = R.string.cc_otp_email_input_description),
                        component = QuestionItemComponent(
                            componentType = ComponentType.EMAIL,
                            placeholder = "",
                            format = QuestionItemComponentFormat(
                                type = ComponentFormat.EMAIL,
                                validation = "^[\\w-\\.]+@([\\w-]+\\.)+[\\w-]{2,4}$",
                            ),
                            options = null
                        ),
                        isRequired = true,
                        isInvalid = viewModel.inputInvalid.value,
                        enabled = !viewModel.sending.value,
                        onEmailChange = { newValue ->
                            val currentType = viewModel.otpTypeSelection.value
                            viewModel.inputText.value = newValue
                            viewModel.resetOtpIfChanged()
                            viewModel.validateInput(currentType)
                        }
                    )
                }

                // While sending is true, the cc_otp_too_many_attempts_retry_in text, formatted
                // with the current countdownText, appears under the input.
                if (viewModel.sending.value) {
                    val text = stringResource(id = R.string.cc_otp_too_many_attempts_retry_in, countdownText)
                    Text(
                        modifier = Modifier
                            .padding(
                                top = SpacingSize.Medium.value.dp,
                                bottom = SpacingSize.Medium.value.dp
                            )
                            .testTag("otp_error_text"),
                        color = MaterialTheme.getLocalSdkColors().error,
                        style = MaterialTheme.sdkTypography.errorText,
                        text = text
                    )
                }
            }
        },
        primaryButton = ButtonSettings(
            buttonTextResId = R.string.cc_next,
            enabled = canResend,
            onClick = {
                val currenType = viewModel.otpTypeSelection.value
                if (viewModel.validateInput(currenType)) {
                    // The click continues only when validateInput returns false for the selected
                    // type; otherwise it stops here, before loading is turned on.
                    return@ButtonSettings
                }

                viewModel.setLoading(true)

                val phoneNumber = if (viewModel.otpType.value == OtpType.PHONE) {
                    // The number is built only when otpType is PHONE, a separate state from the
                    // otpTypeSelection that picks the field shown.
                    normalizePhoneForOtp(viewModel.countryCodeState.value, viewModel.inputText.value)
                } else {
                    null
                }

                val isSameOtpCredentials = when (viewModel.otpType.value) {
                    OtpType.EMAIL -> {
                        // Email counts as already requested when StageNavigator.returnRoute is
                        // null or equals the typed text exactly; for example, a stored value with
                        // a trailing space would not match, since no trimming or case folding is
                        // done.
                        val currentEmail = StageNavigator.returnRoute
                        currentEmail == null || viewModel.inputText.value == currentEmail
                    }

                    OtpType.PHONE -> {
                        val existingCountryCode = ""
                        // The stored number in fallbackRoute goes through normalizePhoneForOtp
                        // with existingCountryCode, while the entry was normalized with the
                        // selected country code, and the two results are compared.
                        val existingPhone = normalizePhoneForOtp(
                            existingCountryCode,
                            StageNavigator.fallbackRoute ?: ""
                        )
                        val currentPhone = StageNavigator.fallbackRoute
                        // A null or blank fallbackRoute is never a match, so the phone path then
                        // falls through to sending a new OTP.
                        !currentPhone.isNullOrBlank() && phoneNumber == existingPhone
                    }
                }

                if (isSameOtpCredentials) {
                    // resendPending is set before the coroutine starts, so any later tap that
                    // arrives while it stays set returns here instead of starting another
                    // verifyOtp.
                    if (viewModel.resendPending) {
                        return@ButtonSettings
                    }
                    viewModel.resendPending = true
                    // Launched in viewModelScope so verification is tied to the view model's
                    // lifetime rather than to this composition.
                    viewModel.viewModelScope.launch {
                        viewModel.verifyOtp()
                    }
                    return@ButtonSettings
                }

                viewModel.viewModelScope.launch {
                    // Otherwise a fresh OTP is requested, with phoneNumber holding the normalized
                    // number for PHONE and null for EMAIL.
                    viewModel.sendOtp(phoneNumber)
                }
            },
        ),
    )

    // For example, when isLoading turns false at full opacity, alpha takes 220 ms to fall from 1
    // to 0.
    val loaderAlpha by animateFloatAsState(
        targetValue = if (viewModel.uiState.value.isLoading) 1f else 0f,
        animationSpec = tween(durationMillis = 220),
        label = "otp_loader_alpha"
    )

    // The indicator stays composed during the fade-out and leaves composition only once alpha
    // reaches 0, not the moment loading ends.
    if (loaderAlpha > 0f) {
        LoadingIndicator(
            modifier = Modifier.alpha(loaderAlpha),
        )
    }
}
