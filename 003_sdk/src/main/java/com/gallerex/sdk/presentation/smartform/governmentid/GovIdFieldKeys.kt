package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.data.remote.model.response.SmartFormData

/**
 * Path-based keys for government-ID fields, in the form
 * `"<sectionId>.<questionId>"`.
 */
internal object GovIdFieldKeys {

    /**
     * Returns every `"<sectionId>.<questionId>"` path in [data] that
     * comes strictly **after** the question identified by ([sectionId], [questionId]).
     *
     * Returns an empty set if [questionId] isn't present in [data].
     */
    fun collectPathsAfter(
        data: SmartFormData,
        sectionId: String,
        questionId: String,
    ): LinkedHashSet<String> {
        // Linked set keeps form order, and a repeated path is stored once.
        val out = linkedSetOf<String>()
        var capturedSeen = false
        for (s in data.sections) {
            for (q in s.questions) {
                val path = "${s.sectionId}.${q.questionId}"
                // The matching question is never added itself. Every later question is added,
                // including those in following sections.
                if (capturedSeen) out.add(path)
                else if (s.sectionId == sectionId && q.questionId == questionId) {
                    capturedSeen = true
                }
            }
        }
        return out
    }
}
