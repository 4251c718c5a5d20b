/*
 * Fills a lazy list with one clickable row per picker option and marks the option whose value
 * equals selectedKey with a check icon. It serves as the list's content lambda. Tapping a row
 * hands that option to onSelect, which decides what follows.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.sdkColors
import com.gallerex.sdk.presentation.theme.sdkTypography

class LazyOptionsBuilder(
    private val options: List<PickerOption>,
    private val selectedKey: String,
    private val onSelect: (PickerOption) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // contentType returns null for every item, so all rows share one content type and can be
        // reused for one another.
        scope.items(
            count = options.size,
            contentType = { null },
            itemContent = { index ->
                val item = options[index]
                val selected = item.value == selectedKey
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(item) }
                        .padding(horizontal = AppShapes.toDp(12), vertical = AppShapes.toDp(14)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The optional leading text sits before the label, spaced by
                    // AppShapes.toDp(10).
                    item.leading?.let {
                        Text(it, modifier = Modifier.padding(end = AppShapes.toDp(10)))
                    }
                    Text(
                        text = item.label,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.sdkColors.textColor,
                        style = MaterialTheme.sdkTypography.bodyStyle,
                    )
                    if (selected) {
                        Icon(
                            imageVector = Icons.Outlined.Check,
                            contentDescription = "Selected",
                            tint = MaterialTheme.sdkColors.iconTint,
                        )
                    }
                }
                Divider(modifier = Modifier.background(MaterialTheme.sdkColors.dividerColor).height(0.1.dp))
            },
        )
    }
}
