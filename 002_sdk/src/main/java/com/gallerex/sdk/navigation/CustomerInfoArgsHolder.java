package com.gallerex.sdk.navigation;

public abstract class CustomerInfoArgsHolder {
    public static final ArgsValue customerInfoArgs;

    static {
        // One shared ArgsValue used by the customer info routes for both their pattern and their
        // argument.
        customerInfoArgs = new ArgsValue();
    }

    public static final ArgsValue getCustomerInfoArgs() {
        return CustomerInfoArgsHolder.customerInfoArgs;
    }
}
