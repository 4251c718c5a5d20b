package com.gallerex.sdk.presentation.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** A remote logo address; [url] is null unless it is an https address (003: ValidatedRemoteLogoUrl). */
class UrlMasker(raw: String) {
    /**
     * Surrounding spaces are trimmed first; any other scheme, http included, gives null.
     */
    val url: String? = raw.trim().takeIf { it.startsWith("https://", ignoreCase = true) }

    companion object {
        /** Keeps scheme and host only, for logs. */
        fun mask(url: String): String = url.substringBefore("://") + "://" + url.substringAfter("://").substringBefore('/') + "/***"
    }
}

typealias ValidatedRemoteLogoUrl = UrlMasker

val MaterialTheme.localSdkFooterBranding: ResolvedFooterBranding
    @Composable get() = LocalFooterBranding.current

val MaterialTheme.localSdkDesignTokens: ButtonStyleSpec
    @Composable get() = LocalDesignTokens.current

val MaterialTheme.sdkColors: ThemeColors
    @Composable get() = localSdkColors

val MaterialTheme.sdkTypography: SdkTextStyles
    @Composable get() = appTypography

/**
 * Returns the same value as localSdkBehavior.
 */
@Composable
fun MaterialTheme.getLocalSdkBehavior(): ButtonStyleSpec = localSdkBehavior

/**
 * The JvmName is needed because the extension above has the same JVM signature.
 */
@Composable
@JvmName("localSdkBehaviorOf")
fun getLocalSdkBehavior(theme: MaterialTheme): ButtonStyleSpec = theme.localSdkBehavior

@Composable
fun MaterialTheme.primaryInteractionColors(enabled: Boolean, hovered: Boolean): ResolvedInteractionColors =
    resolveColorRole(LocalColorTokens.current.primaryColorRole, enabled, hovered)
