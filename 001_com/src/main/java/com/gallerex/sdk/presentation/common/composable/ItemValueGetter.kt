/*
 * Singleton key extractor that returns an item's id as Any.
 */
package com.gallerex.sdk.presentation.common.composable

internal object ItemValueGetter : (SingleSelectBottomSheetItem) -> Any {
    override fun invoke(item: SingleSelectBottomSheetItem): Any = item.id
}
