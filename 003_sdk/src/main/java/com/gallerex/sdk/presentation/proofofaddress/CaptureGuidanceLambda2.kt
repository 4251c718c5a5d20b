/*
 * Exposes MainImage as a ColumnScope composable lambda so it can be placed inside a column.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val captureGuidanceLambda2: @Composable ColumnScope.() -> Unit = { MainImage() }
