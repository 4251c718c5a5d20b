/*
 * Marker interface with no members; the idle and resolved country states implement it.
 */
package com.gallerex.sdk.presentation.common.country;

public interface CountryState {

}
