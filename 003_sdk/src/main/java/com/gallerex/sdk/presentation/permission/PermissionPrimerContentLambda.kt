/*
 * Builds the primer body as a top-aligned, start-aligned column with two info rows: a camera row
 * and then a shield row. Each row's text comes from a string resource id held in strings. The
 * column exposes the given content description through a CameraDescriptionSemantics instance,
 * which is created again only when that description changes. The ColumnScope argument is never
 * read, and Column is called directly instead.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.InfoItem
import com.gallerex.sdk.presentation.common.composable.InfoItemList

/**
 * Primer body: a column of info rows driven by [strings], described to accessibility
 * services by [contentDescription].
 */
private class PermissionPrimerContentLambda(
    private val contentDescription: String,
    private val strings: PermissionPrimerCopy,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // remember keyed on contentDescription reuses one semantics block across recompositions
        // until the text changes. mergeDescendants false leaves each child row with its own
        // semantics node, so the rows are not folded into the column's node.
        Column(
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = remember(contentDescription) { CameraDescriptionSemantics(contentDescription) },
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The camera info icon goes with the text from strings.cameraRowRes. stringResource
            // needs a valid id, because an unknown id makes the resource lookup throw during
            // composition.
            InfoItemList(
                null,
                listOf(
                    InfoItem(
                        drawableResId = R.drawable.permission_camera_info_item_icon,
                        color = null,
                    ),
                ),
                0,
                stringResource(strings.cameraRowRes),
            )
            // This row is drawn below the first one and pairs the user-alert icon with the text
            // from strings.shieldRowRes.
            InfoItemList(
                null,
                listOf(
                    InfoItem(
                        drawableResId = R.drawable.common_user_alert_info_item_icon,
                        color = null,
                    ),
                ),
                0,
                stringResource(strings.shieldRowRes),
            )
        }
    }
}
