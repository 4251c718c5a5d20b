package com.gallerex.sdk.data.remote.model;

import java.util.Locale;

public enum DocumentSide {
    FRONT,
    BACK;

    public static final DocumentSideCompanion Companion = new DocumentSideCompanion();

    /** The side as the API path and body name it: "front" or "back". */
    public static String toApiValue(DocumentSide side) {
        // Locale.ROOT keeps the result independent of the device locale: FRONT gives "front".
        return side.name().toLowerCase(Locale.ROOT);
    }
}
