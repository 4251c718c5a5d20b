/*
 * EidStatus variant with no state, exposed through the shared instance field.
 */
package com.gallerex.sdk.presentation.eid.viewdata;

public final class EidPausedStatus extends EidStatus {
    public static final EidPausedStatus instance = new EidPausedStatus();
}
