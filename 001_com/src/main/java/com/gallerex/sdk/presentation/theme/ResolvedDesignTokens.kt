/*
 * Defines the Parcelable bundle of resolved theme tokens, the composition locals that give parts
 * of it to composables, and conversions between Compose theme values and their Parcelable forms.
 * toResolvedTokens flattens ThemeColors into a DesignTokenSet, the type held for both light and
 * dark colors, storing each color as an ARGB value in a Long. SdkTypography is flattened with
 * toTextStyleSpec and turned back into Compose TextStyle with toTextStyle. resolveColorRole turns
 * an interactive role back into Compose colors for a given enabled and hover state. Every
 * composition local falls back to a value taken from ThemeFactory.createDefaultTheme() when
 * nothing is provided.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcelable
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlinx.parcelize.Parcelize

/**
 * Parcelable token bundle holding both light and dark color sets.
 *
 * Typography, metrics, behavior and footer branding are independent of light/dark mode and live here too.
 */
@Parcelize
data class ResolvedDesignTokens(
    val lightColors: DesignTokenSet,
    val darkColors:  DesignTokenSet,
    val typography: ResolvedTypographySpec,
    val designMetrics: SdkDesignMetrics,
    val behavior:   ButtonStyleSpec,
    val footerBranding: ResolvedFooterBranding,
) : Parcelable


// ==================== Composition Locals ====================

/**
 * Provides an SDK behavior spec.
 *
 * Default is the built-in behavior of [ThemeFactory.createDefaultTheme].
 */
val LocalDesignTokens = compositionLocalOf<ButtonStyleSpec> { ThemeFactory.createDefaultTheme().resolvedTheme.behavior }

/** Provides the current SDK resolved metrics. Default is the built-in value from [ThemeFactory.createDefaultTheme].designMetrics. */
val LocalDesignMetrics = compositionLocalOf<SdkDesignMetrics> { ThemeFactory.createDefaultTheme().resolvedTheme.designMetrics }

/** Provides the current SDK behavior spec. Default is the built-in value from [ThemeFactory.createDefaultTheme].behavior. */
val LocalSdkBehavior = compositionLocalOf<ButtonStyleSpec> { ThemeFactory.createDefaultTheme().resolvedTheme.behavior }

/** Provides the current SDK footer branding spec. Default is [ResolvedFooterBranding] with built-in values. */
val LocalFooterBranding = compositionLocalOf<ResolvedFooterBranding> {
    // Each default here calls ThemeFactory.createDefaultTheme() separately and is used only when
    // no provider for that local encloses the reader; this one builds a new ResolvedFooterBranding
    // from three fields of the default footer branding.
    val defaults = ThemeFactory.createDefaultTheme().resolvedTheme
    ResolvedFooterBranding(
        logoUrl = defaults.footerBranding.logoUrl,
        logoDrawable = defaults.footerBranding.logoDrawable,
        backgroundColor = defaults.footerBranding.backgroundColor,
    )
}

/** Provides the current SDK resolved typography. Default is the built-in value from [ThemeFactory.createDefaultTheme].typography. */
val LocalTypography = compositionLocalOf<ResolvedTypographySpec> { ThemeFactory.createDefaultTheme().resolvedTheme.typography }

/**
 * Returns the [ButtonStyleSpec] provided by [LocalSdkBehavior] in the current composition.
 */
val MaterialTheme.localSdkBehavior: ButtonStyleSpec
    /**
     * Extension on the MaterialTheme object, so callers can write MaterialTheme.localSdkBehavior;
     * as a composable getter it can only be read during composition, and the reader recomposes
     * when the provided LocalSdkBehavior value changes.
     */
    @Composable get() = LocalSdkBehavior.current

/** Resolves the background and content colors of an interactive role for the given state. */
fun resolveColorRole(role: ResolvedInteractiveColorRole, enabled: Boolean, hovered: Boolean): ResolvedInteractionColors =
    ResolvedInteractionColors(
        bg = Color(
            when {
                // Disabled wins over hover: with enabled = false and hovered = true the background
                // is bgDisabled. The active fields are never read here.
                !enabled -> role.bgDisabled
                hovered  -> role.bgHover
                else     -> role.bgDefault
            }
        ),
        on = Color(
            when {
                // Content color uses the same precedence as the background, so bg and on always
                // come from the same state.
                !enabled -> role.onDisabled
                hovered  -> role.onHover
                else     -> role.onDefault
            }
        )
    )

// ==================== Conversion Helpers ====================

