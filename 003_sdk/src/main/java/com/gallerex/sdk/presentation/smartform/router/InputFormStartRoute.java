/*
 * Memberless router destination, used through its single shared INSTANCE constant.
 */
package com.gallerex.sdk.presentation.smartform.router;

public final class InputFormStartRoute implements RouteDestination {
    public static final InputFormStartRoute INSTANCE = new InputFormStartRoute();
}
