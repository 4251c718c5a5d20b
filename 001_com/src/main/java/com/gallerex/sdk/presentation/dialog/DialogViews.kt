package com.gallerex.sdk.presentation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags

/**
 * Calls the dialog body with the current composer and changed flags of 0.
 */
@Composable
fun CommonCancelVerificationDialog() = CommonCancelVerificationDialogKt.CommonCancelVerificationDialogView(currentComposer, 0)

@Composable
fun NoInternetConnectionDialog() = NoInternetConnectionDialogKt.NoInternetConnectionDialog(currentComposer, 0)

/** Recomposes the cancel dialog with the flags it was first called with. */
class CancelVerificationDialogRestarter(private val changed: Int) : (Composer, Int) -> Unit {
    // The force argument is not read; each restart ORs 1 into the flags saved at the first call.
    override fun invoke(composer: Composer, force: Int) =
        CommonCancelVerificationDialogKt.CommonCancelVerificationDialogView(composer, updateChangedFlags(changed or 1))
}

/** Recomposes the no-internet dialog with the flags it was first called with. */
class NoInternetDialogRestarter(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        NoInternetConnectionDialogKt.NoInternetConnectionDialog(composer, updateChangedFlags(changed or 1))
}
