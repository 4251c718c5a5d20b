/*
 * EidStatus variant with no state, exposed through the shared instance field.
 */
package com.gallerex.sdk.presentation.eid.viewdata;

public final class EidIdleStatus extends EidStatus {
    public static final EidIdleStatus instance = new EidIdleStatus();
}
