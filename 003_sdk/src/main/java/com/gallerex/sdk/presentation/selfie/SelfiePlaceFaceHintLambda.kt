/*
 * Shows the place-your-face-inside-the-oval hint as an InfoItemList holding a single user icon
 * item.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.InfoItem
import com.gallerex.sdk.presentation.common.composable.InfoItemList

internal object SelfiePlaceFaceHintLambda {
    /**
     * Arguments go positionally: null first, then one InfoItem with no color, then 0, then the
     * localized hint text from resources.
     */
    @Composable
    operator fun invoke() =
        InfoItemList(
            null,
            listOf(
                InfoItem(
                    drawableResId = R.drawable.common_user_item_icon,
                    color = null,
                ),
            ),
            0,
            stringResource(R.string.cc_place_your_face_inside_the_oval),
        )
}
