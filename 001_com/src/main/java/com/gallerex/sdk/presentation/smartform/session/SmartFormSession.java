/*
 * Empty interface that declares no methods.
 */
package com.gallerex.sdk.presentation.smartform.session;

public interface SmartFormSession {
}
