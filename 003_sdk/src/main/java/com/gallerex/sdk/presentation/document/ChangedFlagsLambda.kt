/*
 * Composable callback that re-invokes MainImage with the flags saved at construction, lowest bit
 * set (e.g. changed 6 passes 7); the incoming changedFlags is not used.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ChangedFlagsLambda(val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // Recompose MainImage with the captured changed flags
        MainImage(composer, updateChangedFlags(changed or 1))
    }
}
