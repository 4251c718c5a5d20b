/*
 * Each call passes the text to onTextChanged first and then calls onComplete.
 */
package com.gallerex.sdk.presentation.addresscapture

private class TextChangeHandler(
    private val onTextChanged: (String) -> Unit,
    private val onComplete: () -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        onTextChanged(text)
        onComplete()
    }
}
