/*
 * Holds one shared composable lambda that draws the close icon and is used as the IconButton
 * content on the access-restricted screen.
 */
package com.gallerex.sdk.presentation.accessrestriction

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

internal object CloseIconSingleton {
    /**
     * The label comes from a string resource and the tint from the SDK theme, and both are read
     * each time the lambda composes.
     */
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(id = R.string.cc_close),
            tint = getLocalSdkColors(MaterialTheme).contentColor
        )
    }
}
