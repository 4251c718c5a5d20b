/*
 * Preview that renders RouterLoadingScreen with a background.
 */
package com.gallerex.sdk.presentation.smartform.router

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun RouterCardItemPreview() {
    RouterLoadingScreen()
}