internal fun ThemeColors.toResolvedTokens(): DesignTokenSet {
    // Every color below is toArgb() widened to Long, which sign-extends the Int, so opaque white
    // 0xFFFFFFFF becomes -1L; Color(Long) in resolveColorRole reads only the low 32 bits, which
    // restores the same color.
    val sdk = this

    // ── primary color role ─────────────────────────────────────────────────────
    val primaryBgDefault = sdk.primary.toArgb().toLong()
    // Hover and active reuse the default primary, so resolveColorRole returns the same background
    // whether or not the control is hovered.
    val primaryBgHover   = sdk.primary.toArgb().toLong()
    val primaryBgActive  = sdk.primary.toArgb().toLong()
    // The disabled background comes from ThemeColors.border, not from a dimmed primary.
    val primaryBgDisabled = ThemeColors.border.toArgb().toLong()

    // On-primary colors: uniform across all states.
    val primaryOnDefault    = sdk.onPrimary.toArgb().toLong()
    // Disabled content also stays onPrimary, so only the background marks a disabled primary
    // control.
    val primaryOnHover      = sdk.onPrimary.toArgb().toLong()
    val primaryOnActive     = sdk.onPrimary.toArgb().toLong()
    val primaryOnDisabled   = sdk.onPrimary.toArgb().toLong()

    val primaryColorRole = ResolvedInteractiveColorRole(
        bgDefault = primaryBgDefault,
        bgHover = primaryBgHover,
        bgActive = primaryBgActive,
        bgDisabled = primaryBgDisabled,
        onDefault = primaryOnDefault,
        onHover = primaryOnHover,
        onActive = primaryOnActive,
        onDisabled = primaryOnDisabled
    )

    // ── secondary color role ───────────────────────────────────────────────────
    val secBgDefault  = sdk.secondary.toArgb().toLong()
    val secBgHover    = sdk.secondary.toArgb().toLong()
    val secBgActive   = sdk.secondary.toArgb().toLong()
    // Secondary at 40% alpha is composited over the surface, which gives an opaque color when the
    // surface is opaque: each channel is 0.4 × secondary + 0.6 × surface, so pure red over white
    // yields (1.0, 0.6, 0.6).
    val secBgDisabled = sdk.secondary.copy(alpha = 0.4f).compositeOver(sdk.surface).toArgb().toLong()

    // On-secondary colors: uniform across enabled states; disabled lowers the alpha.
    val secOnDefault    = sdk.onSecondary.toArgb().toLong()
    val secOnHover      = sdk.onSecondary.toArgb().toLong()
    val secOnActive     = sdk.onSecondary.toArgb().toLong()
    // Unlike the background, this content color is not composited: it keeps alpha 0.4, stored as
    // 102 (0x66) in the alpha byte, and blends with whatever is drawn beneath it.
    val secOnDisabled   = sdk.onSecondary.copy(alpha = 0.4f).toArgb().toLong()

    val secondaryColorRole = ResolvedInteractiveColorRole(
        bgDefault = secBgDefault,
        bgHover = secBgHover,
        bgActive = secBgActive,
        bgDisabled = secBgDisabled,
        onDefault = secOnDefault,
        onHover = secOnHover,
        onActive = secOnActive,
        onDisabled = secOnDisabled
    )

    // ── tertiary color role; disabled lowers opacity ─────────────────────────────
    val tertiaryBgDefault  = sdk.tertiary.toArgb().toLong()
    val tertiaryBgHover    = sdk.tertiary.toArgb().toLong()
    val tertiaryBgActive   = sdk.tertiary.toArgb().toLong()
    // Same 40% blend over the surface as the secondary disabled background.
    val tertiaryBgDisabled = sdk.tertiary.copy(alpha = 0.4f).compositeOver(sdk.surface).toArgb().toLong()

    // On-tertiary colors: uniform across enabled states; disabled lowers the alpha.
    val tertiaryOnDefault    = sdk.onTertiary.toArgb().toLong()
    val tertiaryOnHover      = sdk.onTertiary.toArgb().toLong()
    val tertiaryOnActive     = sdk.onTertiary.toArgb().toLong()
    // Stays translucent, like the secondary disabled content.
    val tertiaryOnDisabled   = sdk.onTertiary.copy(alpha = 0.4f).toArgb().toLong()

    val tertiaryColorRole = ResolvedInteractiveColorRole(
        bgDefault = tertiaryBgDefault,
        bgHover = tertiaryBgHover,
        bgActive = tertiaryBgActive,
        bgDisabled = tertiaryBgDisabled,
        onDefault = tertiaryOnDefault,
        onHover = tertiaryOnHover,
        onActive = tertiaryOnActive,
        onDisabled = tertiaryOnDisabled
    )

    // ── static surface roles (same bg in every state) ──
    val surfaceRole    = ResolvedStaticColorRole(bgDefault = sdk.surface.toArgb().toLong(), onDefault = sdk.onSurface.toArgb().toLong())
    // Static roles carry one background and content pair with no state variants.
    val bgRole         = ResolvedStaticColorRole(bgDefault = sdk.background.toArgb().toLong(), onDefault = sdk.onBackground.toArgb().toLong())
    val borderRole     = ResolvedStaticColorRole(bgDefault = sdk.border.toArgb().toLong(), onDefault = sdk.onBorder.toArgb().toLong())
    val errorRole      = ResolvedStaticColorRole(bgDefault = sdk.error.toArgb().toLong(), onDefault = sdk.onError.toArgb().toLong())

    // Besides tertiaryColorRole, the raw tertiary and onTertiary values are also stored as flat
    // fields.
    return DesignTokenSet(
        primaryColorRole = primaryColorRole,
        secondaryColorRole = secondaryColorRole,
        tertiaryColorRole = tertiaryColorRole,
        surfaceRole = surfaceRole,
        bgRole            = bgRole,
        borderRole         = borderRole,
        errorRole          = errorRole,

        disabledColor      = sdk.disabled.toArgb().toLong(),
        hintColor          = sdk.hint.toArgb().toLong(),
        successColor       = sdk.success.toArgb().toLong(),
        onSuccessColor     = sdk.onSurface.toArgb().toLong(),
        warningColor       = sdk.warning.toArgb().toLong(),
        scrimColor         = sdk.scrim.toArgb().toLong(),
        shadowColor        = sdk.shadow.toArgb().toLong(),
        overlayColor       = sdk.overlay.toArgb().toLong(),
        whiteColor         = sdk.white.toArgb().toLong(),
        blackColor         = sdk.black.toArgb().toLong(),
        infoColor          = sdk.info.toArgb().toLong(),
        neutralColor       = sdk.neutral.toArgb().toLong(),
        highlightColor     = sdk.highlight.toArgb().toLong(),
        tertiary         = sdk.tertiary.toArgb().toLong(),
        onTertiary       = sdk.onTertiary.toArgb().toLong(),
        linkColor          = sdk.link.toArgb().toLong(),
        placeholderColor   = sdk.placeholder.toArgb().toLong(),
        dividerColor       = sdk.divider.toArgb().toLong(),
        mutedColor         = sdk.muted.toArgb().toLong(),
    )
}


