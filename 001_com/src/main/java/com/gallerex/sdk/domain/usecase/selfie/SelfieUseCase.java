/*
 * Empty final class with only the implicit constructor, carrying no state or behavior.
 */
package com.gallerex.sdk.domain.usecase.selfie;

public final class SelfieUseCase {
}
