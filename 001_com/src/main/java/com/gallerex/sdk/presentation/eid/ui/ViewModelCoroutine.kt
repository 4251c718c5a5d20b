/*
 * Pairs an EidViewModel with a nullable retry status behind a suspend run method; retryStatus is a
 * constructor parameter only and is never stored.
 */
package com.gallerex.sdk.presentation.eid.ui

import com.gallerex.sdk.presentation.eid.viewdata.EidRetryStatus
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class ViewModelCoroutine(
    private val viewModel: EidViewModel,
    retryStatus: EidRetryStatus?
) {
    suspend fun run() {
        throw NullPointerException()
    }
}
