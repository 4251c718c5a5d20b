package com.gallerex.sdk.common

import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.common.ErrorState as PresentationError

/** States a use-case flow emits: [LoadingState], then [SuccessResult] or [ErrorResult]. */
sealed interface OperationResult<out T>

typealias GalleRexResult<T> = OperationResult<T>
/**
 * Inside this package this alias takes precedence over kotlin.Result unless that one is imported
 * explicitly.
 */
typealias Result<T> = OperationResult<T>

data class SuccessResult<out T>(val data: T) : OperationResult<T> {
    val value: T get() = data
}

data class ErrorResult<out T>(val error: ScreenError, val data: T? = null) : OperationResult<T>

/** Loading marker shared by [OperationResult] and [DataState] flows. */
class LoadingState : CaptureComponent(), OperationResult<Nothing>, DataState<Nothing> {
    /**
     * All LoadingState instances are equal, so a StateFlow already holding one ignores a second.
     */
    override fun equals(other: Any?) = other is LoadingState
    override fun hashCode() = 0
}

/** States a 1.7 flow emits: [LoadingState], then [Success] or [ErrorState]. */
sealed interface DataState<out T>

/**
 * As a DataState<Nothing>, Success holds its data as Any?, so callers have to cast it.
 */
data class Success(val data: Any?) : CaptureComponent(), DataState<Nothing> {
    val value: Any? get() = data
}

data class ErrorState(val error: PresentationError, val retryAfterSeconds: Int? = null) : CaptureComponent(), DataState<Nothing> {
    val message: String get() = error.errorMessage
}
typealias Resource<T> = OperationResult<T>
