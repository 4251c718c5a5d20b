/*
 * Stores a stage result in the session's results, removing one equal entry before adding it so
 * that it is not duplicated.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository

class SaveStageResultUseCase(
    val sdkResultRepository: SdkResultRepository,
) {

    fun saveStageResult(stageResult: Result.StageResult) {
        // The cast throws if the repository has any other implementation.
        val repository = sdkResultRepository as DocumentSessionRepository
        repository.results.remove(stageResult)
        repository.results.add(stageResult)
    }
}
