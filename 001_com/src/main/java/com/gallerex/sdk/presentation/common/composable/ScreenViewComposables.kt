/*
 * Builds the shared screen frame: a content area with a top bar, placed above a footer that holds
 * a language switcher and a configurable logo. ScreenView reads the selected language from
 * LanguageFlowProvider, applies its locale, and passes the language code down as a key so that
 * screen content is rebuilt after each switch. It picks Overlay, where content sits under the top
 * bar in one Box, or NonOverlay, where the top bar is stacked above padded content. Footer keeps a
 * local flag that shows the language sheet. Logo turns a DocumentModel plus theme branding into
 * one logo state, and falls back to a bundled drawable when a remote logo fails to load.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.model.DefaultLogo
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.domain.model.HiddenLogo
import com.gallerex.sdk.domain.model.ImageLogo
import com.gallerex.sdk.domain.model.TextLogo
import com.gallerex.sdk.domain.model.TextResLogo
import com.gallerex.sdk.domain.model.TextValueLogo
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.Language
import com.gallerex.sdk.presentation.common.utils.LocaleUtils
import com.gallerex.sdk.presentation.common.utils.LanguageFlowProvider
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.LocalSdkColors
import com.gallerex.sdk.presentation.theme.UIInterfaceStyle
import com.gallerex.sdk.presentation.theme.UrlMasker
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography
import com.gallerex.sdk.presentation.theme.localSdkDesignTokens
import com.gallerex.sdk.presentation.theme.localSdkFooterBranding

/**
 * Screen scaffold. The Surface colour fills the whole screen, including behind the footer. The
 * content area takes all height left after the footer's natural height. hasScrollableContent
 * chooses between the overlaid and the stacked layout, and onBackPressedCallback being null hides
 * the back button.
 */
@Composable
fun ScreenView(
    screenTitle: String,
    bottomLogoState: DocumentModel,
    enabled: Boolean,
    hasScrollableContent: Boolean = false,
    topBarColor: Color = AppShapes.topBarColor(),
    topBarTextColor: Color = MaterialTheme.getLocalSdkColors().topBarText,
    footerColor: Color = MaterialTheme.getLocalSdkColors().background,
    onBackPressedCallback: (() -> Unit)?,
    showProgressBar: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    val context = LocalContext.current
    // Collected as state, so every language change recomposes the screen with the new code and
    // locale.
    val languageState by LanguageFlowProvider.state.collectAsState()
    // Remembered without a key, so the list is read once per composition of ScreenView, and later
    // changes to LanguageFlowProvider.items are not picked up here.
    val languageItems = remember { LanguageFlowProvider.items }
    // Re-apply the language whenever the selected language changes
    remember(languageState.code) {
        // Runs during composition, before the children below compose in the same pass, and again
        // only when the code differs from the last one seen.
        LocaleUtils.applyLocale(context, languageState.locale)
    }

    Surface(
        color = footerColor,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives this Box every pixel the footer leaves over, so the footer stays
            // pinned to the bottom at its own height.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f), // Content takes remaining space
            ) {
                // Both branches receive the language code as contentKey, which keys the content
                // and forces it to be recreated under the new locale.
                if (hasScrollableContent) {
                    Overlay(
                        screenTitle = screenTitle,
                        topBarColor = topBarColor,
                        topBarTextColor = topBarTextColor,
                        onBackPressedCallback = onBackPressedCallback,
                        showProgressBar = showProgressBar,
                        contentKey = languageState.code,
                        content = content,
                    )
                } else {
                    NonOverlay(
                        screenTitle = screenTitle,
                        topBarColor = topBarColor,
                        topBarTextColor = topBarTextColor,
                        onBackPressedCallback = onBackPressedCallback,
                        showProgressBar = showProgressBar,
                        contentKey = languageState.code,
                        content = content,
                    )
                }
            }
            // The footer is passed an empty Modifier, so its width comes only from the
            // fillMaxWidth it applies itself.
            Footer(
                modifier = Modifier,
                bottomLogoState = bottomLogoState,
                enabled = enabled,
                language = languageState,
                languageItems = languageItems,
            )
        }
    }
}

/**
 * Thin wrapper over AppTopBar that supplies the title text, an optional back button and zero
 * elevation. Both callers pass the title colour again as navigationIconColor, so the back arrow
 * matches the title.
 */
