/*
 * Keeps the loading-screen state for the document check and prepares the session documents for
 * submission. The view model starts in loading state with its session restored from the saved
 * state handle. The companion turns the callback-based fingerprint client into a suspend call, and
 * filterDocuments normalizes and deduplicates the documents before they are sent.
 */
package com.gallerex.sdk.presentation.documentcheckloading.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.request.DeviceInfo
import com.gallerex.sdk.data.remote.model.request.DocumentModel
import com.gallerex.sdk.navigation.DocumentCheckState
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.FingerprintResponseCallback
import com.fingerprintjs.android.fpjs_pro.Configuration
import com.fingerprintjs.android.fpjs_pro.FingerprintJSFactory
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class DocumentCheckLoadingViewModel constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    companion object {
        internal var loadCount = 0

        /**
         * If building the client or starting the request throws, the coroutine resumes with that
         * exception, so callers receive it as a throw.
         */
        suspend fun fetchVisitorId(context: Context): DeviceInfo = suspendCoroutine { cont ->
            try {
                val fpjs = FingerprintJSFactory(context.applicationContext).createInstance(
                    Configuration(
                        "YOUR_FINGERPRINT_API_KEY",
                        Configuration.Region.EU,
                        extendedResponseFormat = true
                    )
                )
                fpjs.getVisitorId(FingerprintResponseCallback(cont)
                )

            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }
    }

    private val documentIdTypes = setOf(
        Result.DocumentIdType.AddressId.type,
        Result.DocumentIdType.LivePhotoId.type,
        Result.DocumentIdType.LiveVideoId.type,
        Result.DocumentIdType.SmartFormId.type
    )

    val sessionState = SavedStateUtils.restoreState(savedStateHandle, DocumentCheckState.serializer())

    init {
        updateState(isLoading = true)
    }

    /**
     * Example: AddressId "1", AddressId "2", then an other-type "v" twice. Reversing makes
     * distinctBy keep the last document for each key, and reversing back restores input order,
     * giving AddressId "2" and the second "v".
     */
    fun filterDocuments(docs: List<DocumentModel>?): List<DocumentModel>? {
        if (docs.isNullOrEmpty()) return null

        // A smart-form document with no value takes its form id as its value, so it survives the
        // non-empty-value filter below.
        val normalized = docs.map { doc ->
            if (doc.type == Result.DocumentIdType.SmartFormId.type && doc.value.isNullOrEmpty()) {
                val id = doc.form?.id
                if (!id.isNullOrEmpty()) doc.copy(value = doc.form?.id) else doc
            } else doc
        }
        // Keeps the last document per type (or per type and value for other types)
        val result = normalized
            .filter { !it.value.isNullOrEmpty() }
            .asReversed()
            .distinctBy { doc ->
                if (doc.type in documentIdTypes) doc.type else "${doc.type}:${doc.value}"
            }
            .asReversed()

        // Returns null for null or empty input and also when no document has a value, so callers
        // never receive an empty list.
        return result.ifEmpty { null }
    }
}
