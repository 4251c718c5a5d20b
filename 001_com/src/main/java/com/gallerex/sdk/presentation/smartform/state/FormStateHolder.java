/*
 * Keeps the form's position as state flows: a section index and a question index, both starting at
 * 0, a per-section visibility list and a progress value. Each mutable flow except progress gets a
 * read-only view for observers, and the two restore methods overwrite the indices directly.
 */
package com.gallerex.sdk.presentation.smartform.state;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FormStateHolder {
    public final MutableStateFlow<Integer> mutableSectionIndex;
    public final StateFlow<Integer> sectionIndex;
    public final MutableStateFlow<Integer> mutableQuestionIndex;
    public final StateFlow<Integer> questionIndex;
    public final MutableStateFlow<List<Boolean>> mutableSectionVisibility;
    public final StateFlow<List<Boolean>> sectionVisibility;
    public final MutableStateFlow<Float> mutableSectionProgress;

    public FormStateHolder() {
        mutableSectionIndex = StateFlowKt.MutableStateFlow(0);
        sectionIndex = FlowKt.asStateFlow(mutableSectionIndex);
        mutableQuestionIndex = StateFlowKt.MutableStateFlow(0);
        questionIndex = FlowKt.asStateFlow(mutableQuestionIndex);
        // Starts empty; a section missing from the list counts as visible.
        mutableSectionVisibility = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        sectionVisibility = FlowKt.asStateFlow(mutableSectionVisibility);
        // The read-only view of this flow is created but not kept.
        mutableSectionProgress = StateFlowKt.MutableStateFlow(0.0F);
        FlowKt.asStateFlow(mutableSectionProgress);
    }

    /**
     * Sets the value with no bounds check; collectors of sectionIndex see the new index, and
     * setting the current value again emits nothing, because a StateFlow skips equal values.
     */
    public final void restoreSectionIndex(int index) {
        mutableSectionIndex.setValue(index);
    }

    /**
     * Same as restoreSectionIndex but for questionIndex: there is no bounds check and an equal
     * value emits nothing.
     */
    public final void restoreQuestionIndex(int index) {
        mutableQuestionIndex.setValue(index);
    }
}
