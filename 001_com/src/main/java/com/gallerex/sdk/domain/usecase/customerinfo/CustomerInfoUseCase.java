/*
 * Declares an empty public interface with no methods, so implementing it adds no obligations.
 */
package com.gallerex.sdk.domain.usecase.customerinfo;

public interface CustomerInfoUseCase {
}
