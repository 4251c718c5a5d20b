/*
 * Re-invokes SmartFormScreen for the given view model as a restartable composable body.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class ScreenComposableLambda(private val viewModel: SmartFormViewModel, private val flags: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Uses the flags captured at construction, with the lowest bit set, instead of the
        // incoming changed value.
        SmartFormScreen(viewModel,composer, updateChangedFlags(flags or 1))

    }

}
