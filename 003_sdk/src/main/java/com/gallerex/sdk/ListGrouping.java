/*
 * Wraps a list as a Kotlin Grouping whose key for each element is the element itself, so a
 * grouping operation such as counting puts equal elements together.
 */
package com.gallerex.sdk;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.Grouping;

import org.jetbrains.annotations.NotNull;

/** Groups the elements of a list by the elements themselves. */
public final class ListGrouping implements Grouping {

    @NotNull
    public final List list;

    public ListGrouping(@NotNull List list) {
        this.list = list;
    }

    @Override
    @NotNull
    public final Iterator sourceIterator() {
        return list.iterator();
    }

    @NotNull
    @Override
    public final Object keyOf(@NotNull Object o) {
        // Identity key: elements that are equal share one group.
        return o;
    }
}
