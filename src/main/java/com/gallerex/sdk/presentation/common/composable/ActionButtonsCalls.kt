package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.gallerex.sdk.presentation.theme.ResolvedTypographySpec
import com.gallerex.sdk.presentation.theme.toTextStyle

/** Style of the action button labels. */
internal val ResolvedTypographySpec.h: TextStyle get() = button.toTextStyle()

/**
 * Top-level form for callers outside ActionButtons. It forwards the same arguments as
 * ActionButtons.mainActionButton, so keep the two in step.
 */
@Composable
fun mainActionButton(modifier: Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) =
    MainActionButton(modifier, text, enabled, onClick)

@Composable
fun secondaryActionButton(modifier: Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) =
    SecondaryActionButton(modifier, text, enabled, onClick)

/** The buttons of ActionButtons.kt under the names the sheets call. */
object ActionButtons {
    /** A single primary button. */
    @Composable
    operator fun invoke(modifier: Modifier, primaryText: String, onPrimaryClick: () -> Unit) =
        MainActionButton(modifier, primaryText, true, onPrimaryClick)

    // Same as the top-level mainActionButton. enabled defaults to true here as well.
    @Composable
    fun mainActionButton(modifier: Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) =
        MainActionButton(modifier, text, enabled, onClick)

    @Composable
    fun secondaryActionButton(modifier: Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) =
        SecondaryActionButton(modifier, text, enabled, onClick)

    // Gives callers the clipToMedium modifier extension through the object.
    fun clipToMedium(modifier: Modifier) = modifier.clipToMedium()
}
