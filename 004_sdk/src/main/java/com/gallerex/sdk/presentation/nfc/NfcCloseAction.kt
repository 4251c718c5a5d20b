/*
 * A close-button callback object that exits the NFC flow through the view model when invoked.
 */
package com.gallerex.sdk.presentation.nfc

import com.gallerex.sdk.presentation.nfc.viewmodels.NfcViewModel

internal class NfcCloseAction(private val viewModel: NfcViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.exitFlow()
    }

}
