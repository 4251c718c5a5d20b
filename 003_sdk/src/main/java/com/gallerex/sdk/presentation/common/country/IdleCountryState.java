/*
 * Stateless CountryState exposed as one shared INSTANCE; it carries no data.
 */
package com.gallerex.sdk.presentation.common.country;

public final class IdleCountryState implements CountryState {

    public static final IdleCountryState INSTANCE = new IdleCountryState();
}
