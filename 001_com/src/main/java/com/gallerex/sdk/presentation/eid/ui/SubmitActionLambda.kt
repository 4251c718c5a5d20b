/*
 * Sends the SubmitAction object to the view model's onEvent each time it is invoked, with no
 * arguments taken.
 */
package com.gallerex.sdk.presentation.eid.ui

import com.gallerex.sdk.presentation.eid.viewdata.SubmitAction
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class SubmitActionLambda(
    private val viewModel: EidViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onEvent(SubmitAction)
    }

}
