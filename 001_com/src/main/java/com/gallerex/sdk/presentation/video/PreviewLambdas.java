/*
 * Wraps the recording indicator composable once, under a fixed key with tracking off, for reuse by
 * preview or recording screens.
 */
package com.gallerex.sdk.presentation.video;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {
   public static final ComposableLambda recordingIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(-436752351, false, RecordingIndicatorComposableKt.getRecordingIndicatorComposable());
}
