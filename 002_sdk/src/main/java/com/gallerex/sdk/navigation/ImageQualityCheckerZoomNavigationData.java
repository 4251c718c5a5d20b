/*
 * Serializable navigation payload for the image-quality zoom screen, carrying one
 * SmartFormStepData as the preview type. The decoding constructor checks the seen-fields mask and,
 * if previewType was absent, throws a missing-field error built from ZoomNavDataSerializer's
 * descriptor. Equality and hashing rest only on that one field.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(
   parameters = 1
)
public final class ImageQualityCheckerZoomNavigationData extends BaseNavigationData {
   @NotNull
   public static final ZoomNavDataCompanion Companion = new ZoomNavDataCompanion();
   /**
    * Holds serializers for each property in declaration order; index 0 is previewType, taken from
    * SmartFormStepData's companion.
    */
   public static final KSerializer[] childSerializers;
   public final SmartFormStepData previewType;

   static {
      KSerializer serializer = SmartFormStepData.Companion.serializer();
      childSerializers = new KSerializer[]{serializer};
   }

   public ImageQualityCheckerZoomNavigationData(int seenFields, SmartFormStepData previewType) {
      // Bit 0 of seenFields marks previewType as present in the decoded input.
      if (1 != (seenFields & 1)) {
         // For example, seenFields 0 gives 0 & 1 = 0, so decoding stops here and reports the
         // missing field; seenFields 1 passes the check.
         PluginExceptionsKt.throwMissingFieldException(seenFields, 1, ZoomNavDataSerializer.descriptor);
      }
      this.previewType = previewType;
   }

   @Override
   public final String toString() {
      return "ImageQualityCheckerZoomScreenNavigationData(previewType=" + this.previewType + ")";
   }

   @Override
   public final int hashCode() {
      // The hash comes from previewType alone, which keeps it consistent with equals.
      return this.previewType.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageQualityCheckerZoomNavigationData)) {
         return false;
      } else {
         ImageQualityCheckerZoomNavigationData data = (ImageQualityCheckerZoomNavigationData)other;
         // previewType is compared with !=, which is reference comparison, so two payloads are
         // equal only when they hold the same SmartFormStepData instance.
         return this.previewType != data.previewType ? false : true;
      }
   }
}
