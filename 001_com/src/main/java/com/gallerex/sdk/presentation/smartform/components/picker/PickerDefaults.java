/*
 * Holds one shared IntRange of years, 1900 to 2100 inclusive.
 */
package com.gallerex.sdk.presentation.smartform.components.picker;

import kotlin.ranges.IntRange;

public abstract class PickerDefaults {

    public static final IntRange yearRange = new IntRange(1900, 2100);

}
