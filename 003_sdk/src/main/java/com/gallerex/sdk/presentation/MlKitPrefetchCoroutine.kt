package com.gallerex.sdk.presentation

import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.mlkit.MlDetectionType

/** Requests the OCR and face ML Kit models. */
internal class MlKitPrefetchCoroutine {

    suspend fun run() {
        // Both models are requested together; this returns only when ensureModels completes.
        DependencyContainer.mlKitModelChecker.value
            .ensureModels(setOf(MlDetectionType.OCR, MlDetectionType.FACE))
    }
}
