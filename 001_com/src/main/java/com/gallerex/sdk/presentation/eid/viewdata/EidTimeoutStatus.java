/*
 * EidStatus variant with no state, exposed through the shared instance field.
 */
package com.gallerex.sdk.presentation.eid.viewdata;

public final class EidTimeoutStatus extends EidStatus {
    public static final EidTimeoutStatus instance = new EidTimeoutStatus();
}
