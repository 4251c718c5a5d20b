/*
 * Callback taking a quality view model; invoking it does nothing but call
 * BaseViewModel.clearRejection.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.presentation.common.BaseViewModel

class HBackButtonNavReference(private val viewModel: DocumentQualityViewModel) : Function0<Unit> {
    override fun invoke() {
        BaseViewModel.clearRejection()
    }
}
