/*
 * Field-free router destination; code refers to its one shared INSTANCE.
 */
package com.gallerex.sdk.presentation.smartform.router;

public final class CollectionRecoveryRoute implements RouteDestination {
    public static final CollectionRecoveryRoute INSTANCE = new CollectionRecoveryRoute();
}
