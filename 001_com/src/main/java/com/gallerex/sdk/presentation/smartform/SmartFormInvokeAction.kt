/*
 * Adapts a DocumentPickAction into a plain () -> Unit by calling its invoke.
 */
package com.gallerex.sdk.presentation.smartform

internal class SmartFormInvokeAction(
    @JvmField val action: DocumentPickAction,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
