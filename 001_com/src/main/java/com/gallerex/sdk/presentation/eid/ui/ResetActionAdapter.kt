/*
 * Delegates each call to the wrapped ResetActionHandler, exposed as a plain () -> Unit.
 */
package com.gallerex.sdk.presentation.eid.ui

internal class ResetActionAdapter(
    private val resetAction: ResetActionHandler
) : () -> Unit {
    override fun invoke() {
        return resetAction.invoke()
    }

}