/**
 * Each of the eight typography slots is converted separately through toTextStyleSpec.
 */
internal fun SdkTypography.toTypography(): ResolvedTypographySpec =
    ResolvedTypographySpec(
        header = header.toTextStyleSpec(),
        title = title.toTextStyleSpec(),
        bodyHeader = bodyHeader.toTextStyleSpec(),
        body = body.toTextStyleSpec(),
        body1 = body1.toTextStyleSpec(),
        bodySmall = bodySmall.toTextStyleSpec(),
        instructions = instructions.toTextStyleSpec(),
        button = button.toTextStyleSpec()
    )

/**
 * Lossy in places: any family other than the four generic ones, including a null or custom family,
 * becomes ROBOTO; a missing weight becomes 400; only the numeric value of each TextUnit is kept.
 * An unspecified line height has value NaN, so the > 0f test fails and it falls back to the font
 * size; for example, 16.sp with no line height gives lineHeightSp 16.
 */
internal fun TextStyle.toTextStyleSpec(): ResolvedTextStyleSpec =
    ResolvedTextStyleSpec(
        fontFamily = when (fontFamily) {
            FontFamily.Monospace -> FontFamilyType.MONOSPACE
            FontFamily.Serif -> FontFamilyType.SERIF
            FontFamily.Cursive -> FontFamilyType.CURSIVE
            FontFamily.SansSerif -> FontFamilyType.SANS_SERIF
            else -> FontFamilyType.ROBOTO
        },
        fontWeight = fontWeight?.weight ?: 400,
        isItalic = fontStyle == FontStyle.Italic,
        fontSizeSp = fontSize.value,
        lineHeightSp = if (lineHeight.value > 0f) lineHeight.value else fontSize.value
    )

/**
 * The when covers FontFamilyType with no else, so a new enum constant needs a branch here; ROBOTO
 * maps to AppTypography.roboto, so a custom family that was flattened to ROBOTO comes back as that
 * font.
 */
internal fun ResolvedTextStyleSpec.toTextStyle(): TextStyle =
    TextStyle(
        fontSize = fontSizeSp.sp,
        fontWeight = FontWeight(fontWeight),
        fontStyle = if (isItalic) FontStyle.Italic else FontStyle.Normal,
        fontFamily = when (fontFamily) {
            FontFamilyType.ROBOTO -> AppTypography.roboto
            FontFamilyType.MONOSPACE -> FontFamily.Monospace
            FontFamilyType.SERIF -> FontFamily.Serif
            FontFamilyType.CURSIVE -> FontFamily.Cursive
            FontFamilyType.SANS_SERIF -> FontFamily.SansSerif
        },
        lineHeight = lineHeightSp.sp
    )
