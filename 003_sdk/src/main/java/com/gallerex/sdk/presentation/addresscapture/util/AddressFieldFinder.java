/*
 * Resolves one address value from a list of components by trying the alias type names in the given
 * order, returning the first non-blank name found or null when no alias yields one, including when
 * aliases is empty.
 */
package com.gallerex.sdk.presentation.addresscapture.util;

import com.gallerex.sdk.data.remote.model.request.AddressComponent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

public abstract class AddressFieldFinder {
    public static final String findAddressValue(ArrayList<AddressComponent> fields, String[] aliases, boolean userInput) {
        String actualValue = null;
        for (String alias : aliases) {
            AddressComponent match = null;
            Iterator<AddressComponent> it = fields.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AddressComponent next = it.next();
                // Only the first component listing this alias is checked, so a later component
                // with a usable name for the same alias is never reached.
                if (next.types.contains(alias)) {
                    match = next;
                    break;
                }
            }
            if (match != null) {
                // userInput true picks shortName and false picks longName; a null or blank name
                // leaves the result null, so the next alias is tried.
                String value = userInput ? match.shortName : match.longName;
                if (value != null && !StringsKt.isBlank(value)) {
                    actualValue = value;
                }
            } else {
                actualValue = null;
            }
            if (actualValue != null) return actualValue;
        }
        return actualValue;
    }
}
