/*
 * Type with no members, so it only groups its implementers.
 */
package com.gallerex.sdk.presentation.smartform.util;

public interface Marker {

}
