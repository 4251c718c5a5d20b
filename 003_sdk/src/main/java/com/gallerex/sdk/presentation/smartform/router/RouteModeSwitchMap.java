/*
 * Builds at class load a table indexed by RouteMode ordinal: CONDITIONAL's slot holds 1, STATIC's
 * holds 2, and any other constant's slot stays 0.
 */
package com.gallerex.sdk.presentation.smartform.router;

import com.gallerex.sdk.data.remote.model.response.RouteMode;

/**
 * Maps {@link RouteMode} ordinals to {@code switch} case labels.
 */
public abstract class RouteModeSwitchMap {
    public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$response$RouteMode;

    static {
        int[] mapping = new int[RouteMode.values().length];
        try {
            // Catching NoSuchFieldError leaves a slot at 0 if that constant is absent at run time,
            // instead of failing class loading.
            mapping[RouteMode.CONDITIONAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RouteMode.STATIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallerex$sdk$data$remote$model$response$RouteMode = mapping;
    }
}
