/*
 * Composable function object that renders InfoView for the index captured at construction.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

internal class DocumentContentRecompose(private val index: Int, private val flags: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InfoView(index)
    }
}
