package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-invokes the secondary content with the recompose flag forced on
fun SecondaryContentLambda(changed: Int): (Composer, Int) -> Unit = { composer, _ ->
    ProofOfAddressScreen.secondaryContent(composer, updateChangedFlags(changed or 1))
}