@Composable
fun TopBar(
    screenTitle: String,
    backgroundColor: Color,
    titleColor: Color,
    navigationIconColor: Color = LocalSdkColors.current.backButton,
    onBackPressedCallback: (() -> Unit)?,
) {
    // The back button is only shown when a callback is provided
    val navigationIcon: (@Composable () -> Unit)? =
        if (onBackPressedCallback != null) {
            { BackButton(navigationIconColor, onBackPressedCallback) }
        } else {
            null
        }
    // Arguments are positional and follow AppTopBar's parameter order: title, modifier, navigation
    // icon, a null slot, background, content colour from the SDK colours, and elevation.
    AppTopBar(
        { Text(text = screenTitle, color = titleColor) },
        Modifier,
        navigationIcon,
        null,
        backgroundColor,
        MaterialTheme.getLocalSdkColors().topBarContent,
        0.dp,
    )
}

/**
 * Back arrow with a Button role and a fixed test tag. The icon has no content description of its
 * own.
 */
@Composable
internal fun BackButton(
    tint: Color,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier =
            Modifier
                .semantics { role = Role.Button }
                .testTag("back_button"),
    ) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = tint,
        )
    }
}

/**
 * Footer row: a thin divider, then two equal halves with the language switcher at the start and
 * the logo at the end. The language sheet is composed outside the Column, so it does not take part
 * in the footer layout.
 */
@Composable
private fun Footer(
    modifier: Modifier,
    bottomLogoState: DocumentModel,
    enabled: Boolean,
    language: Language,
    languageItems: List<Language>,
) {
    // Remembered locally, so the sheet's visibility resets to hidden if the footer leaves the
    // composition.
    var isLanguageSelectionVisible by remember { mutableStateOf(false) }
    Column(
        modifier =
            modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A 1dp divider drawn with the theme divider colour at 40% alpha, below a Small top
        // padding.
        Box(
            modifier =
                Modifier
                    .padding(top = SpacingSize.Small.value.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.getLocalSdkColors().divider.copy(alpha = 0.40f))
                    .testTag("screen_footer_divider"),
        )
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingSize.Large.value.dp)
                    .testTag("screen_footer_padded_container"),
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = SpacingSize.Small.value.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both halves have weight 1f, so each gets half of the padded width whatever its
                // content measures.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    FooterLanguageSwitcher(language) { isLanguageSelectionVisible = true }
                }

                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                    Logo(bottomLogoState, enabled)
                }
            }
        }
    }
    // Both sheet callbacks only clear the flag; this function does nothing else with the sheet's
    // result.
    if (isLanguageSelectionVisible) {
        LanguageSelectorBottomSheet(
            languageItems,
            language,
            { isLanguageSelectionVisible = false },
            { isLanguageSelectionVisible = false },
        )
    }
}

/**
 * Stacking layout for scrollable screens. Box draws later children on top, so the content comes
 * first, the progress indicator second and the top bar last, and the top bar stays above any
 * content that scrolls under it.
 */
@Composable
internal fun BoxScope.Overlay(
    screenTitle: String,
    topBarColor: Color,
    topBarTextColor: Color,
    onBackPressedCallback: (() -> Unit)?,
    showProgressBar: Boolean,
    contentKey: String,
    content: @Composable (BoxScope.() -> Unit),
) {
    // key discards the content's remembered state whenever the language code changes, so strings
    // and state are rebuilt under the new locale.
    key(contentKey) {
        content()
    }
    if (showProgressBar) {
        CircularProgressBarWithText()
    }
    // The top bar is not padded or offset, so the content starts at the top edge of the Box behind
    // the bar.
    TopBar(screenTitle, topBarColor, topBarTextColor, topBarTextColor, onBackPressedCallback)
}

/**
 * Non-overlapping layout: the top bar takes its own height and the content Box fills what is left
 * below it.
 */
