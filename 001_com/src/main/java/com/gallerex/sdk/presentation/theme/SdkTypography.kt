/*
 * Holds eight text styles; the no-argument constructor fills them with AppTypography heading and
 * body styles at fixed sizes.
 */
package com.gallerex.sdk.presentation.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

data class SdkTypography(

    val header: TextStyle,
    val title: TextStyle,
    val bodyHeader: TextStyle,
    val body: TextStyle,
    val body1: TextStyle,
    val bodySmall: TextStyle,
    val instructions: TextStyle,
    val button: TextStyle
) {
    /**
     * Sizes in order: header 20sp, title 32sp, bodyHeader 16sp, body 16sp, body1 16sp normal
     * italic in AppTypography.fontFamily, bodySmall 13sp, instructions and button both 18sp
     * headings.
     */
    constructor() : this(
        AppTypography.headingStyle(fontSize = 20.sp),
        AppTypography.headingStyle(fontSize = 32.sp),
        AppTypography.headingStyle(fontSize = 16.sp),
        AppTypography.bodyStyle(fontSize = 16.sp),
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Italic,
            fontFamily = AppTypography.fontFamily
        ),
        AppTypography.bodyStyle(fontSize = 13.sp),
        AppTypography.headingStyle(fontSize = 18.sp),
        AppTypography.headingStyle(fontSize = 18.sp)
    )
}
