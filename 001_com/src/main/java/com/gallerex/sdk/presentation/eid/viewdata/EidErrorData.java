/*
 * EidViewData variant with no state, exposed through the shared instance field.
 */
package com.gallerex.sdk.presentation.eid.viewdata;

public final class EidErrorData extends EidViewData {
    public static final EidErrorData instance = new EidErrorData();
}
