/*
 * Builds a SmartFormState from all sections, the already filtered questions of the current
 * section, the section and page positions, and the answers.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem

class ViewStateCombiner {

    operator fun invoke(
        sections: List<SectionItem>,
        visibleItems: List<QuestionItem>,
        sectionIndex: Int,
        pageIndex: Int,
        answers: Map<String, Any?>
    ): SmartFormState {
        // File errors always start empty here, so errors held in an earlier state are not carried
        // over.
        return SmartFormState(
            sections = sections,
            currentSectionItems = visibleItems,
            currentSectionIndex = sectionIndex,
            currentPageIndex = pageIndex,
            answers = answers,
            fileErrors = emptyMap()
        )
    }
}
