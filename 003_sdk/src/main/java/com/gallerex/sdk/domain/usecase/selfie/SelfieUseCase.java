/*
 * Final class with no fields or methods; its instances carry no state.
 */
package com.gallerex.sdk.domain.usecase.selfie;

public final class SelfieUseCase {
}
