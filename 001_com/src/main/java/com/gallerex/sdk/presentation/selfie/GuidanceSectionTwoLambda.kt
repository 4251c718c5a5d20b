/*
 * Wraps CaptureGuidanceContent.GuidanceSectionTwo as a stored lambda for column content slots.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val GuidanceSectionTwoLambda: @Composable ColumnScope.() -> Unit = {
    CaptureGuidanceContent.GuidanceSectionTwo()
}
