/*
 * Builds a lookup table once, when the class loads, that turns each ComponentType constant into a
 * fixed small integer, so a switch can branch on that integer via ComponentType.ordinal(). A
 * static block fills the table and then publishes it through one static field, and nothing here
 * writes it afterwards.
 */
package com.gallerex.sdk.data.remote.model.request;

import com.gallerex.sdk.data.remote.model.response.ComponentType;

// Maps ComponentType ordinals to the case indices used by switches over ComponentType.
public abstract class ComponentTypeSwitchMap {
    /**
     * Indexed by ordinal, it holds 1 to 15 for the listed constants and 0 for any slot left unset.
     */
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$response$ComponentType;

    static {
        // The array is sized from values() at load time, so any constant without an entry below
        // keeps the default 0 and matches no case label.
        int[] map = new int[ComponentType.values().length];
        // Each assignment has its own try, so a constant absent from the loaded ComponentType
        // skips only its entry and class loading goes on.
        try {
            map[ComponentType.SHORT_ANSWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.PARAGRAPH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.SINGLE_CHOICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.MULTI_CHOICE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.PHONE_NUMBER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.EMAIL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.DATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.DATE_TIME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.COUNTRY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.DROPDOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.SINGLE_FILE_UPLOAD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.MULTI_FILES_UPLOAD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.MULTI_SELECT_COUNTRY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.SIGNATURE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[ComponentType.NONE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallerex$sdk$data$remote$model$response$ComponentType = map;
    }
}
