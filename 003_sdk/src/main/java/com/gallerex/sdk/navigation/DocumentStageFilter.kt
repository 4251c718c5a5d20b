/*
 * Predicate deciding whether a reusable document fits this document stage, using StageNavigator's
 * shared stage list and session token; stages are compared by reference, so only this exact stage
 * instance matches.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.presentation.smartform.governmentid.ReusableDocument

class DocumentStageFilter(
    private val document: Stage.CustomStage.Document
) : (ReusableDocument) -> Boolean {

  override fun invoke(doc: ReusableDocument): Boolean {
    val stages = StageNavigator.stages

    // Accept when this is the only document stage after the task that produced the document.
    val sourceTaskId = doc.sourceFormTaskId
    if (sourceTaskId != null) {
      val index = stages.indexOfFirst { it.taskId == sourceTaskId }

      if (index != -1) {
        stages.drop(index + 1).filterIsInstance<Stage.CustomStage.Document>().let {
          if (it.size == 1 && it.single() === document) return true
        }
      }
    }

    // The fallback needs a session token and a source task; a source task still in the flow was
    // already checked above, so it is rejected here.
    StageNavigator.sessionToken ?: return false
    val taskId = doc.sourceFormTaskId ?: return false

    return if (stages.any { it.taskId == taskId }) {
      false
    } else {
      stages.filterIsInstance<Stage.CustomStage.Document>().let {
        it.size == 1 && it.single() === document
      }
    }
  }
}
