/*
 * A sheet callback that ignores both the picker and the result callback.
 */
package com.gallerex.sdk.presentation.smartform

object NoOpSheetCallback : (Picker, (Any?) -> Unit) -> Unit {
    override fun invoke(picker: Picker, callback: (Any?) -> Unit) = Unit
}
