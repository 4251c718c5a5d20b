package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-invokes the screen content with the recompose flag forced on
fun ScreenContentLambda(changed: Int): (Composer, Int) -> Unit = { composer, _ ->
    ProofOfAddressScreen.screenContent(composer, updateChangedFlags(changed or 1))
}
