/*
 * Defines the closed, serializable set of customer information fields, so a when over
 * CustomerInfoField can cover every case without an else branch. Fixed fields are payload-free
 * singletons, while Details and Metadata carry data.
 */
package com.gallerex.sdk.common.data

import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import kotlinx.serialization.Serializable

@Serializable
sealed class CustomerInfoField {

    @Serializable
    data object ExternalId : CustomerInfoField()

    @Serializable
    data object Email : CustomerInfoField()

    @Serializable
    data object JoinedDate : CustomerInfoField()

    /**
     * detail is nullable, so consumers must handle a Details with no content.
     */
    @Serializable
    data class Details(val detail: CustomerInfoDetail?) : CustomerInfoField()

    @Serializable
    data object Mobile : CustomerInfoField()

    @Serializable
    data object Telephone : CustomerInfoField()

    /**
     * Describes a custom question identified by key; omitted arguments give a non-required
     * short-answer question with no format, options, constraint, description or countries.
     */
    @Serializable
    data class Metadata(
        val key: String,
        val question: String,
        val componentType: ComponentType = ComponentType.SHORT_ANSWER,
        val format: QuestionItemComponentFormat? = null,
        val options: List<QuestionOptionsItem>? = null,
        val constraint: Constraint? = null,
        val required: Boolean = false,
        val description: String? = null,
        val countryList: List<Country>? = null
    ) : CustomerInfoField()
}
