/*
 * Builds the Compose screen where the user picks a router card: a column with an optional back
 * button, title and description, then a lazy list of cards. RouterSelectionScreen lays out the
 * header from RouterSelectionState and hands the list body to RouterSelectionListContent along
 * with onSelect. RouterCardItem draws one bordered card frame and leaves its inner layout and
 * click handling to RouterCardItemContent. Colours and typography come from the SDK theme looked
 * up through MaterialTheme.
 */
@file:JvmName("RouterSelectionScreenKt")

package com.gallerex.sdk.presentation.smartform.router

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.AppTypography.getAppTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
internal fun RouterSelectionScreen(
    modifier: Modifier?,
    state: RouterSelectionState,
    onSelect: (RouterCard) -> Unit,
    onBack: (() -> Unit)?
) {

    // Top padding equals the status-bar inset, and Large spacing is then added on every side, so
    // the header starts below the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getLocalSdkColors(MaterialTheme).background)
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
            )
            .padding(SpacingSize.Large.value.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back button and its Small spacer appear only when onBack is non-null.
        if (onBack != null) {
            // The -12 dp offset pulls the button left into the column's padding. The test tag lets
            // UI tests find it.
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .offset(x = -12.dp)
                    .testTag("back_button"),
                content = { BackButtonIcon.instance() }
            )
            Spacer(modifier = Modifier.size(SpacingSize.Small.value.dp))
        }

        // A null or blank title such as "   " is dropped together with its spacer, so no empty gap
        // is left.
        state.title?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                color = getLocalSdkColors(MaterialTheme).titleText,
                style = getAppTypography(MaterialTheme).title
            )
            Spacer(modifier = Modifier.size(SpacingSize.Small.value.dp))
        }

        // The description follows the same rule as the title, but it is followed by a Medium
        // spacer that separates the header from the list.
        state.description?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                color = getLocalSdkColors(MaterialTheme).descriptionText,
                style = getAppTypography(MaterialTheme).body
            )

            Spacer(
                modifier = Modifier.size(SpacingSize.Medium.value.dp),
            )
        }

        // Takes the column's remaining height. RouterSelectionListContent yields a builder that is
        // applied to this LazyListScope, and items are spaced Medium apart.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(SpacingSize.Medium.value.dp),
            content = {
                RouterSelectionListContent(state, onSelect)(this)
            }
        )

    }
}

/**
 * Wraps one card in a full-width flat Card. The 1 dp border and the Card share the medium shape,
 * so the outline follows the rounded corners.
 */
@Composable
internal fun RouterCardItem(card: RouterCard, onClick: () -> Unit) {
    val shape = Dimens.shapes.medium
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp, // Thin border
                color = getLocalSdkColors(MaterialTheme).border,
                shape = shape
            ),
        shape = shape,
        backgroundColor = getLocalSdkColors(MaterialTheme).cardBackground,
        elevation = 0.dp,
        content = {
            RouterCardItemContent(onClick = onClick, item = card)
        }
    )
}
