/*
 * Adapts an activity result into an SDK Result by running SdkResultContract.parseResult on its
 * code and data, then forwards it.
 */
package com.gallerex.sdk

import androidx.activity.result.ActivityResult

import com.gallerex.sdk.common.data.Result

class SdkResultCallback(private val onResult: (Result) -> Unit) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        onResult(GalleRexSdk.SdkResultContract().parseResult(it.resultCode, it.data))
    }
}
