/*
 * An (SdkFlow) -> SdkFlow function that returns its input unchanged.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.SdkFlow

internal object SdkFlowIdentity : (SdkFlow) -> SdkFlow {
    override fun invoke(flow: SdkFlow): SdkFlow = flow
}
