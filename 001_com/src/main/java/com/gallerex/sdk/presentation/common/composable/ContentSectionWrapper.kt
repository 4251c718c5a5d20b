package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

/**
 * Content Section Wrapper
 * 
 * Simple wrapper that converts string parameters to SingleSelectBottomSheetItem
 * for ContentSection.
 */
@Composable
fun ContentSectionWrapper(
    title: String,
    subtitle: String,
    items: List<String>,
    config: LanguageSelectionHandler,
    tag: String,
) {
    // Convert string parameters to SingleSelectBottomSheetItem at boundary
    val state = SingleSelectBottomSheetItem(
        title = title,
        subtitle = subtitle,
        items = items,
        config = config,
        tag = tag,
        body = ""
    )
    // body is always the empty string here, so callers of this wrapper cannot set a body.
    ContentSection(state = state)
}
