/*
 * A value and label pair. Neither has a default, so decoding needs both keys.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class QuestionOptionsItem(
	val value: String,
	val label: String
)
