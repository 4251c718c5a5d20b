/*
 * Copies each emitted uploads map into the session repository, which must be a SmartFormSession
 * for the cast to succeed.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.smartform.session.SmartFormSession
import kotlinx.coroutines.flow.FlowCollector

internal class UploadsCollector(private val viewModel: SmartFormViewModel) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(uploads: Map<String, Any?>) {
        (viewModel.sessionRepository as SmartFormSession).uploads = uploads
    }
}
