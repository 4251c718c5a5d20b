/*
 * Content lambda that renders RouterSelectionView for the router. It passes its captured changed
 * flags instead of the incoming ones.
 */
package com.gallerex.sdk.presentation.smartform.router

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RouterContentLambda(private val router: RouterViewModel, private val changed: Int) : (Composer, Int) -> Unit {
    override
    fun invoke(composer: Composer, force: Int) {
        // Sets the lowest bit of the captured flags before updateChangedFlags adjusts them.
        RouterSelectionViewKt.RouterSelectionView(router, composer, updateChangedFlags(changed or 1))
    }
}
