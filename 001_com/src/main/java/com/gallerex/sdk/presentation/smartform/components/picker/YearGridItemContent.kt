/*
 * Renders one cell of a lazy year grid: the item index picks a year from years, and that cell is
 * highlighted when the year equals selectedYear. The object itself is the composable item lambda,
 * so a grid can take it as item content, and the scope argument is never read. A tap reports the
 * year, not the index, and each cell carries a test tag built from its year.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.ThemeColors

class YearGridItemContent(
    private val years: List<Int>,
    private val selectedYear: Int,
    private val theme: ThemeColors,
    private val onYearClick: (Int) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must lie within years, or the lookup throws; index 2 of [2020, 2021, 2022] gives
        // 2022.
        val year = years[index]
        val selected = year == selectedYear
        val shape = AppShapes.shapes().medium
        // Clip precedes background and clickable so the fill and touch ripple stay inside the
        // rounded shape.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(SpacingSize.Small.value.dp)
                .heightIn(min = 40.dp)
                .fillMaxWidth()
                .clip(shape)
                .then(
                    if (selected) {
                        Modifier.background(theme.getSelectedContainer(), shape = shape)
                    } else {
                        Modifier
                    },
                )
                .clickable { onYearClick(year) }
                .testTag("DatePickerYear_$year")
        ) {
            Text(
                text = year.toString(),
                color = if (selected) {
                    theme.getSelectedText()
                } else {
                    theme.getText()
                }
            )
        }
    }
}
