/*
 * Shows one info row that pairs the user-alert icon with the document notice text from string
 * resources.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.InfoItem
import com.gallerex.sdk.presentation.common.composable.InfoItemList

private object DocumentNoticeLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The icon gets a null content description, and stringResource reads the text during
        // composition, so the row follows the current locale and configuration.
        InfoItemList(
            null,
            listOf(
                InfoItem(
                    iconRes = R.drawable.common_user_alert_info_item_icon,
                    contentDescription = null,
                ),
            ),
            0,
            stringResource(R.string.cc_permission_item_document_notice_info_text),
        )
    }
}
