/*
 * Sends the shared EidReadyData.instance event to the view model's onEvent each time it is
 * invoked.
 */
package com.gallerex.sdk.presentation.eid.ui

import com.gallerex.sdk.presentation.eid.viewdata.EidReadyData
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class CancelActionLambda(
    private val viewModel: EidViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(EidReadyData.instance)
    }

}
