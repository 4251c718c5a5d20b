/*
 * Builds the shared screen frame: a top bar with an optional back button, a padded content box
 * with a fading loader over it, and an optional footer holding a language switcher and a branding
 * logo or text. ScreenView collects the current locale from CaptureUiState, applies it, and keys
 * the content on the locale tag so the content is rebuilt when the language changes. Whether the
 * footer appears and which back action is used come from the LocalShowFooter and LocalBackAction
 * composition locals, which must be provided above ScreenView to change their defaults. The
 * footer's Logo picks a remote URL, remote text or bundled resource from the BottomLogoState and
 * theme branding, and drops the remote URL for the bundled drawable once a remote image fails to
 * load.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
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
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.domain.model.EmptyState
import com.gallerex.sdk.domain.model.NoneState
import com.gallerex.sdk.domain.model.PrimaryIntegerState
import com.gallerex.sdk.domain.model.SecondaryIntegerState
import com.gallerex.sdk.domain.model.StringValueState
import com.gallerex.sdk.domain.model.TextLogoState
import com.gallerex.sdk.presentation.common.utils.CaptureUiState
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.LocaleHolder
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.common.utils.applyAppLocale
import com.gallerex.sdk.presentation.theme.LocalSdkColors
import com.gallerex.sdk.presentation.theme.UIInterfaceStyle
import com.gallerex.sdk.presentation.theme.ValidatedRemoteLogoUrl
import com.gallerex.sdk.presentation.theme.localSdkFooterBranding
import com.gallerex.sdk.presentation.theme.resolvedDesignTokens
import com.gallerex.sdk.presentation.theme.sdkColors
import com.gallerex.sdk.presentation.theme.sdkTypography

/**
 * Splits the full size it gets vertically: the content area takes all height left after the
 * footer, which is present only when LocalShowFooter is true. The back button appears only when
 * showBackButton is true. showFooterBorder is forwarded to the footer as its showFooter flag,
 * which changes the logo layout, not the divider, since the divider is always drawn.
 */
@Composable
fun ScreenView(
    screenTitle: String,
    bottomLogoState: BottomLogoState,
    showLoader: Boolean,
    showFooterBorder: Boolean = false,
    containerColor: Color = Dimens.defaultContainerColor(),
    topBarColor: Color = MaterialTheme.sdkColors.topBarTitle,
    footerColor: Color = MaterialTheme.sdkColors.surface,
    onBackClick: (() -> Unit)?,
    showBackButton: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    val context = LocalContext.current
    val showFooter = LocalShowFooter.current

    // Resolve effective back action from CompositionLocal or fallback to parameter
    val localBackAction = LocalBackAction.current
    // A provided LocalBackAction wins; for example, with a provider set and onBackClick also
    // passed, the back button calls the provider's lambda and onBackClick is ignored.
    val effectiveBackAction = localBackAction ?: onBackClick

    // Observe locale changes from SDK state
    val state = CaptureUiState.state.collectAsState()
    // Read once for the lifetime of this composition, so later changes to CaptureUiState.languages
    // do not reach the sheet. The remember below runs applyAppLocale once per distinct locale tag,
    // during composition and before the children further down are composed.
    val supportedLanguages = remember { CaptureUiState.languages }

    // Apply locale changes using extracted helper
    remember(state.value.tag) { applyAppLocale(context, state.value.locale) }

    // Apply footer background color to entire screen
    Surface(color = footerColor) {
        // The footer is measured at its natural height and the weighted box above gets the
        // remainder. The Surface behind them paints footerColor wherever the children leave gaps.
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.weight(1f)) {
                // contentKey is the locale tag, so switching language discards and recreates the
                // caller's content. This resets its remembered state and re-reads its strings.
                NonOverlay(
                    screenTitle = screenTitle,
                    containerColor = containerColor,
                    topBarColor = topBarColor,
                    onBackClick = if (showBackButton) effectiveBackAction else null,
                    showLoader = showLoader,
                    contentKey = state.value.tag,
                    content = content,
                )
            }
            if (showFooter) {
                // selectedLanguage is the same collected state value whose tag keys the content,
                // so the label shown and the content locale change together.
                Footer(
                    modifier = Modifier,
                    bottomLogoState = bottomLogoState,
                    showFooter = showFooterBorder,
                    selectedLanguage = state.value,
                    supportedLanguages = supportedLanguages,
                )
            }
        }
    }
}

