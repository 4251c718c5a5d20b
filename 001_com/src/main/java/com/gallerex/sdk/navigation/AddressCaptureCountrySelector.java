/*
 * Singleton route built the same way as AddressCapture: the address_capture_country_selector
 * prefix plus the shared SdkNavArg path, with the argument that AddressCaptureRoute declares.
 */
package com.gallerex.sdk.navigation;

public final class AddressCaptureCountrySelector extends com.gallerex.sdk.navigation.AddressCaptureRoute {
    public static final com.gallerex.sdk.navigation.AddressCaptureCountrySelector INSTANCE = new com.gallerex.sdk.navigation.AddressCaptureCountrySelector();

    public AddressCaptureCountrySelector() {
        super("address_capture_country_selector" + com.gallerex.sdk.navigation.AddressCaptureRouteSuffix.getSuffixProvider().getPath());
    }
}
