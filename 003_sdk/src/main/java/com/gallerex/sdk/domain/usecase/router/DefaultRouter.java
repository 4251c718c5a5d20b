/*
 * Stateless Router implementation exposed as the shared INSTANCE singleton.
 */
package com.gallerex.sdk.domain.usecase.router;

public final class DefaultRouter implements Router {
    public static final DefaultRouter INSTANCE = new DefaultRouter();
}