/**
 * Stacks the top bar above a content box padded with large spacing on start, top and end only.
 * Inside the box the caller's content is composed first and the loader second, so the loader draws
 * above the content when visible.
 */
@Composable
private fun NonOverlay(
    screenTitle: String,
    containerColor: Color,
    topBarColor: Color,
    onBackClick: (() -> Unit)?,
    showLoader: Boolean,
    contentKey: String,
    content: @Composable BoxScope.() -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().testTag("screen_content_container"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(
            screenTitle = screenTitle,
            containerColor = containerColor,
            topBarColor = topBarColor,
            backButtonColor = topBarColor,
            onClick = onBackClick,
        )

        // Main content area
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = SpacingSize.Large.value.dp,
                    top = SpacingSize.Large.value.dp,
                    end = SpacingSize.Large.value.dp,
                    bottom = Dimens.dpFor(0)
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Composing under key gives the content a new identity whenever the key string
            // changes, so its remember and LaunchedEffect state starts fresh.
            key(contentKey) {
                content()
            }
            LoaderOverlay(visible = showLoader)
        }
    }
}

/**
 * Overlay variant of the screen: content renders at full size with the top bar drawn above it.
 */
@Composable
private fun Overlay(
    boxScope: BoxScope,
    title: String,
    containerColor: Color,
    topBarColor: Color,
    onClick: (() -> Unit)?,
    showLoader: Boolean,
    testTag: String,
    content: @Composable BoxScope.() -> Unit
) {
    key(testTag) {
        boxScope.content()
    }
    LoaderOverlay(visible = showLoader)
    TopBar(
        screenTitle = title,
        containerColor = containerColor,
        topBarColor = topBarColor,
        backButtonColor = topBarColor,
        onClick = onClick,
    )
}

/**
 * Animates alpha toward 1 or 0 over 220 ms. For example, when visible turns false, the indicator
 * stays composed with a fading alpha for about 220 ms and is removed once alpha reaches exactly 0.
 * On first composition with visible false, alpha starts at 0, so nothing is composed.
 */
@Composable
private fun LoaderOverlay(visible: Boolean) {
    // Smooth fade in/out for the blocking loader to avoid abrupt appearance/disappearance.
    val targetAlpha = if (visible) 1f else 0f
    val duration = 220 // ms
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(durationMillis = duration),
        label = "loader_overlay_alpha"
    )

    // Only compose/draw when alpha is > 0 to avoid blocking taps unnecessarily
    if (alpha > 0f) {
        LoadingIndicator(Modifier.alpha(alpha))
    }
}

/**
 * Builds the navigation slot only when onClick is non-null, so passing null removes the back
 * button entirely. The arguments to TopAppBar are positional, so their order must follow its
 * parameter list. The title is tinted with topBarColor and the bar also receives containerColor,
 * MaterialTheme.sdkColors.topBar and 0.dp.
 */
@Composable
fun TopBar(
    screenTitle: String,
    containerColor: Color,
    topBarColor: Color,
    backButtonColor: Color = LocalSdkColors.current.topBarIcon,
    onClick: (() -> Unit)?,
) {
    val navigationIcon: (@Composable () -> Unit)? = if (onClick != null) {
        {
            BackButton(containerColor = backButtonColor, onClick = onClick)
        }
    } else null

    TopAppBar(
        { Text(text = screenTitle, color = topBarColor) },
        Modifier,
        navigationIcon,
        null,
        containerColor,
        MaterialTheme.sdkColors.topBar,
        0.dp
    )
}

/**
 * The icon tint comes from containerColor, which TopBar fills with its backButtonColor. The button
 * role and the test tag sit on the IconButton, not on the icon.
 */
@Composable
private fun BackButton(containerColor: Color, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .semantics { role = Role.Button }
            .testTag("back_button")
    ) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = containerColor
        )
    }
}

/**
 * Draws a 1 dp divider in the theme divider colour at 40% alpha, then a row split into two equal
 * halves: the language switcher at the start and the logo at the end. showSheet lives only in this
 * composition, so the sheet state is lost if Footer leaves composition.
 */
