package com.gallerex.sdk.presentation.customerinfo

/** Content type of the customer-info list entries, read per index through [ListItemLambda]. */
class FormItemGroup(val items: List<*>) : (Int) -> Any? {
    /**
     * Each read builds a new ListItemLambda over this group and its items.
     */
    override fun invoke(index: Int): Any? = ListItemLambda(this, items)(index)
}
