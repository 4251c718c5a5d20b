/*
 * Copies each sectionProgress emission into currentSectionProgress, suspending for as long as the
 * flow keeps emitting.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

internal suspend fun SmartFormViewModel.collectProgress() {
    sectionProgress.collect { currentSectionProgress = it }
}
