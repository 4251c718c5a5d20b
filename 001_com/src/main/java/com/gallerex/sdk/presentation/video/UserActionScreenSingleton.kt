package com.gallerex.sdk.presentation.video

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Content shown inside the user action screen. */
internal object UserActionScreenSingleton {
    /**
     * The ColumnScope is not used. The content is always just InfoSection.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        InfoSection()
    }
}
