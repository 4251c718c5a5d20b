/*
 * Member-less interface that DefaultRouter implements.
 */
package com.gallerex.sdk.domain.usecase.router;

public interface Router {
}
