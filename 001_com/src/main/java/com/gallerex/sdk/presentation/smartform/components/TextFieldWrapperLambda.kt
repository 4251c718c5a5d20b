/*
 * Returns a composable lambda that renders PhoneNumberWithCountryCode, forwarding every text,
 * state and icon argument in the same order without changing any of them.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun TextFieldWrapperLambda(modifier: Modifier, title: String, hint: String, prefix: String, suffix: String, supportingText: String, enabled: Boolean, readOnly: Boolean, leadingIcon: (String) -> Unit, trailingIcon: (String) -> Unit): @Composable () -> Unit = {
    PhoneNumberWithCountryCode(modifier, title, hint, prefix, suffix, supportingText, enabled, readOnly, leadingIcon, trailingIcon)
}
