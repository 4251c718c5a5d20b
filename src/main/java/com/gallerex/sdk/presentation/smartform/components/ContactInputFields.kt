package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent

/** Phone number with its country code, as the OTP contact screen asks for it. */
@Composable
internal fun PhoneInputField(
    modifier: Modifier = Modifier,
    label: String,
    phone: String,
    initialCountryCode: String,
    helperText: String?,
    required: Boolean,
    isInvalid: Boolean,
    onCountryChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
) = PhoneNumberWithCountryCode(
    modifier = modifier,
    title = label,
    text = phone,
    countryCode = initialCountryCode,
    subtitle = helperText,
    countryCodeSelectable = true,
    isError = isInvalid,
    updateCountryCode = onCountryChange,
    onValueChange = onPhoneChange,
)

/** Email address field validated by the given component's format. */
@Composable
internal fun EmailInputField(
    modifier: Modifier = Modifier,
    label: String,
    email: String,
    helperText: String?,
    component: QuestionItemComponent,
    isRequired: Boolean,
    isInvalid: Boolean,
    enabled: Boolean,
    onEmailChange: (String) -> Unit,
) = SingleLineTextField(
    modifier = modifier,
    title = label,
    text = email,
    hint = helperText,
    componentDetails = component,
    isRequired = isRequired,
    isError = isInvalid,
    enabled = enabled,
    unusedLong = 0L,
    tint = null,
    onValueChange = onEmailChange,
)
