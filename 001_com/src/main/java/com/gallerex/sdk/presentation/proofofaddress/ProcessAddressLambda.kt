/*
 * Returns a suspend block that calls loadSupportedSchemes on the view model.
 */
package com.gallerex.sdk.presentation.proofofaddress

import kotlinx.coroutines.CoroutineScope

fun ProcessAddressLambda(
    processor: ProofOfAddressViewModel2,
): suspend CoroutineScope.() -> Any? = {
    processor.loadSupportedSchemes()
}
