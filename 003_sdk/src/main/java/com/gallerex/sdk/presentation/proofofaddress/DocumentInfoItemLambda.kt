/*
 * Holds a composable lambda that draws one guidance row: a single icon layer built from the shared
 * document info-item drawable, with the localized text about clearly showing the document resolved
 * through stringResource.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.GuidanceInfoItemView

internal val documentInfoItemLambda: @Composable () -> Unit = {
    GuidanceInfoItemView(
        Modifier,
        listOf(
            IconLayerItem(
                R.drawable.common_document_info_item_icon,
                null
            )
        ),
        0,
        stringResource(id = R.string.cc_the_photo_should_clearly_show_your_document)
    )
}
