@file:JvmName("PackedColors")

package com.gallerex.sdk.presentation.theme

import androidx.compose.ui.graphics.Color

/** A packed Compose colour as a Color object, so Java fields can hold it typed as Color. */
@JvmName("boxed")
fun boxed(packed: Long): Color? = Color(packed.toULong())
