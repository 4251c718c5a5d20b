/*
 * Builds, once when the class loads, an int array indexed by ComponentType ordinal. Switch
 * statements can then branch on small case numbers rather than on enum constants.
 */
package com.gallerex.sdk.data.remote.model.request;

import com.gallerex.sdk.data.remote.model.response.ComponentType;

// Ordinal lookup table for switches over ComponentType
public abstract class ComponentTypeSwitchMap {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$response$ComponentType;

    static {
        // The array is sized to every enum constant. Any constant not assigned below keeps 0,
        // which matches none of the numbered cases 1 to 18.
        int[] iArr = new int[ComponentType.values().length];
        // Case numbers follow this listing order, not the enum's ordinals: MULTI_CHOICE gets 1
        // whatever its own ordinal is.
        iArr[ComponentType.MULTI_CHOICE.ordinal()] = 1;
        iArr[ComponentType.MULTI_SELECT_COUNTRY.ordinal()] = 2;
        iArr[ComponentType.SINGLE_FILE_UPLOAD.ordinal()] = 3;
        iArr[ComponentType.MULTI_FILES_UPLOAD.ordinal()] = 4;
        iArr[ComponentType.GOVERNMENT_ID_UPLOAD.ordinal()] = 5;
        iArr[ComponentType.SHORT_ANSWER.ordinal()] = 6;
        iArr[ComponentType.PARAGRAPH.ordinal()] = 7;
        iArr[ComponentType.SINGLE_CHOICE.ordinal()] = 8;
        iArr[ComponentType.PHONE_NUMBER.ordinal()] = 9;
        iArr[ComponentType.EMAIL.ordinal()] = 10;
        iArr[ComponentType.DATE.ordinal()] = 11;
        iArr[ComponentType.DATE_TIME.ordinal()] = 12;
        iArr[ComponentType.COUNTRY.ordinal()] = 13;
        iArr[ComponentType.DROPDOWN.ordinal()] = 14;
        iArr[ComponentType.SIGNATURE.ordinal()] = 15;
        iArr[ComponentType.CURRENT_COUNTRY.ordinal()] = 16;
        iArr[ComponentType.CURRENT_IP_ADDRESS.ordinal()] = 17;
        iArr[ComponentType.NONE.ordinal()] = 18;
        // The shared field is set only after all eighteen entries are filled.
        $SwitchMap$com$gallerex$sdk$data$remote$model$response$ComponentType = iArr;
    }
}
