/*
 * Works as a Boolean function that is true when the given lazy list can still scroll forward or
 * backward.
 */
package com.gallerex.sdk.presentation.customerinfo

import androidx.compose.foundation.lazy.LazyListState

class IsListScrollable (private val listState : LazyListState) : () -> Boolean {
    override fun invoke(): Boolean {
        return listState.canScrollForward || listState.canScrollBackward
    }
}
