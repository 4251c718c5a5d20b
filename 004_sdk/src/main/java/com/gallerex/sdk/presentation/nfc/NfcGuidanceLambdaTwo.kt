/*
 * Column content slot for the guidance screen's main area, rendering the animation from MainImage.
 */
package com.gallerex.sdk.presentation.nfc

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val NfcGuidanceLambdaTwo: @Composable ColumnScope.() -> Unit = {
    MainImage()
}
