package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

// Moved from SmartFormViewKt.kt, so the guidance screen can use it while that file is out of the build.
@Composable
internal fun PublishStageLocaleFilter(supportedStageLocales: Set<String>) {
    DisposableEffect(supportedStageLocales) {
        onDispose { }
    }
}
