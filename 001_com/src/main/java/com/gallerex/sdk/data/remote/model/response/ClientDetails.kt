/*
 * Serializable response model with one FieldImportance per client field; each is null when absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ClientDetails(
    val firstName: FieldImportance? = null,
    val lastName: FieldImportance? = null,
    val dob: FieldImportance? = null,
    val nationality: FieldImportance? = null,
    val nationalIdentityNumber: FieldImportance? = null
)
