/*
 * Bridges a FingerprintJS Pro response callback into a coroutine. Invoking it resumes the stored
 * continuation with a DeviceInfo built from the response's JSON and request id.
 */
package com.gallerex.sdk.presentation.common

import com.gallerex.sdk.data.remote.model.request.DeviceInfo
import com.fingerprintjs.android.fpjs_pro.FingerprintJSProResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FingerprintResponseCallback(
    private val continuation: Continuation<DeviceInfo>,
) : Function1<FingerprintJSProResponse, Unit> {
    override fun invoke(response: FingerprintJSProResponse) {
        continuation.resume(
            DeviceInfo(
                response.asJson,
                response.requestId,
            ),
        )
    }
}
