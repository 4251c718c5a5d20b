/*
 * Builds the step endpoint URL by inserting the workflow session id into the path as given.
 */
package com.gallerex.sdk.data.remote

internal object WorkflowStepUrls {
    fun stepUrl(workflowSessionId: String) = "https://api.identity-platform.example/v1/workflowSessions/$workflowSessionId/step"
}
