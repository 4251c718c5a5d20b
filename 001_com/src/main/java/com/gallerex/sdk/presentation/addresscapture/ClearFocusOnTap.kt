/*
 * Lets a tap handler clear focus, wherever the tap landed.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

internal fun FocusManager.ClearFocusOnTap(it: Offset) = clearFocus()
