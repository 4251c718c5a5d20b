package com.gallerex.sdk.data.remote.model.response;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract serializable base whose subclasses must each supply a label.
 */
@StabilityInferred(parameters = 1)
public abstract class BaseModel {
    @NotNull
    public static final BaseModelCompanion Companion = new BaseModelCompanion();
    /**
     * PUBLICATION mode lets racing threads each run the factory, but all callers then see the one
     * value that was stored first.
     */
    public static final Lazy serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SectionSerializerFactory.INSTANCE);

    public BaseModel() {}

    // Used by the generated serializer; the mask of present fields is not needed here.
    public BaseModel(int seen) {}

    /**
     * Every concrete subclass must supply this; no default exists here.
     */
    public abstract String getLabel();
}
