/*
 * Returns the position right after a task id, or 0 when the id is blank or absent.
 */
package com.gallerex.sdk.presentation.welcome

import kotlin.ranges.coerceAtMost

object TaskIndexUtil {

    fun indexAfterTask(orderedTaskIds: ArrayList<String?>, taskId: String?): Int {
        if (taskId.isNullOrBlank()) return 0
        val index = orderedTaskIds.indexOf(taskId)
        // Example: with [a,b,c], b gives 2 and c gives 3, one past the end.
        return if (index < 0) 0 else (index + 1).coerceAtMost(orderedTaskIds.size)
    }
}
