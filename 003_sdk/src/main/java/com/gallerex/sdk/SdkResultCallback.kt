/*
 * Parses a raw ActivityResult with SdkResultContract, then forwards the parsed Result, which may
 * be null, to the wrapped callback.
 */
package com.gallerex.sdk

import androidx.activity.result.ActivityResult
import com.gallerex.sdk.common.data.Result

internal class SdkResultCallback(
    private val callback: (Result?) -> Unit
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val parsedResult = GalleRexSdk.SdkResultContract()
            .parseResult(result.resultCode, result.data)
        callback(parsedResult)
    }
}
