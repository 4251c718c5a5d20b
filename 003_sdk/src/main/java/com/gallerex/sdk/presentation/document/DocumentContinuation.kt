/*
 * Carries the state of a suspended checkDocumentQuality call in DocumentQualityViewModel: the
 * saved view model and document type, the last result and the resume label. On resumption it
 * stores the result, sets the label's top bit, and calls checkDocumentQuality again with itself.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.data.remote.model.DocumentType2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DocumentContinuation(
    val outer: DocumentQualityViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var viewModel: DocumentQualityViewModel? = null
    var documentType: DocumentType2? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.outer.checkDocumentQuality(this)
    }
}
