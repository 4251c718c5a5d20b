/*
 * Exposes BaseViewModel.DEFAULT_TEXT through a static getter.
 */
package com.gallerex.sdk.presentation.common;

public abstract class CommonStrings {
    public static String getDefaultText() {
        return BaseViewModel.DEFAULT_TEXT;
    }
}
