/*
 * Builds an int table once, at class initialization, and publishes it through the static field.
 * The table maps each listed ComponentFormat ordinal to a case number from 1 to 8. Every store
 * sits in its own try that swallows NoSuchFieldError, so a constant missing at run time leaves its
 * slot at 0 instead of failing initialization. Formats that are not listed also read 0.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel;

import com.gallerex.sdk.data.remote.model.RemoteModelKind;
import com.gallerex.sdk.data.remote.model.RemoteModelKindEntry;
import com.gallerex.sdk.data.remote.model.response.ComponentFormat;

public abstract class ComponentFormatSwitchMap {
    /**
     * Holds the format table assigned at the end of the static block and is indexed by
     * ComponentFormat ordinal; for example, the entry at EMAIL's ordinal reads 2.
     */
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$RemoteModelKind;

    static {
        // The kind map is built but not kept; the field receives the format map
        int[] kindMap = new int[RemoteModelKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Reading FIRST only guards the next line: if that field cannot be resolved, the catch
            // skips the assignment.
            RemoteModelKindEntry first = RemoteModelKind.FIRST;
            kindMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] formatMap = new int[ComponentFormat.values().length];
        try {
            formatMap[ComponentFormat.SSN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[ComponentFormat.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[ComponentFormat.REGEX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[ComponentFormat.PHONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[ComponentFormat.MAXCHAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[ComponentFormat.MINCHAR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[ComponentFormat.DATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMap[ComponentFormat.DATE_TIME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallerex$sdk$data$remote$model$RemoteModelKind = formatMap;
    }
}
