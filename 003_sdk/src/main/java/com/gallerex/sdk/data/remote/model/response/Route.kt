/*
 * Ties a question to a target workflow template; the remaining four fields may be null.
 */
package com.gallerex.sdk.data.remote.model.response

data class Route(
  val questionId: String,
  val targetWorkflowTemplateId: String,
  val constraint: String?,
  val icon: String?,
  val title: String?,
  val description: String?
)
