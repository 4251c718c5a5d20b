/*
 * Private composable that hands the common header model to TopArea as its state.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.CommonHeaderModel

@Composable
private fun Content(
    header: CommonHeaderModel,
) {
    TopArea(state = header)
}
