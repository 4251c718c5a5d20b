/*
 * Sets header, content and footer visible in that order, 300 ms apart, so the calling coroutine is
 * suspended for about 600 ms.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun revealSequence(
    headerVisible: MutableState<Boolean>,
    contentVisible: MutableState<Boolean>,
    footerVisible: MutableState<Boolean>
) {
    headerVisible.value = true
    delay(300)
    contentVisible.value = true
    delay(300)
    footerVisible.value = true
}
