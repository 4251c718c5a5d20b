/*
 * Renders section items into a lazy list, each as a row with a one-based position number on the
 * left and the item's title above its description on the right, coloured from the SDK theme. The
 * class is itself the LazyListScope content function, so a lazy list can take an instance directly
 * as its content lambda.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.presentation.common.composable.InstructionsText
import com.gallerex.sdk.presentation.common.composable.SmallBodyText
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.sdkColors

/**
 * The order of this list sets both the display order and the numbers shown beside each item.
 */
internal class LazyListContent(
    private val items: List<SectionItem>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // itemsIndexed passes a zero-based index, so the number is index + 1: the first item shows
        // 1, the third shows 3. No keys are given, so items are identified by their position.
        scope.itemsIndexed(items) { index, item ->
            // List item content
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Index and description
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Item with index
                    InstructionsText(
                        modifier = Modifier.wrapContentSize(),
                        text = (index + 1).toString(),
                        textColor = MaterialTheme.sdkColors.listNumberColor,
                        alignment = TextAlign.Start,
                    )

                    // Item description
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = Dp(SpacingSize.Large.dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Item title
                        InstructionsText(
                            text = item.title,
                            textColor = MaterialTheme.sdkColors.listTitleColor,
                            alignment = TextAlign.Start
                        )

                        // The enclosing column has weight 1f, so the title and description take
                        // the width left over after the number and the start padding.
                        SmallBodyText(
                            text = item.description,
                        )
                    }
                }
            }
        }
    }
}
