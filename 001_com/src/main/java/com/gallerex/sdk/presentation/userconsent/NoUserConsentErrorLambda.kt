/*
 * Click action that reports the consent as not accepted. It passes a CommonError with code
 * NoUserConsent and message "CONSENT NOT ACCEPTED" to showError, together with the activity held
 * since construction.
 */
package com.gallerex.sdk.presentation.userconsent

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.showError

class NoUserConsentErrorLambda(
    private val viewModel: UserConsentStateViewModel, private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        viewModel.showError(
            activity, CommonError(
                GalleRexErrorCode.NoUserConsent, errorMessage = "CONSENT NOT ACCEPTED"
            )
        )
    }
}
