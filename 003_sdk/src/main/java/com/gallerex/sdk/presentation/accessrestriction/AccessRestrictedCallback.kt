/*
 * A no-argument function object that, when invoked, asks the access restriction view model to
 * close the given activity through its callback path.
 */
package com.gallerex.sdk.presentation.accessrestriction

import android.app.Activity
import com.gallerex.sdk.presentation.accessrestriction.viewmodel.AccessRestrictionViewModel

internal class AccessRestrictedCallback(
    private val viewModel: AccessRestrictionViewModel,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        viewModel.closeActivityWithCallback(activity)
    }

}
