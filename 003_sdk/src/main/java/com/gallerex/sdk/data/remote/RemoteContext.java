/*
 * Marker interface with no members; RemoteFetchers casts an implementation to RemoteApiService.
 */
package com.gallerex.sdk.data.remote;

public interface RemoteContext
{}