@Composable
fun Footer(
    modifier: Modifier,
    bottomLogoState: BottomLogoState,
    showFooter: Boolean,
    selectedLanguage: LocaleHolder,
    supportedLanguages: List<LocaleHolder>
) {
    val showSheet = remember { mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Footer divider line - subtle horizontal line above footer content
        Box(
            modifier = Modifier
                .padding(top = SpacingSize.Small.value.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    MaterialTheme.sdkColors.divider.copy(alpha = 0.4f)
                )
                .testTag("screen_footer_divider")
        )

        // Footer content container - clean container without outlines
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SpacingSize.Large.value.dp)
                .testTag("screen_footer_padded_container"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Language selector and logo row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = SpacingSize.Small.value.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left side - Language selector with weight to balance layout
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    FooterLanguageSwitcher(
                        selectedLanguage = selectedLanguage,
                        onClick = { showSheet.value = true }
                    )
                }

                // Right side - Logo with weight to balance layout
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Logo(
                        bottomLogoState = bottomLogoState,
                        showFooter = showFooter
                    )
                }
            }
        }
    }

    // The sheet is emitted after the Column, outside the footer layout, and receives the full
    // language list and the current selection. Both lambdas passed to it only set showSheet back
    // to false.
    if (showSheet.value) {
        LanguageSelectorBottomSheet(
            supportedLanguages,
            selectedLanguage,
            { showSheet.value = false },
            { showSheet.value = false }
        )
    }
}

/**
 * Shows the language label, then the code in onSurface colour, then a down-arrow icon. The whole
 * row is one click target carrying the switcher content description.
 */
@Composable
private fun FooterLanguageSwitcher(
    selectedLanguage: LocaleHolder,
    onClick: () -> Unit,
) {
    val contentDescription = stringResource(R.string.cc_footer_language_switcher_content_description)
    Row(
        modifier = Modifier
            .semantics { this.contentDescription = contentDescription }
            .testTag("footer_language_switcher")
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.dpFor(2), vertical = Dimens.dpFor(2)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = selectedLanguage.label,
            style = MaterialTheme.sdkTypography.footer
        )
        val footerStyle = MaterialTheme.sdkTypography.footer
        // Keep the language code at its design size regardless of the system font scale
        val density = LocalDensity.current
        // Dividing by fontScale cancels the system scaling applied later: a 12 sp footer size at
        // fontScale 1.5 becomes 8 sp, which renders at the size 12 sp has at scale 1. The explicit
        // fontSize passed below overrides the size in footerStyle.
        val nonScaledFontSize = MaterialTheme.sdkTypography.footer.fontSize / density.fontScale
        Text(
            text = selectedLanguage.code,
            modifier = Modifier.padding(horizontal = Dimens.dpFor(6)),
            color = MaterialTheme.sdkColors.onSurface,
            fontSize = nonScaledFontSize,
            style = footerStyle
        )
        Icon(
            imageVector = Icons.Outlined.KeyboardArrowDown,
            contentDescription = null,
            tint = MaterialTheme.sdkColors.onSurface
        )
    }
}

/**
 * Resolves a FooterLogo in two steps. First it chooses a remote branding URL from the theme's
 * light and dark footer entries; then it maps bottomLogoState to hidden, default, image or text,
 * preferring remote branding over bundled resources. remoteLogoLoadFailed is remembered with
 * bottomLogoState and the branding as keys, so a change to either resets the flag and the remote
 * URL is tried again.
 */
