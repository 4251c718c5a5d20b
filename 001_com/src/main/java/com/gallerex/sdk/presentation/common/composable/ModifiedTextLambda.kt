/*
 * Re-invokes ModifiedText with the captured arguments on the composer it is given. It sets bit 0
 * of the stored changed flags through updateChangedFlags, passes the default flags unchanged and
 * ignores the incoming changed value.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ModifiedTextLambda(private val modifier: Modifier, private val text: String, private val fontSize: Long, private val textColor: Int, private val changedFlags: Int, private val defaultFlags: Int) :
    Function2<Composer?, Int?, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int?) {
        ModifiedText(modifier, text, fontSize, textColor, composer, updateChangedFlags(changedFlags or 0x1), defaultFlags)
    }
}
