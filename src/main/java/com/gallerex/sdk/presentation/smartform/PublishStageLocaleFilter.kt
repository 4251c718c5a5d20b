package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

// Moved from SmartFormViewKt.kt, so the guidance screen can use it while that file is out of the build.
// Limits the language sheet to these locales while in composition (SelectedValuesEffect, KeyedDisposable).
@Composable
internal fun PublishStageLocaleFilter(supportedStageLocales: Set<String>) {
    // Keyed on the set, so a different set disposes the old effect and applies the new one.
    DisposableEffect(supportedStageLocales, effect = SelectedValuesEffect(supportedStageLocales))
}
