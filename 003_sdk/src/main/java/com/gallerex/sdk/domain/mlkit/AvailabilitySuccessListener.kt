/*
 * Adapts the Play services success callback to AvailabilityResponseHandler, so this listener or
 * AvailabilityFailureListener resumes the shared continuation for one availability task.
 */
package com.gallerex.sdk.domain.mlkit

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Listens for success during response.
 */
internal class AvailabilitySuccessListener(
    private val handler: AvailabilityResponseHandler
) : OnSuccessListener<ModuleAvailabilityResponse> {
    override fun onSuccess(response: ModuleAvailabilityResponse) {
        handler.invoke(response)
    }
}
