package com.gallerex.sdk.presentation.common.composable

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/** The info-item composables of InfoItemView.kt under the name callers qualify them with. */
internal object InfoItemView {
    /**
     * The fully qualified name reaches the top-level composable. Without it, this member would
     * call itself. A null modifier becomes a plain Modifier.
     */
    @Composable
    fun GuidanceInfoItemView(modifier: Modifier?, icons: List<IconLayerItem>, @StringRes contentDescriptionRes: Int, overlay: String) =
        com.gallerex.sdk.presentation.common.composable.GuidanceInfoItemView(modifier ?: Modifier, icons, contentDescriptionRes, overlay)

    @Composable
    operator fun invoke(modifier: Modifier?, iconsLayerItems: List<IconLayerItem>, timerValue: Int, title: String) =
        GuidanceInfoItemView(modifier, iconsLayerItems, timerValue, title)
}

/** AnimatedColumn's reveal: after [delayMillis] per item not yet shown, every item is visible (at once when shown before). */
internal suspend fun showItemsSequentially(content: List<*>, delayMillis: Long, visibleList: List<Boolean>, visibleFirstTime: Boolean): List<Boolean> {
    // Waits delayMillis for each item still hidden. For example, 3 hidden items at 200 ms wait 600
    // ms. Items shown before skip the wait.
    if (!visibleFirstTime) delay(delayMillis * visibleList.count { !it })
    // The size follows content, not visibleList, so new items become visible too.
    return List(content.size) { true }
}
