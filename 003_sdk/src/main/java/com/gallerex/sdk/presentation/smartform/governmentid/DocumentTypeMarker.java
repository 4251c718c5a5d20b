/*
 * Empty final class with no fields or methods; only its type exists.
 */
package com.gallerex.sdk.presentation.smartform.governmentid;

public final class DocumentTypeMarker {
}
