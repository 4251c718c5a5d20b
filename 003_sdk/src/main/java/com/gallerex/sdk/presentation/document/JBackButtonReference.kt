/*
 * Callback built from a DocumentViewModel whose only effect is BaseViewModel.clearRejection.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.presentation.common.BaseViewModel

class JBackButtonReference(private val viewModel: DocumentViewModel) : Function0<Unit> {
    override fun invoke() {

        BaseViewModel.clearRejection()
    }
}
