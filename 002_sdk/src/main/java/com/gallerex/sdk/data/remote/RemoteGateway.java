/*
 * Declares an empty interface; RequestExecutor casts its instances to ApiClient.
 */
package com.gallerex.sdk.data.remote;

public interface RemoteGateway {
}
