/*
 * Base type for serializable error states that carry an error code, a message and a retryable
 * flag; the kotlinx serializer is built lazily once and then reached through Companion.
 */
package com.gallerex.sdk.presentation.common;

import androidx.compose.runtime.internal.StabilityInferred;

import com.gallerex.sdk.common.data.GalleRexErrorCode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
@Serializable
public abstract class ErrorState implements ErrorFields {
    @NotNull
    public static final ErrorStateCompanion Companion = new ErrorStateCompanion();
    public final boolean retryable;
    public static final Lazy serializerLazy;

    /**
     * With the no-argument constructor, the error is never retryable.
     */
    public ErrorState() {
        this.retryable = false;
    }

    public ErrorState(boolean retryable) {
        this.retryable = retryable;
    }

    public abstract GalleRexErrorCode getErrorCode();

    public abstract String getErrorMessage();

    public boolean getRetryable() {
        return this.retryable;
    }

    static {
        GalleRexErrorCode.Companion.serializer();
        // PUBLICATION mode allows concurrent first callers to each run the factory, but every
        // caller gets the single value that is stored first.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ErrorStateSerializerFactory.INSTANCE);
    }
}
