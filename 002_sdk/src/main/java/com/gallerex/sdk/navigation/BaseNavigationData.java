/*
 * Abstract serializable root for navigation payloads; its serializer is built once, on first use,
 * through a lazy holder and reached through the static Companion.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(
   parameters = 1
)
public abstract class BaseNavigationData {
   @NotNull
   public static final BaseNavDataCompanion Companion = new BaseNavDataCompanion();
   /**
    * In PUBLICATION mode, concurrent first callers may each run the factory, but all of them then
    * see the single value stored first.
    */
   public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.INSTANCE);

   public BaseNavigationData() {
   }

   public BaseNavigationData(int seenFields) {
   }
}
