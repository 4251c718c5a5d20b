/*
 * Wraps the NoInternetConnectionDialog call in a composable function object, so it can be passed
 * wherever a content lambda is expected.
 */
package com.gallerex.sdk.presentation.dialog

import androidx.compose.runtime.Composable

internal class ButtonContentRecompose(private val flags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoInternetConnectionDialog()
    }
}
