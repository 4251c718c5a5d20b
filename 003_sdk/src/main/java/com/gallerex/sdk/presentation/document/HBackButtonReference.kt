/*
 * Callback taking a quality view model whose single effect, on each call, is
 * BaseViewModel.clearRejection.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.presentation.common.BaseViewModel

class HBackButtonReference(private val viewModel: DocumentQualityViewModel) : Function0<Unit> {
    override fun invoke() {

        BaseViewModel.clearRejection()
    }
}
