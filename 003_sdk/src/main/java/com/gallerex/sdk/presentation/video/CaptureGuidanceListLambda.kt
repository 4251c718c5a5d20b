/*
 * Composable content that draws an info list holding one item with the common user icon and passes
 * the localized cc_list_item_actions string to InfoItemList. When the flag test passes and the
 * composer is skipping, it skips its group instead, so the string is not looked up. One shared
 * instance serves all callers.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.InfoItem
import com.gallerex.sdk.presentation.common.composable.InfoItemList

internal class CaptureGuidanceListLambda : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 11) == 2 && p1.skipping) p1.skipToGroupEnd()
        else InfoItemList(
            null,
            listOf(InfoItem(R.drawable.common_user_item_icon, null)),
            0,
            stringResource(R.string.cc_list_item_actions, p1, 0),
            p1,
            0
        )
    }

    companion object {

        val instance = CaptureGuidanceListLambda()
    }
}
