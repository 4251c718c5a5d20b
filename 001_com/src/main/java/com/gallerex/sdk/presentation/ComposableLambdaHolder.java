/*
 * Creates three Compose lambdas once at class load, each wrapping a singleton content object under
 * its own fixed key with tracking turned off. The getters hand back those same instances, so every
 * caller shares one lambda per slot instead of allocating a new one per composition.
 */
package com.gallerex.sdk.presentation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
   public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-581704412, false, FirstLambdaContent.INSTANCE);
   public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1763919709, false, SecondLambdaContent.INSTANCE);
   public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(510848348, false, ThirdLambdaContent.INSTANCE);

   public static ComposableLambda getFirstLambda() {
      return firstLambda;
   }

   public static ComposableLambda getSecondLambda() {
      return secondLambda;
   }

   public static ComposableLambda getThirdLambda() {
      return thirdLambda;
   }
}
