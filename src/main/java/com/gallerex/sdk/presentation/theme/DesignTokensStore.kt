package com.gallerex.sdk.presentation.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.serialization.json.JsonObject

/**
 * Validates design tokens and resolves the session theme: defaults, then look and feel, then mount
 * colours, then mount tokens, then workflow tokens (a later source wins where it sets a value).
 */
internal object DesignTokensStore {

    /**
     * Throws IllegalArgumentException on the first colour in either mode that fails to parse, or
     * on the first negative scale step. Null fields pass, and zero is allowed. Only the default
     * states of surface, error, info and success are checked.
     */
    fun validateMountTokens(tokens: DesignTokens) {
        val schemes = listOfNotNull(tokens.colors?.light, tokens.colors?.dark)
        val hexes = schemes.flatMap { s ->
            listOfNotNull(s.primary, s.secondary, s.tertiary).flatMap { r ->
                listOfNotNull(r.bg, r.on).flatMap { listOf(it.default, it.hover, it.active, it.disabled) }
            } + listOfNotNull(s.surface, s.error, s.info, s.success).flatMap { listOf(it.bg?.default, it.on?.default) }
        }.filterNotNull()
        hexes.firstOrNull { it.parseHexColorToLong() == null }?.let {
            throw IllegalArgumentException("Invalid design token color '$it'")
        }
        listOfNotNull(tokens.rounding, tokens.padding).flatMap { listOf(it.sm, it.md, it.lg, it.xl) }
            .firstOrNull { it != null && it < 0 }
            ?.let { throw IllegalArgumentException("Negative design token size $it") }
    }

    /**
     * Parser errors propagate unchanged; a decoded set that fails validation throws as well.
     */
    fun parseMountTokensJsonOrThrow(json: String): DesignTokens =
        DesignTokensStoreJson.decodeFromString(DesignTokens.serializer(), json).also { validateMountTokens(it) }

    fun resolveSessionTheme(
        lookAndFeel: LookAndFeel? = null,
        customColors: SdkColors? = null,
        mountTokens: DesignTokens? = null,
        workflowTokensRaw: JsonObject? = null,
        sessions: JsonObject? = null,
    ): SessionTheme {
        var theme = ThemeFactory.createDefaultTheme().resolvedTheme
        // LookAndFeel and SdkColors change the light and dark sets alike.
        lookAndFeel?.let { laf -> theme = theme.mapColors { it.apply(laf) } }
        customColors?.let { c -> theme = theme.mapColors { it.apply(c) } }
        // The workflow step below is best effort. sessions is read only when workflowTokensRaw is
        // null, and JSON that fails to decode or validate is dropped without error, leaving the
        // theme as it is.
        mountTokens?.let { theme = theme.apply(it) }
        (workflowTokensRaw ?: sessions)?.let { raw ->
            runCatching { DesignTokensStoreJson.decodeFromJsonElement(DesignTokens.serializer(), raw) }
                .getOrNull()?.takeIf { runCatching { validateMountTokens(it) }.isSuccess }
                ?.let { theme = theme.apply(it) }
        }
        return theme
    }

    private fun ResolvedDesignTokens.mapColors(f: (DesignTokenSet) -> DesignTokenSet) =
        copy(lightColors = f(lightColors), darkColors = f(darkColors))

    /**
     * An opaque colour's int is negative, so the Long is sign-extended: white gives -1L. Compose's
     * Color(Long) reads only the low 32 bits.
     */
    private fun Color?.argb(): Long? = this?.toArgb()?.toLong()

    /**
     * Default, hover and active get the same colour; disabled states are never changed here. A
     * null keeps each state's current value.
     */
    private fun ResolvedInteractiveColorRole.with(bg: Long?, on: Long?) = copy(
        bgDefault = bg ?: bgDefault, bgHover = bg ?: bgHover, bgActive = bg ?: bgActive,
        onDefault = on ?: onDefault, onHover = on ?: onHover, onActive = on ?: onActive,
    )

    private fun ResolvedStaticColorRole.with(bg: Long?, on: Long?) =
        copy(bgDefault = bg ?: bgDefault, onDefault = on ?: onDefault)

    /**
     * Only the primary, secondary and background roles and the divider are read from LookAndFeel.
     * Its other fields leave the theme unchanged.
     */
    private fun DesignTokenSet.apply(laf: LookAndFeel) = copy(
        primaryColorRole = primaryColorRole.with(laf.primaryButtonBgColor.argb(), laf.primaryButtonTextColor.argb()),
        secondaryColorRole = secondaryColorRole.with(laf.secondaryButtonBgColor.argb(), laf.secondaryButtonTextColor.argb()),
        bgRole = bgRole.with(laf.backgroundColor.argb(), laf.bodyTextColor.argb()),
        dividerColor = laf.backgroundDividerColor.argb() ?: dividerColor,
    )

