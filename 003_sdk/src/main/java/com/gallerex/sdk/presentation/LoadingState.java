/*
 * A UiState that carries no data, available as a static instance.
 */
package com.gallerex.sdk.presentation;

import org.jetbrains.annotations.NotNull;

public final class LoadingState extends UiState {

    @NotNull
    public static final LoadingState Instance = new LoadingState();

    public LoadingState() {
    }
}
