/*
 * Holds the single SdkNavArg used by customer-info routes, created at class load and read through
 * getCustomerInfoArgs.
 */
package com.gallerex.sdk.navigation;

public abstract class CustomerInfoArgsHolder {
    public static final SdkNavArg customerInfoArgs;

    static {
        customerInfoArgs = new SdkNavArg();
    }

    public static final SdkNavArg getCustomerInfoArgs() {
        return CustomerInfoArgsHolder.customerInfoArgs;
    }
}
