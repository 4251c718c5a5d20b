/*
 * Places InfoSection in the caller's column and adds nothing else.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.MicPrimerContent() {
    InfoSection()
}
