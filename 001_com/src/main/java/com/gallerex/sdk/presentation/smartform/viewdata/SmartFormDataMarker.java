/*
 * Declares an empty interface, giving implementers a shared type without methods.
 */
package com.gallerex.sdk.presentation.smartform.viewdata;

public interface SmartFormDataMarker {
}
