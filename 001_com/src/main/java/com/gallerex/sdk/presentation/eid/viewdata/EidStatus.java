/*
 * Abstract base type with no members, extended by the Eid status classes in this package.
 */
package com.gallerex.sdk.presentation.eid.viewdata;

public abstract class EidStatus {
}
