/*
 * A callable action that pops the navigation back stack held by BaseViewModel.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.presentation.common.BaseViewModel

class PopBackStackAction (
    viewModel: SelfiePhotoViewModel
) : () -> Unit {
    override fun invoke() {
        BaseViewModel.navController().popBackStack()
    }
}
