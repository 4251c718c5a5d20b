/*
 * Set callback that accepts any set and does nothing with it.
 */
package com.gallerex.sdk.presentation.eid.ui

object IgnoreSetCallback : (Set<*>) -> Unit {
    override fun invoke(set: Set<*>) {
        // No-op
    }
}
