/*
 * Question model handled by the plain @Serializable mechanism, with keys taken from the SerialName
 * values. description and constraint must be present even though they are nullable. errorString
 * and persistenceRule fall back to their defaults when absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionItem(
    @SerialName("questionId") val questionId: String,
    @SerialName("title") val title: String,
    @SerialName("description") val description: String?,
    @SerialName("component") val component: QuestionItemComponent,
    @SerialName("required") val required: Boolean,
    @SerialName("constraint") val constraint: Constraint?,
    @SerialName("errorString") val errorString: String? = null,
    @SerialName("persistenceRule") val persistenceRule: PersistenceRule = PersistenceRule()
)
