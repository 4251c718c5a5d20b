package com.gallerex.sdk.presentation.smartform.router

import androidx.compose.runtime.Composable

/**
 * Composable wrapper that renders the selection view bound to the given router.
 */
class RouterContentLambda(private val router: RouterViewModel) {
    @Composable
    operator fun invoke() {
        RouterSelectionView(viewModel = router)
    }
}
