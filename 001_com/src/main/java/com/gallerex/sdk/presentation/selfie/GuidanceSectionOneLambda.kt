/*
 * Wraps CaptureGuidanceContent.GuidanceSectionOne as a stored lambda for column content slots.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val GuidanceSectionOneLambda: @Composable ColumnScope.() -> Unit = {
    CaptureGuidanceContent.GuidanceSectionOne()
}
