/*
 * Pairs the ordered Stage list of a workflow session with optional design tokens held as a JSON
 * object. Equality and hash code compare both, and the stages are compared element by element in
 * order.
 */
package com.gallerex.sdk.domain.model

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.json.JsonObject

class WorkflowSessionConfiguration(
    val stages: List<Stage>,
    val designTokens: JsonObject? = null
) {
    override fun toString(): String {
        return "WorkflowSessionConfiguration(stages=$stages, designTokens=$designTokens)"
    }

    override fun hashCode(): Int {
        var result = stages.hashCode()
        // designTokens defaults to null. A null adds 0 to the hash and equals only another null.
        result = 31 * result + (designTokens?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkflowSessionConfiguration) return false

        if (stages != other.stages) return false
        if (designTokens != other.designTokens) return false

        return true
    }
}
