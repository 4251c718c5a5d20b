package com.gallerex.sdk.common.data

/** Orders stages by their sortOrder (BaseSdkFlow.setStages, when an address capture stage is present). */
internal class SortByStageOrder : Comparator<Stage> {
    /**
     * Ascending sortOrder. Equal values compare as 0, so the sort used decides their relative
     * order.
     */
    override fun compare(a: Stage, b: Stage) = a.sortOrder.compareTo(b.sortOrder)
}
