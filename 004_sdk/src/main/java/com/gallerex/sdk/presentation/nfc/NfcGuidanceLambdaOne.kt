/*
 * Column content slot for the guidance screen's chip area, rendering InfoSection.
 */
package com.gallerex.sdk.presentation.nfc

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val NfcGuidanceLambdaOne: @Composable ColumnScope.() -> Unit = {
    InfoSection()
}
