/*
 * Draws the document primer's main illustration as a square image whose size follows the available
 * height.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.ContentImage

private object DocumentMainImageLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // fillMaxHeight takes the full height offered by the parent, and aspectRatio 1.0 asks for
        // a square, so the width follows the height when the width constraints allow it; for
        // example, a 150 dp tall slot gives a 150 by 150 dp image.
        ContentImage(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(
                    ratio = 1.0f,
                    matchHeightConstraintsFirst = false,
                ),
            iconRes = R.drawable.common_document_main_image,
            contentDescriptionRes = R.string.cc_permission_document_main_image_content_description,
        )
    }
}
