/*
 * Holds the default address-form layout: an ordered list of seven field keys and one AddressField
 * for each field, giving its identifier, placeholder text and whether it is optional or required.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel;

import com.gallerex.sdk.data.remote.model.response.Address2;
import com.gallerex.sdk.data.remote.model.response.AddressField;

import kotlin.collections.CollectionsKt;

public abstract class AddressFormDefaults {
    /**
     * Only address line, city and country are marked required; the other four fields are optional.
     */
    public static final Address2 defaultLayout = new Address2(CollectionsKt.listOf(new String[]{"propertyNumber", "buildingName", "line", "city", "state", "postalCode", "country"}), new AddressField("property-number", "123", "optional"), new AddressField("building-name", "Building", "optional"), new AddressField("address-line", "Address line", "required"), new AddressField("city", "City", "required"), new AddressField("state-or-province", "State", "optional"), new AddressField("postal-code", "123 456", "optional"), new AddressField("country", "Country", "required"));
}
