/*
 * Adapts the view model's close call into a plain () -> Unit, so it can serve directly as a click
 * handler.
 */
package com.gallerex.sdk.presentation.accessrestriction

import android.app.Activity
import com.gallerex.sdk.presentation.accessrestriction.viewmodel.AccessRestrictionViewModel

internal class CloseActivityAction(
    private val viewModel: AccessRestrictionViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        viewModel.closeActivityWithCallback(activity)
    }
}
