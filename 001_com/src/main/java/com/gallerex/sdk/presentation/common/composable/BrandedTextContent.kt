/*
 * Holds a resource source and an enabled flag, and renders BrandedText with them whenever it is
 * invoked as a composable.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

@Suppress("unused")
class BrandedTextContent(
    private val source: ResourceSource,
    private val enabled: Boolean
) : @Composable () -> Unit by ({ BrandedText(source, enabled) })
