/*
 * Abstract EidStatus subtype with no members; every instance must come from a subclass.
 */
package com.gallerex.sdk.presentation.eid.viewdata;

public abstract class EidFinishedStatus extends EidStatus {
}
