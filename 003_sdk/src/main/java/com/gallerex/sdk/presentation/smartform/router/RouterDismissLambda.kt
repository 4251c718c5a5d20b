/*
 * Callback that dismisses through BaseViewModel.dismiss when invoked.
 */
package com.gallerex.sdk.presentation.smartform.router

import com.gallerex.sdk.presentation.common.BaseViewModel

class RouterDismissLambda(router: RouterViewModel)
    : () -> Unit {
    override fun invoke() {
        BaseViewModel.dismiss()
    }
}
