/*
 * Owns one insertion-ordered mutable map; clear empties it in place, keeping the same map object.
 */
package com.gallerex.sdk.presentation.smartform.governmentid;

import java.util.LinkedHashMap;

public final class ResultCache {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void clear() {
        this.entries.clear();
    }
}
