/*
 * Forwards the size of each received list downstream, so an empty list emits 0.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SizeCollector(private val downstream: FlowCollector<Int>) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        downstream.emit(value.size)
    }
}
