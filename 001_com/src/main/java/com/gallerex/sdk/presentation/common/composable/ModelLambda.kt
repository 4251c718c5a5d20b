/*
 * Binds a DocumentModel and a logo flag into a parameterless composable that draws Logo, with the
 * model as bottomLogoState and the flag as enabled.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.model.DocumentModel

internal class ModelLambda(
    private val documentModel: DocumentModel,
    private val isLogoAllowed: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Logo(
            bottomLogoState = documentModel,
            enabled = isLogoAllowed,
        )
    }
}
