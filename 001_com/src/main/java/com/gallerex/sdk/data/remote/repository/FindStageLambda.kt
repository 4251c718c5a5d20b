/*
 * Posts a document request for the encoded session id on the IO dispatcher. It then stores, in the
 * caller's Ref holder, the StageNavigator stage whose taskId matches the response.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.PostRequest
import com.gallerex.sdk.data.remote.SessionIdCodec
import com.gallerex.sdk.data.remote.model.request.DocumentRequest
import com.gallerex.sdk.navigation.StageNavigator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindStageLambda(private val repository: SessionRepositoryImpl, private val sessionId: String, private val request: DocumentRequest, private val result: Ref.ObjectRef<Stage?>) {
    suspend operator fun invoke() {
        val response = withContext(
            Dispatchers.IO,
            PostRequest(repository.sessionApi, SessionIdCodec.encode(sessionId), request)
        )
        // first() throws NoSuchElementException when no known stage has the response's taskId, and
        // the holder is left unset.
        result.element = StageNavigator.getAllStages().first { stage -> stage.taskId == response.taskId }
    }
}