@Composable
private fun NonOverlay(
    screenTitle: String,
    topBarColor: Color,
    topBarTextColor: Color,
    onBackPressedCallback: (() -> Unit)?,
    showProgressBar: Boolean,
    contentKey: String,
    content: @Composable (BoxScope.() -> Unit),
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("screen_content_container"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBar(screenTitle, topBarColor, topBarTextColor, topBarTextColor, onBackPressedCallback)

        // Large padding on start, top and end, but zero at the bottom, so the content reaches down
        // to the footer divider.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = SpacingSize.Large.value.dp,
                    top = SpacingSize.Large.value.dp,
                    end = SpacingSize.Large.value.dp,
                    bottom = AppShapes.dp(0),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Same keying as Overlay; the progress indicator sits outside the key, so it is not
            // recreated on a language change.
            key(contentKey) {
                content()
            }
            if (showProgressBar) {
                CircularProgressBarWithText()
            }
        }
    }
}

/**
 * Logo of the library displayed as icon
 */
@Composable
internal fun DefaultPoweredByGalleRexLogo() {
    // Default footer logo: an ampersand string followed by the bundled text logo image, aligned on
    // one vertical centre line.
    val colors = MaterialTheme.getLocalSdkColors()
    Row(
        modifier =
            Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = stringResource(R.string.cc_bottom_logo_ampersand),
            modifier =
                Modifier
                    .padding(end = AppShapes.dp(8)),
            color = colors.footerText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.getLocalSdkTypography().footer,
        )
        // The 8dp top and bottom padding sets the footer's minimum height when this logo is shown.
        Image(
            painter = painterResource(R.drawable.comply_cube_text_logo),
            contentDescription = stringResource(R.string.cc_logo),
            modifier =
                Modifier
                    .padding(
                        top = AppShapes.dp(8),
                        bottom = AppShapes.dp(8),
                    ),
        )
    }
}

/**
 * Logo displayed at the footer. If provided custom logo, it is used
 */
@Composable
internal fun Logo(
    bottomLogoState: DocumentModel,
    enabled: Boolean,
) {
    // Logo resolution, in order: HiddenLogo shows nothing, DefaultLogo shows the bundled logo,
    // ImageLogo prefers a themed remote URL and otherwise its drawable, and TextLogo prefers
    // non-blank branding text and otherwise its own resource or literal.
    val branding = MaterialTheme.localSdkFooterBranding
    // Keyed on the model and the branding, so a failure recorded for one logo is cleared when
    // either of them changes.
    var loadFailed by remember(bottomLogoState, branding) { mutableStateOf(false) }

    // Null when the branding has neither a light nor a dark URL; in that case an ImageLogo always
    // uses its drawable.
    val resolvedUrl = MaterialTheme.tokenLogoUrlForCurrentTheme()?.let(::UrlMasker)

    // a logo that failed to load falls back to the bundled one
    val effectiveUrl = (if (loadFailed) null else resolvedUrl)?.url
    val fallbackText = branding.text

    // The remote URL only matters for ImageLogo. For TextLogo, a URL or a load failure has no
    // effect on the result.
    val brandedState =
        when (bottomLogoState) {
            HiddenLogo -> LogoEmpty
            DefaultLogo -> LogoDefault
            is ImageLogo ->
                if (effectiveUrl != null) {
                    UrlToken(effectiveUrl, bottomLogoState.isMerged)
                } else {
                    DrawableToken(bottomLogoState.resourceId, bottomLogoState.isMerged)
                }
            is TextLogo -> {
                // Blank branding text counts as absent. For example, text "  " with a TextResLogo
                // falls through to ResourceIdSource.
                val brandingText = fallbackText?.takeIf { it.isNotBlank() }
                if (brandingText != null) {
                    BrandingTextToken(brandingText, bottomLogoState.isMerged)
                } else {
                    // Exhaustive over the two TextLogo subtypes; isMerged is carried into every
                    // token.
                    when (bottomLogoState) {
                        is TextResLogo -> ResourceIdSource(bottomLogoState.resourceId, bottomLogoState.isMerged)
                        is TextValueLogo -> LiteralToken(bottomLogoState.text, bottomLogoState.isMerged)
                    }
                }
            }
        }

    // BrandedLogo receives the failure callback. When it fires, loadFailed flips, effectiveUrl
    // becomes null, and the next composition swaps the UrlToken for the DrawableToken.
    when (brandedState) {
        LogoEmpty -> {}
        LogoDefault -> DefaultPoweredByGalleRexLogo()
        is BrandedLogoState ->
            BrandedLogo(
                state = brandedState,
                enabled = enabled,
            ) { loadFailed = true }
        is BrandedTextState ->
            BrandedText(
                state = brandedState,
                enabled = enabled,
            )
    }
}

