package com.gallerex.sdk.presentation.userconsent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposes the decline dialog with the flags it was first called with.
 */
class UserConsentChangedFlagsLambda(private val changedFlags: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) =
        DoNotAcceptUserConsentDialogViewKt.DoNotAcceptUserConsentDialogView(composer, updateChangedFlags(changedFlags or 1))
}
