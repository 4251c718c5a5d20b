package com.gallerex.sdk.presentation.smartform.session

internal class SessionStateBuilder : SmartFormSession {
    var answers: Map<String, String>? = null
    var sectionIndex: Int = 0
    var questionIndex: Int = 0
    var uploadedDocuments: Map<com.gallerex.sdk.presentation.smartform.viewdata.DocKey, com.gallerex.sdk.data.remote.model.request.DocumentData>? = null
    var skippedOptional: Set<String>? = null
    @set:JvmName("putCountryCode") var countryCode: String? = null

    /**
     * Zero indices with all nullable fields unset count as an empty session. Setting a field to an
     * empty map still counts as recorded, since only null is checked; for example answers =
     * emptyMap() yields a state.
     */
    fun build(): SmartFormSessionState? {
        // Returns null when nothing has been recorded yet; otherwise a state
        // with every missing component defaulted to an empty value.
        if (answers == null &&
            uploadedDocuments == null &&
            skippedOptional == null &&
            countryCode == null &&
            sectionIndex == 0 &&
            questionIndex == 0
        ) return null

        return SmartFormSessionState(
            answers = answers.orEmpty(),
            sectionIndex = sectionIndex,
            questionIndex = questionIndex,
            uploadedDocuments = uploadedDocuments.orEmpty(),
            skippedOptional = skippedOptional.orEmpty(),
            countryCode = countryCode,
        )
    }

    /**
     * Any non-null code, even an empty string, makes build return a state.
     */
    fun setCountryCode(countryCode: String) {
        this.countryCode = countryCode
    }

    /** Forgets everything recorded, for a fresh entry into the flow. */
    fun reset() {
        answers = null; uploadedDocuments = null; skippedOptional = null; countryCode = null
        sectionIndex = 0; questionIndex = 0
    }
}
