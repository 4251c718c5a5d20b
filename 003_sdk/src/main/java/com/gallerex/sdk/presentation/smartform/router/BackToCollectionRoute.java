/*
 * Stateless router destination with no fields, shared through the single INSTANCE.
 */
package com.gallerex.sdk.presentation.smartform.router;

public final class BackToCollectionRoute implements RouteDestination {
    public static final BackToCollectionRoute INSTANCE = new BackToCollectionRoute();
}
