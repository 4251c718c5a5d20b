/*
 * Final class declaring no fields or methods, so it has no behaviour.
 */
package com.gallerex.sdk.domain.usecase.common;

public final class UseCaseHelper {
}
