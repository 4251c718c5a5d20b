/*
 * Supplies a content type for each lazy item index; invoke always returns null, so all items share
 * one type, and an index outside innerItems throws IndexOutOfBoundsException.
 */
package com.gallerex.sdk.presentation.common.composable

// Helpers required by LazyColumn
internal class LazyItemContentTypeLambda(
    private val list: NullSelectorLambda,
    private val innerItems: List<LanguageRowItem>
) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        innerItems[index]
        list.javaClass
        return null
    }
}