/**
 * Picks the footer logo url matching the configured interface style,
 * falling back to the other variant when one is missing.
 */
@Composable
private fun MaterialTheme.tokenLogoUrlForCurrentTheme(): String? {
    // Returns the URL for the active style, or the other variant when that one is missing. For
    // example, DARK with only a light URL set gives the light URL, and null comes back only if
    // both are null.
    val branding = localSdkFooterBranding
    val interfaceStyle = localSdkDesignTokens.interfaceStyle
    val systemInDarkTheme = isSystemInDarkTheme()
    // INHERITED follows the system dark setting; DARK and LIGHT ignore it.
    val useDarkLogo =
        when (interfaceStyle) {
            UIInterfaceStyle.DARK -> true
            UIInterfaceStyle.LIGHT -> false
            UIInterfaceStyle.INHERITED -> systemInDarkTheme
        }
    return if (useDarkLogo) {
        branding.darkLogoUrl ?: branding.lightLogoUrl
    } else {
        branding.lightLogoUrl ?: branding.darkLogoUrl
    }
}

/**
 * Lays out an image logo across the full row. When the logo is merged and the footer is disabled,
 * the image shares the row with the bundled companion logo.
 */
@Composable
internal fun BrandedLogo(
    state: BrandedLogoState,
    enabled: Boolean,
    onImageError: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val mergedSpacing = SpacingSize.Medium

        // In the merged, disabled case the weights are image 0.39, ampersand 0.22 and companion
        // 0.39, which sum to 1.0. Otherwise the image is the only weighted child and takes the
        // whole row.
        val contentWeight =
            when {
                state.isMerged() && !enabled -> 0.39f
                else -> 1f
            }

        // Disabled footers push the image to the end edge, so it sits right next to the companion
        // that follows it.
        val contentAlignment =
            when (enabled) {
                true -> Alignment.Center
                false -> Alignment.CenterEnd
            }

        FooterBrandImage(
            brand = state,
            modifier =
                Modifier
                    .padding(top = mergedSpacing.value.dp, bottom = mergedSpacing.value.dp)
                    .weight(contentWeight),
            alignment = contentAlignment,
            onError = onImageError,
        )

        // Must use the same condition as the 0.39 weight above; otherwise the image would be
        // shrunk with nothing beside it, or the companion would crowd a full-weight image.
        if (!enabled && state.isMerged()) {
            PoweredByGalleRexCompanion(
                Modifier
                    .padding(top = mergedSpacing.value.dp, bottom = mergedSpacing.value.dp)
                    .weight(0.39f),
            )
        }
    }
}

/**
 * Draws a drawable or a remote image. Any other state draws nothing.
 */
@Composable
private fun FooterBrandImage(brand: BrandedLogoState, modifier: Modifier, alignment: Alignment, onError: () -> Unit) {
    when (brand) {
        is DrawableToken ->
            Image(
                painter = painterResource(id = brand.resourceId),
                contentDescription = stringResource(R.string.cc_logo),
                modifier = modifier,
                alignment = alignment,
            )
        is UrlToken -> {
            val imageLoader = LocalImageLoader.current
            // The loader comes from the composition, so the caching and network setup are whatever
            // the host provides through LocalImageLoader.
            val painter = rememberAsyncImagePainter(model = brand.url, imageLoader = imageLoader)
            val state = painter.state
            // Keyed on the painter state, so onError fires once each time the state becomes Error,
            // not on every recomposition.
            LaunchedEffect(state) {
                if (state is AsyncImagePainter.State.Error) {
                    onError()
                }
            }

            // An errored painter is not drawn, so nothing appears for the single frame before the
            // caller falls back to the drawable.
            if (state !is AsyncImagePainter.State.Error) {
                Image(
                    painter = painter,
                    contentDescription = stringResource(R.string.cc_logo),
                    modifier = modifier,
                    alignment = alignment,
                    contentScale = ContentScale.Fit,
                )
            }
        }
        else -> Unit
    }
}

/**
 * Companion block: an ampersand taking weight 0.22 with Medium padding on both sides, then the
 * bundled image. The image's weight and padding come only from the caller's modifier.
 */
