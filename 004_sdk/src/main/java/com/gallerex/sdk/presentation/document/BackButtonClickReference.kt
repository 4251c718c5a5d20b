/*
 * Wraps a back action as a no-argument function that navigates back through BaseViewModel.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.presentation.common.BaseViewModel

internal class BackButtonClickReference(private val receiver: DocumentScannerViewModel) :
    Function0<Unit> {
    override fun invoke() {
        BaseViewModel.navigateBack()
    }

}
