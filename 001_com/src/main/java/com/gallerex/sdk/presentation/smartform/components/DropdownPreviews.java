/*
 * Holds one static, untracked composable lambda for the dropdown preview, built once at class load
 * under a fixed key.
 */
package com.gallerex.sdk.presentation.smartform.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DropdownPreviews {
    public static final ComposableLambda dropdownPreview = ComposableLambdaKt.composableLambdaInstance(-497617758, false, DropdownPreviewComposable.INSTANCE);
}
