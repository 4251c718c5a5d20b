package com.gallerex.sdk.presentation.document.capture;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/** Sequence body yielding a group's direct children in order, for the findTextureView searches. */
public final class ChildViewsSequence implements Function2<SequenceScope<? super View>, Continuation<? super Unit>, Object> {
    private final ViewGroup group;

    public ChildViewsSequence(ViewGroup group, Continuation<?> completion) {
        this.group = group;
    }

    @Override
    public Object invoke(SequenceScope<? super View> scope, Continuation<? super Unit> completion) {
        // The children are copied when this body runs, so later changes to the group do not reach
        // the yielded views.
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
        // The children are yielded in index order, and this call returns yieldAll's result.
        return scope.yieldAll(children.iterator(), completion);
    }
}