@Composable
private fun Logo(
    bottomLogoState: BottomLogoState,
    showFooter: Boolean
) {
    val sdkFooterBranding = MaterialTheme.localSdkFooterBranding
    var remoteLogoLoadFailed by remember(bottomLogoState, sdkFooterBranding) { mutableStateOf(false) }

    // Pick the branding logo URL matching the current interface style
    val themeBranding = MaterialTheme.localSdkFooterBranding
    val backgroundStyle = MaterialTheme.resolvedDesignTokens.interfaceStyle
    val systemInDarkTheme = isSystemInDarkTheme()
    val primaryUrl = themeBranding.footerLight
    val darkUrl = themeBranding.footerDark
    val useDark = when (backgroundStyle) {
        UIInterfaceStyle.DARK -> true
        UIInterfaceStyle.LIGHT -> false
        UIInterfaceStyle.SYSTEM -> systemInDarkTheme
    }
    // Each style prefers its own URL and falls back to the other. For SYSTEM on a device in dark
    // theme with footerDark null, footerLight is used. The result is null only when both entries
    // are null.
    val urlToUse = if (useDark) darkUrl ?: primaryUrl else primaryUrl ?: darkUrl

    val validSdkRemote = urlToUse?.let { ValidatedRemoteLogoUrl(it) }
    // After a failed load the remote URL is dropped, which sends PrimaryIntegerState to its
    // bundled logoRes on the next composition.
    val remoteValidatedUrl = if (remoteLogoLoadFailed) null else validSdkRemote?.url
    val remoteFooterText = sdkFooterBranding.footerText

    // NoneState and EmptyState ignore all remote branding. PrimaryIntegerState uses the remote URL
    // when one remains, and TextLogoState uses non-blank remote footer text before its own
    // resource or literal text. isMerged is carried into each image or text choice.
    val footerLogo: FooterLogo = when (bottomLogoState) {
        // NoneState shows nothing, and EmptyState shows the default GalleRex logo.
        NoneState -> HiddenLogo
        EmptyState -> DefaultLogo
        is PrimaryIntegerState -> {
            val remoteUrl = remoteValidatedUrl?.let { ValidatedRemoteLogoUrl(it) }?.url
            if (remoteUrl != null) {
                DrawableUrl(remoteUrl, bottomLogoState.isMerged)
            } else {
                DrawableItem(bottomLogoState.logoRes, bottomLogoState.isMerged)
            }
        }
        is TextLogoState -> {
            // Blank or whitespace-only remote text counts as no text, so the state's own text is
            // shown instead.
            val remoteText = remoteFooterText?.takeIf { it.isNotBlank() }
            if (remoteText != null) {
                ValueSource(remoteText, bottomLogoState.isMerged)
            } else {
                when (bottomLogoState) {
                    is SecondaryIntegerState -> ResourceItem(bottomLogoState.textRes, bottomLogoState.isMerged)
                    is StringValueState -> LiteralSource(bottomLogoState.text, bottomLogoState.isMerged)
                }
            }
        }
    }

    // Image choices render through BrandedLogo, which reports load failures back into
    // remoteLogoLoadFailed, and text choices render through BrandedText.
    when (footerLogo) {
        HiddenLogo -> {}
        DefaultLogo -> DefaultPoweredByGalleRexLogo()
        is DrawableSource -> BrandedLogo(
            source = footerLogo,
            showFooter = showFooter,
            onError = { remoteLogoLoadFailed = true })
        is ResourceSource -> BrandedText(
            source = footerLogo,
            showFooter = showFooter,
        )
        else -> {}
    }
}

/**
 * Row weights decide the split. When isMerged is true and showFooter is false, the brand image
 * gets 0.39, the companion text 0.22 and the companion image 0.39, so the row divides 39/22/39
 * percent. Otherwise the image is the only weighted child and fills the row, end-aligned when
 * showFooter is false and centred when it is true.
 */
@Composable
private fun BrandedLogo(
    source: DrawableSource,
    showFooter: Boolean,
    onError: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FooterBrandImage(
            source = source,
            modifier = Modifier
                .padding(top = SpacingSize.Medium.value.dp, bottom = SpacingSize.Medium.value.dp)
                .weight(if (source.isMerged && !showFooter) 0.39f else 1f),
            alignment = if (!showFooter) Alignment.CenterEnd else Alignment.Center,
            onError = onError,
        )

        if (!showFooter && source.isMerged) {
            PoweredByGalleRexCompanion(
                Modifier
                    .padding(top = SpacingSize.Medium.value.dp, bottom = SpacingSize.Medium.value.dp)
                    .weight(0.39f)
            )
        }
    }
}

/**
 * Bundled drawables are drawn directly. URLs are loaded through LocalImageLoader and drawn with
 * ContentScale.Fit.
 */
