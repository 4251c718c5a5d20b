/*
 * Abstract base for serializable screen errors. Subclasses supply an error code and a message.
 * Each instance carries a retry flag that is fixed at construction. The serializer is created
 * lazily through a shared Lazy that the companion reads.
 */
package com.gallerex.sdk.presentation.common;

import androidx.compose.runtime.internal.StabilityInferred;

import com.gallerex.sdk.common.data.GalleRexErrorCode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public abstract class ScreenError extends ErrorState {

	@NotNull
	public static final ScreenErrorCompanion Companion = new ScreenErrorCompanion();
	/**
	 * PUBLICATION mode lets concurrent first callers each run the factory, but every caller gets
	 * the first value that was stored.
	 */
	public static final Lazy serializerLazy;
	public final boolean retryable;

	static {
		// Obtains the error-code serializer during class initialisation, before the lazy
		// ScreenError serializer is set up.
		GalleRexErrorCode.Companion.serializer();
		serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ScreenErrorSerializerFactory.INSTANCE);
	}

	public abstract GalleRexErrorCode getErrorCode();

	public abstract String getErrorMessage();

	public boolean isRetryable() {
		return this.retryable;
	}

	/**
	 * With no argument, errors default to not retryable.
	 */
	public ScreenError() {
		this.retryable = false;
	}

	public ScreenError(boolean retryable) {
		this.retryable = retryable;
	}
}
