/*
 * Forwards the size of each emitted list downstream, so an empty list emits 0.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ListSizeCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) = downstream.emit(value.size)
}
