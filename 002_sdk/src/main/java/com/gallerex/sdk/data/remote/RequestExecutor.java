/*
 * Runs the workflow session POST on the IO dispatcher. The request body is built from the client's
 * token provider and the token passed in.
 */
package com.gallerex.sdk.data.remote;

import com.gallerex.sdk.data.ApiClient;
import com.gallerex.sdk.data.WorkflowSessionPost;
import com.gallerex.sdk.data.remote.model.request.SessionRequest;
import com.gallerex.sdk.data.remote.repository.RequestContinuation;
import com.gallerex.sdk.data.remote.repository.WorkflowState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class RequestExecutor {
    public static Object executeRequest(RemoteGateway remoteGateway, String token, WorkflowState workflowState, RequestContinuation requestContinuation) {
        // The gateway must be an ApiClient or both casts throw ClassCastException. The result is
        // whatever withContext returns, which can be the suspension marker.
        return BuildersKt.withContext(Dispatchers.getIO(), new WorkflowSessionPost((ApiClient) remoteGateway, ApiEndpoints.workflowSession, workflowState, new SessionRequest(((ApiClient) remoteGateway).tokenProvider.token(), token, null, 17), null), requestContinuation);
    }
}
