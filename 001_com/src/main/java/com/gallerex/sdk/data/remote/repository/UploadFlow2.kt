/*
 * Wraps one document upload in a cold flow that emits a loading state first, then exactly one
 * success or error result. The upload runs on the IO dispatcher while every emit stays outside
 * withContext, in the collector's context.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.ApiException
import com.gallerex.sdk.data.remote.model.request.DocumentUploadRequest
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun uploadFlow2(
	repository: OtpRepositoryImpl,
	request: DocumentUploadRequest
) = flow {
	emit(LoadingState())

	try {
		// Perform the upload on the IO dispatcher
		withContext(Dispatchers.IO) {
			uploadDocumentCall(repository, request)
		}
		emit(SuccessResult("Success"))
	} catch (e: ApiException) {
		emit(
			ErrorResult(
				ErrorMapper.mapClientRequestException(e, GalleRexErrorCode.Unknown),
				"${e.code}"
			)
		)
	} catch (e: Exception) {
		emit(
			ErrorResult(
				ErrorMapper.mapException(e, GalleRexErrorCode.UploadError),
				null
			)
		)
	}
}
