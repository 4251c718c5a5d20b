/*
 * No-argument composable lambda that draws MainImage as content.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable

internal class PreviewWrapper : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MainImage()
    }
}
