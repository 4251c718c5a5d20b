/*
 * EidViewData variant with no state, exposed through the shared instance field.
 */
package com.gallerex.sdk.presentation.eid.viewdata;

public final class EidReadyData extends EidViewData {
    public static final EidReadyData instance = new EidReadyData();
}
