/*
 * Builds, once at class load, a fallback AddressInformation that describes seven address fields
 * and their display order. Each AddressField gets a hyphenated id, a short text such as "City" or
 * "123 456", and a requirement string. Address-line, city and country are "required"; the other
 * four are "optional". The static instance is shared, so every caller receives the same object.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.data.remote.model.response.AddressField;
import com.gallerex.sdk.data.remote.model.response.AddressInformation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AddressDefaults {
    final public static AddressInformation defaultInformation;

    static {
        List<String> fieldOrder = CollectionsKt.listOf(new String[]{"propertyNumber", "buildingName", "line", "city", "state", "postalCode", "country"});
        AddressField streetNumber = new AddressField("property-number", "123", null, "optional", null, null);
        AddressField buildingName = new AddressField("building-name", "Building", null, "optional", null, null);
        AddressField line = new AddressField("address-line", "Address line", null, "required", null, null);
        AddressField cityField = new AddressField("city", "City", null, "required", null, null);
        AddressField stateField = new AddressField("state-or-province", "State", null, "optional", null, null);
        AddressField zip = new AddressField("postal-code", "123 456", null, "optional", null, null);
        AddressField country = new AddressField("country", "Country", null, "required", null, null);
        // Arguments are positional: the order list comes first, then the seven fields in the same
        // sequence the list names them.
        defaultInformation = new AddressInformation(
                fieldOrder,
                streetNumber,
                buildingName,
                line,
                cityField,
                stateField,
                zip,
                country
        );
    }
}
