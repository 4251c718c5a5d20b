/*
 * Read-only snapshot of form progress; SessionStateBuilder fills absent collections with empties,
 * so only countryCode can be null.
 */
package com.gallerex.sdk.presentation.smartform.session

data class SmartFormSessionState(
    val answers: Map<String, String>,
    val sectionIndex: Int,
    val questionIndex: Int,
    val uploadedDocuments: Map<com.gallerex.sdk.presentation.smartform.viewdata.DocKey, com.gallerex.sdk.data.remote.model.request.DocumentData>,
    val skippedOptional: Set<String>,
    val countryCode: String?,
)
