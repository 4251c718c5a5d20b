/*
 * Holds a target workflow template id, printed with the Swap label.
 */
package com.gallerex.sdk.presentation.smartform.util

internal data class WorkflowSwap(val targetWorkflowTemplateId: String) {
    override fun toString(): String = "Swap(targetWorkflowTemplateId=$targetWorkflowTemplateId)"
}
