/*
 * Turns a ComponentFormat constant into a small case number for a switch: the array is indexed by
 * the constant's ordinal and holds 1 to 8. For example, PHONE's slot holds 3, and any constant not
 * listed keeps the default 0.
 */
package com.gallerex.sdk.presentation.customerinfo.viewmodel;

import com.gallerex.sdk.data.remote.model.response.ComponentFormat;

public abstract class ComponentFormatOrdinals {

    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$response$ComponentFormat;

    static {
        // Sized from values().length so that every ordinal of the loaded enum is a valid index.
        int[] mapping = new int[ComponentFormat.values().length];
        // Each assignment has its own try, so if the enum loaded at run time lacks a constant,
        // only that slot stays 0 and the class still initializes.
        try {
            mapping[ComponentFormat.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentFormat.REGEX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentFormat.PHONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentFormat.MAXCHAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentFormat.MINCHAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentFormat.DATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentFormat.DATE_TIME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentFormat.SSN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$data$remote$model$response$ComponentFormat = mapping;
    }
}
