/*
 * Singleton route whose path is address_capture followed by the path of the shared address-capture
 * SdkNavArg; AddressCaptureRoute supplies its one declared argument.
 */
package com.gallerex.sdk.navigation;

public final class AddressCapture extends com.gallerex.sdk.navigation.AddressCaptureRoute {
    public static final com.gallerex.sdk.navigation.AddressCapture INSTANCE = new com.gallerex.sdk.navigation.AddressCapture();

    public AddressCapture() {
        super("address_capture" + com.gallerex.sdk.navigation.AddressCaptureRouteSuffix.getSuffixProvider().getPath());
    }
}
