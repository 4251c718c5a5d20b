/*
 * Stateless IconSource that is used through its single shared INSTANCE.
 */
package com.gallerex.sdk.presentation.common.composable;

public final class EmptyIcon extends IconSource {
    public static final EmptyIcon INSTANCE = new EmptyIcon();
}
