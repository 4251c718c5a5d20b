/*
 * Shows the user-info guidance row for the proof-of-address document. It has a single icon layer
 * that pairs the user drawable with a null second argument, and it passes a plain Modifier and 0
 * unchanged.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.GuidanceInfoItemView

@Composable
fun UserInfoGuidanceContent() {
    GuidanceInfoItemView(
        Modifier,
        listOf(
            IconLayerItem(
                R.drawable.common_user_item_icon,
                null
            )
        ),
        0,
        stringResource(R.string.cc_proof_of_address_document_guidance_item_user_info_text)
    )
}
