/*
 * Returns true for every sheet value, accepting any state change unconditionally.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material3.SheetValue

internal object SheetValueAcceptAll : (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean = true
}
