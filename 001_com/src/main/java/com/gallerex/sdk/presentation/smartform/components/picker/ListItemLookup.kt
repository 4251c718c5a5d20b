package com.gallerex.sdk.presentation.smartform.components.picker

// Maps a grid index to the content type of the item at that index.
class ListItemLookup(
    private val noOp: NoOpLambda,
    private val items: List<Int>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when the index is outside items; otherwise the result
        // is always null from NoOpLambda.
        return noOp(items[index])
    }
}
