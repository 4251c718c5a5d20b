/*
 * An empty final class: it can be instantiated but holds no state and has no behavior.
 */
package com.gallerex.sdk.domain.usecase.selfie;

public final class SelfieSessionUseCase {
}
