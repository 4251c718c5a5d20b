/*
 * Holds one shared composable lambda wrapping ProofOfAddressQualityCheckerLambda1. It is built
 * once when the object is first used, and every reader of lambda_1 gets that same instance.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ProofOfAddressQualityCheckerViewKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-738669743, false, ProofOfAddressQualityCheckerLambda1) as Function2<Composer, Int, Unit>
}
