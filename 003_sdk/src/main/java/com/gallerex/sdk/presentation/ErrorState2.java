/*
 * A UiState that carries no data, available as a static instance.
 */
package com.gallerex.sdk.presentation;

import org.jetbrains.annotations.NotNull;

public final class ErrorState2 extends UiState {

    @NotNull
    public static final ErrorState2 Instance = new ErrorState2();

    public ErrorState2() {
    }
}
