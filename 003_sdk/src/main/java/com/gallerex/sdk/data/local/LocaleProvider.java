/*
 * Declares a single method that supplies whatever Locale the implementer chooses.
 */
package com.gallerex.sdk.data.local;

import java.util.Locale;

public interface LocaleProvider
{
    Locale getLocale();
}
