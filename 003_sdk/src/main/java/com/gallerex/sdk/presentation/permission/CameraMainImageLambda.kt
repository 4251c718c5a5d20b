/*
 * Draws the camera primer's main illustration as a square image whose size follows the available
 * height.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.ContentImage

internal object CameraMainImageLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // fillMaxHeight takes the full height offered by the parent, and aspectRatio 1.0 asks for
        // a square, so the width follows the height when the width constraints allow it; for
        // example, a 200 dp tall slot gives a 200 by 200 dp image.
        ContentImage(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(
                    ratio = 1.0f,
                    matchHeightConstraintsFirst = false,
                ),
            iconRes = R.drawable.permission_camera_main_image,
            contentDescriptionRes = R.string.cc_permission_camera_main_image_content_description,
        )
    }
}