    /**
     * SdkColors has no border or background role, so those keep what the earlier steps set.
     */
    private fun DesignTokenSet.apply(c: SdkColors) = copy(
        primaryColorRole = primaryColorRole.with(c.primary.argb(), c.onPrimary.argb()),
        secondaryColorRole = secondaryColorRole.with(c.secondary.argb(), c.onSecondary.argb()),
        tertiaryColorRole = tertiaryColorRole.with(c.tertiary.argb(), c.onTertiary.argb()),
        surfaceRole = surfaceRole.with(c.surface.argb(), c.onSurface.argb()),
        errorRole = errorRole.with(c.error.argb(), c.onError.argb()),
    )

    /**
     * Each state is set on its own; where the parsed colour is null, the old value stays.
     */
    private fun ResolvedInteractiveColorRole.apply(r: DesignTokenInteractiveRole?) = if (r == null) this else copy(
        bgDefault = r.bg?.default.parseHexColorToLong() ?: bgDefault,
        bgHover = r.bg?.hover.parseHexColorToLong() ?: bgHover,
        bgActive = r.bg?.active.parseHexColorToLong() ?: bgActive,
        bgDisabled = r.bg?.disabled.parseHexColorToLong() ?: bgDisabled,
        onDefault = r.on?.default.parseHexColorToLong() ?: onDefault,
        onHover = r.on?.hover.parseHexColorToLong() ?: onHover,
        onActive = r.on?.active.parseHexColorToLong() ?: onActive,
        onDisabled = r.on?.disabled.parseHexColorToLong() ?: onDisabled,
    )

    private fun ResolvedStaticColorRole.apply(r: DesignTokenStaticRole?) =
        with(r?.bg?.default.parseHexColorToLong(), r?.on?.default.parseHexColorToLong())

    /**
     * info reads only the bg default. success maps to successColor and onSuccessColor.
     */
    private fun DesignTokenSet.apply(s: DesignTokenColorScheme?) = if (s == null) this else copy(
        primaryColorRole = primaryColorRole.apply(s.primary),
        secondaryColorRole = secondaryColorRole.apply(s.secondary),
        tertiaryColorRole = tertiaryColorRole.apply(s.tertiary),
        surfaceRole = surfaceRole.apply(s.surface),
        errorRole = errorRole.apply(s.error),
        infoColor = s.info?.bg?.default.parseHexColorToLong() ?: infoColor,
        successColor = s.success?.bg?.default.parseHexColorToLong() ?: successColor,
        onSuccessColor = s.success?.on?.default.parseHexColorToLong() ?: onSuccessColor,
    )

    /**
     * A null step keeps its current size: {md: 12} changes md and leaves sm, lg and xl as they
     * were.
     */
    private fun ResolvedScale.apply(s: DesignTokenScale?) =
        if (s == null) this else ResolvedScale(s.sm ?: sm, s.md ?: md, s.lg ?: lg, s.xl ?: xl)

    /**
     * Family names match FontFamilyType entry names ignoring case, with '-' read as '_', so "x-y"
     * matches an entry X_Y. An unknown name keeps the current family.
     */
    private fun ResolvedTextStyleSpec.apply(t: DesignTokenTextStyle?) = if (t == null) this else copy(
        fontFamily = t.family?.let { f -> FontFamilyType.entries.firstOrNull { it.name.equals(f.replace('-', '_'), true) } } ?: fontFamily,
        fontWeight = t.weight ?: fontWeight,
        fontSizeSp = t.size ?: fontSizeSp,
        lineHeightSp = t.lineHeight ?: lineHeightSp,
    )

    /**
     * text.title feeds both header and title, and instructions is never changed. theme matches
     * UIInterfaceStyle names ignoring case; an unknown value keeps the current style.
     */
    private fun ResolvedDesignTokens.apply(t: DesignTokens): ResolvedDesignTokens {
        val text = t.text
        return copy(
            lightColors = lightColors.apply(t.colors?.light),
            darkColors = darkColors.apply(t.colors?.dark),
            typography = if (text == null) typography else typography.copy(
                header = typography.header.apply(text.title),
                title = typography.title.apply(text.title),
                bodyHeader = typography.bodyHeader.apply(text.subtitle),
                body = typography.body.apply(text.bodyMd),
                body1 = typography.body1.apply(text.bodyLg),
                bodySmall = typography.bodySmall.apply(text.bodySm),
                button = typography.button.apply(text.button),
            ),
            designMetrics = designMetrics.copy(
                rounding = designMetrics.rounding.apply(t.rounding),
                padding = designMetrics.padding.apply(t.padding),
            ),
            behavior = behavior.copy(
                interfaceStyle = UIInterfaceStyle.entries.firstOrNull { it.name.equals(t.theme, true) } ?: behavior.interfaceStyle,
                enableEntryAnimation = t.animations?.enabled ?: behavior.enableEntryAnimation,
                hapticsEnabled = t.haptics?.enabled ?: behavior.hapticsEnabled,
            ),
            footerBranding = t.logo?.let {
                // The light logo falls back to the dark one, then to the existing url. darkLogoUrl
                // and text are replaced even when null.
                footerBranding.copy(logoUrl = it.footerLight ?: it.footerDark ?: footerBranding.logoUrl, darkLogoUrl = it.footerDark, text = it.footerText)
            } ?: footerBranding,
        )
    }
}
