/*
 * Router destination without state, available as one shared INSTANCE object.
 */
package com.gallerex.sdk.presentation.smartform.router;

public final class DocumentSelectionRoute implements RouteDestination {
    public static final DocumentSelectionRoute INSTANCE = new DocumentSelectionRoute();
}
