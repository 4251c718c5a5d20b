/*
 * Reports whether the current section is the highest flagged visible one and the last index
 * matches the final listed section.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

private suspend fun isLastVisibleSection(s: SmartFormState): Boolean {
    // Highest index whose visibility flag is set
    val lastShownIdx = s.visibleSectionsMask.withIndex().filter { it.value }.maxOfOrNull { it.index } ?: 0
    val lastInUi = s.sectionsList.lastIndex
    return s.currentIndex == lastShownIdx && s.lastIndex == lastInUi
}
