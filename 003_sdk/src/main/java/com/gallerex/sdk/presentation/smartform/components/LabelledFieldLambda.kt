package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

/**
 * Wraps a LabelledField call so it can be passed wherever a composable lambda is expected.
 */
@Suppress("unused")
class LabelledFieldLambda(
    val label: String,
    val content: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The flags argument is never read here.
        LabelledField(label, content)
    }
}
