package com.gallerex.sdk.presentation.customerinfo

class ListItemLambda (val owner: FormItemGroup, val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The item is read, but no value is derived from it
        items[index]
        return null
    }
}
