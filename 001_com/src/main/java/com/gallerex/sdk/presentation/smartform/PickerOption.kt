/*
 * One picker entry: its stored value, its displayed label and optional leading text.
 */
package com.gallerex.sdk.presentation.smartform

data class PickerOption(
    val value: String,
    val label: String,
    val leading: String? = null
)