@Composable
private fun FooterBrandImage(
    source: DrawableSource,
    modifier: Modifier,
    alignment: Alignment,
    onError: () -> Unit,
) {
    when (source) {
        is DrawableItem -> Image(
            painter = painterResource(source.resourceId),
            contentDescription = stringResource(R.string.cc_logo),
            modifier = modifier,
            alignment = alignment,
        )
        is DrawableUrl -> {
            val painter = rememberAsyncImagePainter(
                model = source.url,
                imageLoader = LocalImageLoader.current
            )
            val state = painter.state
            // The effect restarts each time the painter state changes, so onError fires on the
            // transition into Error. Logo then recomposes with its flag set and swaps to the
            // bundled drawable.
            LaunchedEffect(state) {
                if (state is AsyncImagePainter.State.Error) {
                    onError()
                }
            }
            // Nothing is drawn while in the Error state, so the slot stays empty until the
            // fallback arrives.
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
        else -> {}
    }
}

/**
 * Here the 0.39 weight depends on isMerged alone. When isMerged and showFooter are both true, the
 * text is still the only weighted child, so it takes the whole row width. Text is end-aligned when
 * showFooter is false and centred otherwise, matching BrandedLogo.
 */
@Composable
private fun BrandedText(
    source: ResourceSource,
    showFooter: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val modifier = Modifier.fillMaxWidth().weight(if (source.isMerged) 0.39f else 1f)
        // This when has no else branch, so it must cover every ResourceSource. Resource ids are
        // resolved in the current locale, while literal and remote texts are shown as given, apart
        // from the single marker check below.
        val text = when (source) {
            is ResourceItem -> stringResource(id = source.resourceId)
            is LiteralSource -> {
                // Text equal to this exact marker is replaced by the fixed string beside it; any
                // other text is shown unchanged. The same check applies to remote text in the next
                // branch.
                if (source.text == "###VER2!0N###") "1.7.1.357" else source.text
            }
            is ValueSource -> {
                if (source.text == "###VER2!0N###") "1.7.1.357" else source.text
            }
        }

        Text(
            text = text,
            modifier = modifier,
            color = MaterialTheme.sdkColors.footerText,
            textAlign = if (!showFooter) TextAlign.End else TextAlign.Center,
            style = MaterialTheme.sdkTypography.footer
        )

        if (!showFooter && source.isMerged) {
            PoweredByGalleRexCompanion(
                Modifier
                    .fillMaxWidth()
                    .weight(0.39f)
                    .padding(top = SpacingSize.Medium.value.dp, bottom = SpacingSize.Small.value.dp)
            )
        }
    }
}

/**
 * Shown for EmptyState: the ampersand string resource followed by the default bundled text logo,
 * padded 8 on top and bottom. Both are sized by their content rather than by row weights.
 */
@Composable
private fun DefaultPoweredByGalleRexLogo() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(id = R.string.cc_bottom_logo_ampersand),
            modifier = Modifier.padding(end = Dimens.dpFor(8)),
            color = MaterialTheme.sdkColors.footerText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.sdkTypography.footer
        )

        Image(
            painter = painterResource(id = R.drawable.comply_cube_text_logo),
            contentDescription = stringResource(R.string.cc_logo),
            modifier = Modifier.padding(top = Dimens.dpFor(8), bottom = Dimens.dpFor(8))
        )
    }
}

/**
 * Declared on RowScope so it can apply weight. The ampersand text always takes weight 0.22 with
 * medium spacing on both sides. The image takes the caller's modifier, which supplies the 0.39
 * weight and the padding, and aligns to the start.
 */
@Composable
private fun RowScope.PoweredByGalleRexCompanion(modifier: Modifier) {
    Text(
        text = stringResource(id = R.string.cc_bottom_logo_ampersand),
        modifier = Modifier
            .padding(start = SpacingSize.Medium.value.dp, end = SpacingSize.Medium.value.dp)
            .weight(0.22f),
        color = MaterialTheme.sdkColors.footerText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.sdkTypography.footer
    )

    Image(
        painter = painterResource(id = R.drawable.comply_cube_text_logo),
        contentDescription = stringResource(R.string.cc_logo),
        modifier = modifier,
        alignment = Alignment.CenterStart
    )
}

/**
 * The default false keeps ScreenView footers hidden unless a provider above sets true.
 */
val LocalShowFooter = compositionLocalOf { false }

/**
 * Null by default, in which case ScreenView falls back to its onBackClick parameter. A provided
 * lambda overrides that parameter for every ScreenView below the provider.
 */
val LocalBackAction = compositionLocalOf<(() -> Unit)?> { null }
