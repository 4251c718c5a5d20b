/*
 * Draws the calendar icon of a date field and reports a tap to the caller through onClick.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.SpacingSize

/**
 * The colour comes from the caller through tint, and every tap passes true to onClick.
 */
@Composable
internal fun CalendarIconSection(
    onClick: (Boolean) -> Unit,
    tint: Color
) {
    // Because clickable comes before padding, the end padding also counts as part of the tap area,
    // and tests find the icon by the "CalendarIcon" tag.
    Icon(
        painter = painterResource(id = R.drawable.calender),
        contentDescription = "Open calendar",
        modifier = Modifier
            .clickable { onClick(true) }
            .padding(end = SpacingSize.Small.size().dp)
            .testTag("CalendarIcon"),
        tint = tint
    )
}