@Composable
internal fun RowScope.PoweredByGalleRexCompanion(
    modifier: Modifier,
) {
    val colors = MaterialTheme.getLocalSdkColors()

    Text(
        text = stringResource(R.string.cc_bottom_logo_ampersand),
        modifier =
            Modifier
                .padding(start = SpacingSize.Medium.value.dp, end = SpacingSize.Medium.value.dp)
                .weight(0.22f),
        color = colors.footerText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.getLocalSdkTypography().footer,
    )
    Image(
        painter = painterResource(R.drawable.comply_cube_text_logo),
        contentDescription = stringResource(R.string.cc_logo),
        modifier = modifier,
        alignment = Alignment.CenterStart,
    )
}

/**
 * Text counterpart of BrandedLogo, using the same merged companion rule. Disabled footers align
 * the text to the end; enabled ones centre it.
 */
@Composable
internal fun BrandedText(
    state: BrandedTextState,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When no companion follows, the text is the only weighted child in the Row, so it still
        // takes the full row width whatever this weight is.
        val contentWeight =
            when {
                state.isMerged() -> 0.39f
                else -> 1f
            }

        // A literal or branding text that exactly equals the placeholder string is replaced by a
        // fixed string. Any other value is shown unchanged, and resource ids are resolved through
        // stringResource.
        val text = resolveBrandedText(state)

        Text(
            text = text,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(contentWeight),
            color = MaterialTheme.getLocalSdkColors().footerText,
            textAlign = if (!enabled) TextAlign.End else TextAlign.Center,
            style = MaterialTheme.getLocalSdkTypography().footer,
        )

        // In this branch the companion's padding is Medium on top and only Small at the bottom,
        // unlike BrandedLogo, which uses Medium on both sides.
        if (!enabled && state.isMerged()) {
            PoweredByGalleRexCompanion(
                Modifier
                    .fillMaxWidth()
                    .weight(0.39f)
                    .padding(top = SpacingSize.Medium.value.dp, bottom = SpacingSize.Small.value.dp),
            )
        }
    }
}

/**
 * Resolves the footer text, replacing the version placeholder with the SDK version.
 */
@Composable
private fun resolveBrandedText(state: BrandedTextState): String =
    when (state) {
        is ResourceIdSource -> stringResource(state.resourceId)
        is LiteralToken ->
            when (state.value) {
                "###VER2!0N###" -> "1.5.7.328"
                else -> state.value
            }
        is BrandingTextToken ->
            when (state.value) {
                "###VER2!0N###" -> "1.5.7.328"
                else -> state.value
            }
        else -> error("unknown footer text $state")
    }

/**
 * Clickable language chip: the language symbol, its display name and a down arrow. The whole row,
 * including its 2dp padding, is the click target.
 */
@Composable
internal fun FooterLanguageSwitcher(
    language: Language,
    onClick: () -> Unit,
) {
    val contentDesc = stringResource(R.string.cc_footer_language_switcher_content_description)
    // The content description and the test tag are applied before clickable, and padding after it,
    // so the tap area includes the padding.
    val clickableModifier =
        Modifier
            .semantics {
                contentDescription = contentDesc
            }.testTag("footer_language_switcher")
            .clickable(onClick = onClick)

    Row(
        modifier = clickableModifier.padding(horizontal = AppShapes.dp(2), vertical = AppShapes.dp(2)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The symbol keeps the theme footer size, so it still follows the system font scale.
        Text(text = language.symbol, style = MaterialTheme.getLocalSdkTypography().footer)
        // the language name keeps its size regardless of the system font scale
        val density = LocalDensity.current
        // Dividing by fontScale cancels the scaling that sp applies. For example, 14sp at
        // fontScale 1.3 becomes about 10.77sp, which renders the same as 14sp at scale 1.0.
        val unscaledFontSize = MaterialTheme.getLocalSdkTypography().footer.fontSize / density.fontScale
        Text(
            text = language.displayName,
            modifier = Modifier.padding(horizontal = AppShapes.dp(6)),
            color = MaterialTheme.getLocalSdkColors().languageSwitcher,
            fontSize = unscaledFontSize,
            style = MaterialTheme.getLocalSdkTypography().footer,
        )
        // Decorative arrow with no content description; the row's description covers the whole
        // control.
        Icon(
            imageVector = Icons.Outlined.KeyboardArrowDown,
            contentDescription = null,
            tint = MaterialTheme.getLocalSdkColors().languageSwitcher,
        )
    }
}
