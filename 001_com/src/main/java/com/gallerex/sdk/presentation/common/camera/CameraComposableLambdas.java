/*
 * Builds one ComposableLambda at class load that wraps WrongWayToastContent.INSTANCE under a fixed
 * key, with tracking off. Every caller shares this one instance.
 */
package com.gallerex.sdk.presentation.common.camera;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CameraComposableLambdas {
    public static final ComposableLambda overlayLambda = ComposableLambdaKt.composableLambdaInstance(1745966959, false, WrongWayToastContent.INSTANCE);
}
