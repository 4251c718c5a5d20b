/*
 * Keeps six composable lambda instances. Each is built once when the object is first accessed and
 * then shared by every reader, so callers reuse the same objects rather than making new ones. Each
 * wraps the ProofOfAddressStepGuidance lambda object with the same number, under its own fixed
 * key, and passes false as the tracked flag.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ProofOfAddressStepGuidanceViewKt` {
    /**
     * The first two take a ColumnScope receiver, so they can be invoked only as content inside a
     * column scope. The cast fixes that three-argument shape.
     */
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(611799038, false, ProofOfAddressStepGuidanceLambda1) as Function3<ColumnScope, Composer, Int, Unit>

    internal val lambda_2: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(1661668253, false, ProofOfAddressStepGuidanceLambda2) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * From here on the lambdas take only the Composer and an Int, with no receiver.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2014257272, false, ProofOfAddressStepGuidanceLambda3) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1418405863, false, ProofOfAddressStepGuidanceLambda4) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(556101702, false, ProofOfAddressStepGuidanceLambda5) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(936385135, false, ProofOfAddressStepGuidanceLambda6) as Function2<Composer, Int, Unit>
}
