/*
 * Builds, once at class load, a table indexed by Lifecycle.Event ordinal that maps ON_RESUME to 1
 * and ON_PAUSE to 2, leaving every other event at 0.
 */
package com.gallerex.sdk.presentation.smartform;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle event ordinals to switch case indices.
 */
public abstract class LifecycleEventOrdinals {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each entry is guarded so that a missing enum constant leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
