/*
 * Wraps DocumentAndCountrySelectorView in a composable function object for use as a content
 * lambda.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

internal class DocumentScreenRecompose(private val flags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentAndCountrySelectorView()
    }
}
