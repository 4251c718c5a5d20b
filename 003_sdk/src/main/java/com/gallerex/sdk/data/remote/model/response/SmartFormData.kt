/*
 * Serializable smart form with its sections; numberOfSections is mutable and never checked against
 * sections.size.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SmartFormData(
    val smartFormId: String,
    val title: String,
    val description: String,
    var numberOfSections: Int,
    val sections: List<SectionItem>
)
