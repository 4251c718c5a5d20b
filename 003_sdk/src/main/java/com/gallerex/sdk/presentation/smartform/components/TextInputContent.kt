/*
 * Composable wrapper that passes its eleven stored arguments unchanged, in constructor order, to
 * TextInput; the two flag integers are not forwarded.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent

@Suppress("unused")
class TextInputContent(
    private val modifier: Modifier,
    private val label: String,
    private val value: String,
    private val placeholder: String,
    private val component: QuestionItemComponent,
    private val required: Boolean,
    private val enabled: Boolean,
    private val accentValue: Long,
    private val accentColor: Color?,
    private val hint: String,
    private val onValueChange: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") flagsLow: Int,
    @Suppress("UNUSED_PARAMETER") flagsHigh: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every argument is captured when the object is built, so value and enabled are fixed for
        // this instance. A changed value needs a new instance, because the class holds no state of
        // its own. accentColor may be null and is passed on as is.
        TextInput(
            modifier,
            label,
            value,
            placeholder,
            component,
            required,
            enabled,
            accentValue,
            accentColor,
            hint,
            onValueChange,
        )
    }
}
