/*
 * Abstract EidViewData subtype with no members; every instance must come from a subclass.
 */
package com.gallerex.sdk.presentation.eid.viewdata;

public abstract class EidActiveData extends EidViewData {
}
