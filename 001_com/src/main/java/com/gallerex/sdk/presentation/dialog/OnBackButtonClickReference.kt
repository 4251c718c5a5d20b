/*
 * Adapts the receiver's onBackButtonClick method into a plain no-argument function value.
 */
package com.gallerex.sdk.presentation.dialog

import com.gallerex.sdk.presentation.common.BaseViewModel

class OnBackButtonClickReference(private val receiver: BaseViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onBackButtonClick()
    }
}
