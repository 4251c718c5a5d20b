/*
 * EidStatus variant with no state, exposed through the shared instance field.
 */
package com.gallerex.sdk.presentation.eid.viewdata;

public final class EidStartedStatus extends EidStatus {
    public static final EidStartedStatus instance = new EidStartedStatus();
}
