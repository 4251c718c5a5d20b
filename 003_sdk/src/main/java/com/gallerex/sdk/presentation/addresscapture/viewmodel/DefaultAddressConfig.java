/*
 * Supplies a fallback AddressInformation that describes seven address fields, for use when no
 * other field configuration is available.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.data.remote.model.response.AddressField;
import com.gallerex.sdk.data.remote.model.response.AddressInformation;

import kotlin.collections.CollectionsKt;

public abstract class DefaultAddressConfig {
    /**
     * The key list runs from propertyNumber to country in the same order as the seven AddressField
     * arguments; address line, city and country are marked required, and the other four are marked
     * optional.
     */
    public static final AddressInformation defaultInformation = new AddressInformation(CollectionsKt.listOf(new String[]{"propertyNumber", "buildingName", "line", "city", "state", "postalCode", "country"}), new AddressField("property-number", "123", null, "optional", null, null), new AddressField("building-name", "Building", null, "optional", null, null), new AddressField("address-line", "Address line", null, "required", null, null), new AddressField("city", "City", null, "required", null, null), new AddressField("state-or-province", "State", null, "optional", null, null), new AddressField("postal-code", "123 456", null, "optional", null, null), new AddressField("country", "Country", null, "required", null, null));
}
