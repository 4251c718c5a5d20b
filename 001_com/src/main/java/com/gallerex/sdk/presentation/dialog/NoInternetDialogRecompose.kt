/*
 * Wraps a call to CommonCancelVerificationDialog in a composable function object for use as a
 * content lambda.
 */
package com.gallerex.sdk.presentation.dialog

import androidx.compose.runtime.Composable

internal class NoInternetDialogRecompose(private val flags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CommonCancelVerificationDialog()
    }
}
