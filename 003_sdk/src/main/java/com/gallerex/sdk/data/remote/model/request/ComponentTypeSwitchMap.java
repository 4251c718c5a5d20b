/*
 * Builds a table once, at class load, that maps ComponentType ordinals to fixed case numbers 1
 * through 18 for switch statements over ComponentType. Ordinals not listed keep the array default
 * of 0.
 */
package com.gallerex.sdk.data.remote.model.request;

import com.gallerex.sdk.data.remote.model.response.ComponentType;

public abstract class ComponentTypeSwitchMap {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$response$ComponentType;

    static {
        // The table is sized by values().length, so every ordinal of the enum present at runtime
        // has a slot. Any constant not listed below maps to 0, which matches none of the case
        // numbers.
        int[] mapping = new int[ComponentType.values().length];
        // Each assignment sits in its own try. A constant missing from the runtime enum raises
        // NoSuchFieldError, which skips only that entry and leaves the others filled.
        try {
            // For example, if MULTI_CHOICE had ordinal 4, then mapping[4] would become 1.
            mapping[ComponentType.MULTI_CHOICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.MULTI_SELECT_COUNTRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.SINGLE_FILE_UPLOAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.MULTI_FILES_UPLOAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.GOVERNMENT_ID_UPLOAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.SHORT_ANSWER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.PARAGRAPH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.SINGLE_CHOICE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.PHONE_NUMBER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.EMAIL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.DATE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.DATE_TIME.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.COUNTRY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.DROPDOWN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.SIGNATURE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.CURRENT_COUNTRY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.CURRENT_IP_ADDRESS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentType.NONE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry is set. Static initialization makes the
        // filled table visible to all threads.
        $SwitchMap$com$gallerex$sdk$data$remote$model$response$ComponentType = mapping;
    }
}
