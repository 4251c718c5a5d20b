/*
 * Holds the scheme data, three colors and an action callback so a Composable invoke can later draw
 * them as an EidSchemeCard, passing each through in order.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.domain.eid.EidScheme

class EidCaptureContentLambda(
    private val eidData: EidScheme,
    private val colorOne: Color,
    private val colorTwo: Color,
    private val colorThree: Color,
    private val onAction: () -> Unit
) {
    @Composable
    fun invoke() {
        EidSchemeCard(
            eidData,
            colorOne,
            colorTwo,
            colorThree,
            onAction
        )
    }
}
