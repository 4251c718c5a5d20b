/*
 * Invoked as a no-argument callback, pops the back stack of BaseViewModel.navController().
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.presentation.common.BaseViewModel

internal class PopBackStackAction(
    viewModel: SelfieVideoViewModel
): () -> Unit {
    override fun invoke() {
        BaseViewModel.navController().popBackStack()
    }
}
