/*
 * Captures a drawable source, an enabled flag and a click callback, and renders BrandedLogo with
 * them each time it is invoked.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

@Suppress("unused")
class BrandedLogoContent(
    private val drawable: DrawableSource,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit by ({ BrandedLogo(drawable, enabled, onClick) })
