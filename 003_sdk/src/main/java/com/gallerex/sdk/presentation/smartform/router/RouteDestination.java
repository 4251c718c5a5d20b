package com.gallerex.sdk.presentation.smartform.router;

/** Marker for the router's destinations. */
public interface RouteDestination {
}
