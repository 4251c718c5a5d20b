/*
 * Composable callback that re-invokes InfoSection with the stored titleRes and stored changed
 * value with its lowest bit set, e.g. 8 becomes 9.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class StageTitleLambda(val titleRes: Int, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        InfoSection(titleRes, composer, updateChangedFlags(changed or 1))
    }
}
