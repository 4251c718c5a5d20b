/*
 * Binds a DocumentReuseConfirmViewModel to a no-argument composable that renders
 * DocumentReuseConfirmView with that view model whenever it is composed.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composable

/**
 * Renders [DocumentReuseConfirmView] for the given view model.
 */
@Suppress("ObjectPropertyNaming")
internal class GovIdScreenLambda(
    private val screen: DocumentReuseConfirmViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentReuseConfirmView(screen)
    }
}
