/*
 * Serializable request body of optional company details; every field defaults to null, so callers
 * can send any subset.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class CompanyDetailsRequestBody(
    val name: String? = null,
    val website: String? = null,
    val registrationNumber: String? = null,
    val incorporationCountry: String? = null,
    val incorporationType: String? = null
)
