/*
 * Stores a stage result in the repository's pending batch when there is one, otherwise in its
 * collected results. The new instance replaces any equal entry.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.domain.repository.SdkResultRepository

class StageResultSaver(
    private val sdkResultRepository: SdkResultRepository,
) {

    fun saveStageResult(stageResult: Result.StageResult) {
        // The cast throws ClassCastException for any other SdkResultRepository implementation.
        val repoImpl = sdkResultRepository as ResultRepositoryImpl
        val pendingBatch = repoImpl.pendingBatch
        val collection = pendingBatch?.bitmapSet ?: repoImpl.collectedResults
        // Removing first makes the new instance the one kept; if the collection is a set, add
        // alone would keep the earlier equal element.
        collection.remove(stageResult)
        collection.add(stageResult)
    }
}
