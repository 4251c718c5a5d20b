/*
 * Stateless CountryState exposed as one shared INSTANCE; it carries no data.
 */
package com.gallerex.sdk.presentation.common.country;

public final class ResolvedCountryState implements CountryState {

    public static final ResolvedCountryState INSTANCE = new ResolvedCountryState();
}
