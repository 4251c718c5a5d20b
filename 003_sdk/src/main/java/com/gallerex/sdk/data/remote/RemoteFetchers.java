/*
 * Builds a workflow-session request from the client's current session id and the given id. It then
 * runs a WorkflowSessionPost coroutine on the IO dispatcher and returns what withContext returns.
 */
package com.gallerex.sdk.data.remote;

import com.gallerex.sdk.data.RemoteApiService;
import com.gallerex.sdk.data.WorkflowSessionPost;
import com.gallerex.sdk.data.remote.model.request.WorkflowSessionRequest;
import com.gallerex.sdk.data.remote.repository.LoadWorkflowSessionJob;
import com.gallerex.sdk.data.remote.repository.RemoteRequestHandler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class RemoteFetchers
{
    public static Object fetchWorkflowSession(RemoteContext context, String id, RemoteRequestHandler handler, LoadWorkflowSessionJob callback)
    {
        // The cast throws ClassCastException when the context is not a RemoteApiService.
        RemoteApiService client = (RemoteApiService) context;

        // The session id is read when the fetch starts, so it reflects whatever credentials are
        // current at that moment.
        WorkflowSessionRequest body = new WorkflowSessionRequest(client.authorizationService.getSessionId(), id, null, 17);
        WorkflowSessionPost coroutine = new WorkflowSessionPost(client, Endpoints.workflowSession, handler, body, null);
        // With the caller's continuation, withContext returns either the finished result or the
        // COROUTINE_SUSPENDED marker, which the caller must pass upward.
        return BuildersKt.withContext(Dispatchers.getIO(), coroutine, callback);
    }
}
