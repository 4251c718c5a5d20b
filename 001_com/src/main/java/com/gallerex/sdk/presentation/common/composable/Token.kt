package com.gallerex.sdk.presentation.common.composable

/**
 * A ResourceSource holding a literal string value together with its merged flag.
 */
data class Token(val value: String, override val merged: Boolean) : ResourceSource()
