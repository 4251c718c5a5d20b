/*
 * A composable function object that renders DefaultPoweredByGalleRexLogo and takes no arguments.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

@Suppress("unused")
class NoArgContentLambda : @Composable () -> Unit by { DefaultPoweredByGalleRexLogo() }
