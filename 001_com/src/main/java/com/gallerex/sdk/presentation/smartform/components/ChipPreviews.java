/*
 * Creates one untracked composable lambda around DropdownChevronIcon.instance under a fixed key at
 * class load; getContent returns that same object.
 */
package com.gallerex.sdk.presentation.smartform.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChipPreviews {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-454928492, false, DropdownChevronIcon.instance);

    public static ComposableLambda getContent() {
        return content;
    }

}
