/*
 * Collects page lists and keeps the view model's question index within the list's bounds. It reads
 * the index through getQuestionIndex and writes it through the navigation state's mutable index.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class PageIndexClamper implements FlowCollector {
    public final SmartFormViewModel viewModel;

    public PageIndexClamper(SmartFormViewModel smartFormViewModel) {
        this.viewModel = smartFormViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Pulls the current page index back to the last page when the page list shrinks
        int maxPage = RangesKt.coerceAtLeast(((List) value).size() - 1, 0);
        // maxPage is floored at 0, so an empty list gives 0, not -1. With 3 pages maxPage is 2 and
        // index 5 becomes 2; an index at or below maxPage is left alone.
        if (((Number) this.viewModel.getQuestionIndex().getValue()).intValue() > maxPage) {
            this.viewModel.getNavigationState().mutableQuestionIndex.setValue(maxPage);
        }
        return Unit.INSTANCE;
    }
}
