package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Footer logo kinds of ScreenView, named after the 001 decompiled classes they are. */
typealias BrandedLogoState = DrawableSource
/**
 * Aliases only, so the footer logo code and ScreenView share the same types.
 */
typealias BrandedTextState = ResourceSource
typealias DrawableToken = DrawableResourceSource
typealias BrandingTextToken = Token

/**
 * These are two distinct sources, blank and missing, and are not interchangeable.
 */
val LogoEmpty: ImageSource = BlankImageSource.INSTANCE
val LogoDefault: ImageSource = MissingImageSource.INSTANCE

enum class IndicatorSize { Small, Medium, Large }

/**
 * A null actions slot becomes an empty one, because TopAppBar takes a non-null actions lambda.
 */
@Composable
fun AppTopBar(
    title: @Composable () -> Unit,
    modifier: Modifier,
    navigationIcon: (@Composable () -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)?,
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
) = TopAppBar(title, modifier, navigationIcon, actions ?: {}, backgroundColor, contentColor, elevation)

/**
 * Shows the centred indicator only. No text is drawn despite the name.
 */
@Composable
fun CircularProgressBarWithText() = CenteredLoadingIndicator()

typealias LanguageRowItem = SingleSelectBottomSheetItem
typealias ItemSelectedCallback = (SingleSelectBottomSheetItem) -> Unit
typealias LanguageSelectedCallback = (com.gallerex.sdk.presentation.common.utils.Language) -> Unit
typealias SelectorSheetState = LanguageSelectedCallback
/**
 * Alias, so ButtonModifiers calls reach the ActionButtons object.
 */
typealias ButtonModifiers = ActionButtons

@Composable
fun ContentSection(items: List<com.gallerex.sdk.presentation.common.utils.Language>, config: com.gallerex.sdk.presentation.common.utils.Language, onAction: () -> Unit, state: LanguageSelectedCallback) =
    LanguageSelectorBottomSheet(items, config, onAction, state)
