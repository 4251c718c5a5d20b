/*
 * Lays out a top app bar's contents inside a Box as three children composed in order: a navigation
 * slot, a title row and an actions row. The three composables are stored at construction and are
 * only called from the BoxScope extension invoke. A missing navigation icon is replaced by a
 * spacer, so the slot is never simply dropped. Each part gets its own emphasis: high content alpha
 * for the icon, the app title text style for the title and medium content alpha for the actions.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.theme.appTypography

internal class BoxTopAppBarContentLambda constructor(
    private val navigationIcon: (@Composable () -> Unit)?,
    private val titleContent: @Composable () -> Unit,
    private val actionsContent: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // A null navigationIcon takes the Spacer branch with NavigationSpacerModifier instead of
        // an empty Row, so the navigation slot still occupies the layout.
        if(navigationIcon == null) {
            Spacer(NavigationSpacerModifier)
        } else {
            Row(
                modifier = NavigationIconModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // High alpha is provided only around the icon, so it overrides whatever
                // LocalContentAlpha the caller set, but only for this slot.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                    navigationIcon()
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the title receives MaterialTheme.appTypography.title, so the text style does
            // not reach the navigation or actions rows.
            ProvideTextStyle(
                value = MaterialTheme.appTypography.title
            ) {
                titleContent()
            }
        }

        // Medium alpha wraps the whole actions Row, so every composable in actionsContent inherits
        // it; as the last Box child, this row is drawn above the other two.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                actionsContent()
            }
        }
    }
}
