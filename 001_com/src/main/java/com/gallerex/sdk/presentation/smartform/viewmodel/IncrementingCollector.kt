/*
 * Forwards each emitted integer downstream increased by one, so 0 becomes 1.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class IncrementingCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = downstream.emit(value + 1)
}
