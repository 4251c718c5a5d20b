/*
 * Orders stages by ascending sort order, comparing the two values with compareValues, which ranks
 * a null sort order before any non-null one.
 */
package com.gallerex.sdk.data.remote.repository;

import com.gallerex.sdk.common.data.Stage;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StageOrderComparator implements Comparator<Stage> {
    @Override
    public final int compare(Stage stage, Stage stage2) {
        return ComparisonsKt.compareValues(stage.getSortOrder$sdk_nonNfcRelease(), stage2.getSortOrder$sdk_nonNfcRelease());
    }
}
