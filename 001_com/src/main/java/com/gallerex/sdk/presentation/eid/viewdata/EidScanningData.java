/*
 * EidViewData variant with no state, exposed through the shared instance field.
 */
package com.gallerex.sdk.presentation.eid.viewdata;

public final class EidScanningData extends EidViewData {
    public static final EidScanningData instance = new EidScanningData();
}
