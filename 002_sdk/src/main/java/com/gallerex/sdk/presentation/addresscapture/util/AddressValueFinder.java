package com.gallerex.sdk.presentation.addresscapture.util;

import com.gallerex.sdk.data.remote.model.request.AddressFieldLabels;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * Static helpers for picking address values out of labelled fields returned for an address lookup.
 */
public abstract class AddressValueFinder {

    /**
     * Finds the first non-blank address value that matches any of the provided labels.
     * Searches through the array of labels and returns the secondary or primary value
     * from the first matching label that has a non-blank value.
     *
     * @param addressValues the list of address field labels to search
     * @param labelsToFind array of label names to match against
     * @param useSecondaryValue true to return secondary value, false to return primary value
     * @return the first matching non-blank label value or null if no match is found
     */
    public static String findAddressValue(ArrayList<AddressFieldLabels> addressValues, String[] labelsToFind, boolean useSecondaryValue) {
        // Label order is the priority order: an earlier label with a non-blank value wins over any
        // later one.
        for (String label : labelsToFind) {
            AddressFieldLabels value = findAddressValueFieldLabel(addressValues, label);
            // A label with no matching field, or whose field holds only a null or blank value,
            // falls through to the next label.
            if (value != null) {
                String labelValue = useSecondaryValue ? value.secondaryValue : value.primaryValue;
                if (labelValue != null && !StringsKt.isBlank(labelValue)) {
                    return labelValue;
                }
            }
        }
        // Also reached when labelsToFind is empty.
        return null;
    }

    /**
     * Finds an AddressFieldLabels object by label name.
     *
     * @param addressValues the list of AddressFieldLabels to search
     * @param labelToFind the label name to find
     * @return the matching AddressFieldLabels or null if not found
     */
    private static AddressFieldLabels findAddressValueFieldLabel(ArrayList<AddressFieldLabels> addressValues, String labelToFind) {
        // Only the first field whose labels contain this name is considered, so a later field with
        // the same label is never reached even if the first one is blank.
        return addressValues.stream()
                .filter(addressFieldLabels -> addressFieldLabels.labels.contains(labelToFind))
                .findFirst()
                .orElse(null);
    }
}
