/*
 * Holds a string token whose stored merged flag is the answer to isMerged.
 */
package com.gallerex.sdk.presentation.common.composable

data class Token(val value: String, val merged: Boolean) : ResourceSource() { override fun isMerged() = merged }
