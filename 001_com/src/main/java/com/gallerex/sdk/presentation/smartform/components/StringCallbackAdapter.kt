/*
 * Adapts a String callback by forwarding each value to it unchanged.
 */
package com.gallerex.sdk.presentation.smartform.components

class StringCallbackAdapter(val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(value)
    }
}
