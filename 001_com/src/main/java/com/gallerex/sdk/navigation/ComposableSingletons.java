/*
 * Keeps one long-lived ComposableLambda wrapper for each screen body, so navigation code can pass
 * the same object on every recomposition instead of building a new lambda each time. Each field is
 * created once, when the class is first initialized, by
 * ComposableLambdaKt.composableLambdaInstance from an integer key, a false tracked flag and the
 * INSTANCE singleton of a body class in this package. Because the wrappers are static and final,
 * all compositions in the process share them. No method here reads or changes them.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract and made only of static fields, so it works purely as a holder; nothing creates an
 * instance of it, and all access goes through the fields.
 */
public abstract class ComposableSingletons {
    /**
     * The first argument is the group key the runtime stores with this wrapper, and the key
     * travels with the wrapper, not with the field name. When you add or move a field, keep each
     * body class paired with its existing key rather than renumbering. The false argument is the
     * tracked flag and is the same for every field in this class. Passing the body's INSTANCE
     * singleton means the wrapped block is one shared object, not a fresh allocation.
     */
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(-2059852297, false, com.gallerex.sdk.navigation.WelcomeComposable.INSTANCE);
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(98660654, false, com.gallerex.sdk.navigation.ScreenContent2.INSTANCE);
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(1105583343, false, com.gallerex.sdk.navigation.UserConsentScreenComposable.INSTANCE);
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(1445289939, false, com.gallerex.sdk.navigation.UserConsentContentComposable.INSTANCE);
    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(2112506032, false, com.gallerex.sdk.navigation.AddressCaptureScreenComposable.INSTANCE);
    public static final ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(-1175538575, false, com.gallerex.sdk.navigation.AddressCaptureDestination.INSTANCE);
    public static final ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(-168615886, false, com.gallerex.sdk.navigation.DocumentCaptureComposableA.INSTANCE);
    public static final ComposableLambda composableLambda8 = ComposableLambdaKt.composableLambdaInstance(838306803, false, com.gallerex.sdk.navigation.DocumentCaptureComposableB.INSTANCE);
    public static final ComposableLambda composableLambda9 = ComposableLambdaKt.composableLambdaInstance(1845229492, false, com.gallerex.sdk.navigation.DocumentReviewComposable.INSTANCE);
    public static final ComposableLambda composableLambda10 = ComposableLambdaKt.composableLambdaInstance(-1442815115, false, com.gallerex.sdk.navigation.DocumentIntroComposable.INSTANCE);
    public static final ComposableLambda composableLambda11 = ComposableLambdaKt.composableLambdaInstance(-435892426, false, com.gallerex.sdk.navigation.DocumentResultComposable.INSTANCE);
    public static final ComposableLambda composableLambda12 = ComposableLambdaKt.composableLambdaInstance(-1772843842, false, com.gallerex.sdk.navigation.DocumentUploadComposable.INSTANCE);
    public static final ComposableLambda composableLambda13 = ComposableLambdaKt.composableLambdaInstance(-765921153, false, com.gallerex.sdk.navigation.PermissionComposable.INSTANCE);
    public static final ComposableLambda composableLambda14 = ComposableLambdaKt.composableLambdaInstance(241001536, false, com.gallerex.sdk.navigation.PermissionContentComposable.INSTANCE);
    public static final ComposableLambda composableLambda15 = ComposableLambdaKt.composableLambdaInstance(1247924225, false, com.gallerex.sdk.navigation.DocumentFormComposable.INSTANCE);
    public static final ComposableLambda composableLambda16 = ComposableLambdaKt.composableLambdaInstance(-2040120382, false, com.gallerex.sdk.navigation.DocumentReviewContentComposable.INSTANCE);
    public static final ComposableLambda composableLambda17 = ComposableLambdaKt.composableLambdaInstance(-1033197693, false, com.gallerex.sdk.navigation.DocumentCaptureComposable.INSTANCE);
    public static final ComposableLambda composableLambda18 = ComposableLambdaKt.composableLambdaInstance(-26275004, false, com.gallerex.sdk.navigation.DocumentResultContentComposable.INSTANCE);
    /**
     * ScreenContent19 through ScreenContent22 carry the field number in their class names;
     * renumbering or reordering the fields does not rename these classes, so the names can drift
     * from their positions.
     */
    public static final ComposableLambda composableLambda19 = ComposableLambdaKt.composableLambdaInstance(980647685, false, com.gallerex.sdk.navigation.ScreenContent19.INSTANCE);
    public static final ComposableLambda composableLambda20 = ComposableLambdaKt.composableLambdaInstance(1987570374, false, com.gallerex.sdk.navigation.ScreenContent20.INSTANCE);
    public static final ComposableLambda composableLambda21 = ComposableLambdaKt.composableLambdaInstance(-1300474233, false, com.gallerex.sdk.navigation.ScreenContent21.INSTANCE);
    public static final ComposableLambda composableLambda22 = ComposableLambdaKt.composableLambdaInstance(-623011555, false, com.gallerex.sdk.navigation.ScreenContent22.INSTANCE);
    public static final ComposableLambda composableLambda23 = ComposableLambdaKt.composableLambdaInstance(383911134, false, com.gallerex.sdk.navigation.PermissionNavContent.INSTANCE);
    public static final ComposableLambda composableLambda24 = ComposableLambdaKt.composableLambdaInstance(1390833823, false, com.gallerex.sdk.navigation.SelfieNavContent.INSTANCE);
    public static final ComposableLambda composableLambda25 = ComposableLambdaKt.composableLambdaInstance(-1897210784, false, com.gallerex.sdk.navigation.SelfieScreenLambda.INSTANCE);
    public static final ComposableLambda composableLambda26 = ComposableLambdaKt.composableLambdaInstance(-890288095, false, com.gallerex.sdk.navigation.VideoScreenLambda.INSTANCE);
    public static final ComposableLambda composableLambda27 = ComposableLambdaKt.composableLambdaInstance(116634594, false, com.gallerex.sdk.navigation.PermissionScreenLambda.INSTANCE);
    public static final ComposableLambda composableLambda28 = ComposableLambdaKt.composableLambdaInstance(1123557283, false, com.gallerex.sdk.navigation.PermissionRationaleLambda.INSTANCE);
    public static final ComposableLambda composableLambda29 = ComposableLambdaKt.composableLambdaInstance(2130479972, false, com.gallerex.sdk.navigation.VideoScreenComposable.INSTANCE);
    public static final ComposableLambda composableLambda30 = ComposableLambdaKt.composableLambdaInstance(-1157564635, false, com.gallerex.sdk.navigation.VideoRecordScreenComposable.INSTANCE);
    public static final ComposableLambda composableLambda31 = ComposableLambdaKt.composableLambdaInstance(-150641946, false, com.gallerex.sdk.navigation.ProofOfAddressScreenComposable.INSTANCE);
    public static final ComposableLambda composableLambda32 = ComposableLambdaKt.composableLambdaInstance(526820732, false, com.gallerex.sdk.navigation.ProofOfAddressCaptureComposable.INSTANCE);
    public static final ComposableLambda composableLambda33 = ComposableLambdaKt.composableLambdaInstance(1533743421, false, com.gallerex.sdk.navigation.ProofOfAddressReviewComposable.INSTANCE);
    public static final ComposableLambda composableLambda34 = ComposableLambdaKt.composableLambdaInstance(-1754301186, false, com.gallerex.sdk.navigation.ProofOfAddressComposableA.INSTANCE);
    public static final ComposableLambda composableLambda35 = ComposableLambdaKt.composableLambdaInstance(-747378497, false, com.gallerex.sdk.navigation.ProofOfAddressComposableB.INSTANCE);
    public static final ComposableLambda composableLambda36 = ComposableLambdaKt.composableLambdaInstance(259544192, false, com.gallerex.sdk.navigation.ProofOfAddressComposableC.INSTANCE);
    public static final ComposableLambda composableLambda37 = ComposableLambdaKt.composableLambdaInstance(1266466881, false, com.gallerex.sdk.navigation.PermissionComposableA.INSTANCE);
    public static final ComposableLambda composableLambda38 = ComposableLambdaKt.composableLambdaInstance(-2021577726, false, com.gallerex.sdk.navigation.PermissionComposableB.INSTANCE);
    public static final ComposableLambda composableLambda39 = ComposableLambdaKt.composableLambdaInstance(-1014655037, false, com.gallerex.sdk.navigation.ProofOfAddressComposableD.INSTANCE);
    /**
     * NavHostLambda40 to NavHostLambda43, and SdkNavHostLambda52 further down, also embed field
     * numbers in their names, with the same caveat: the names identify classes, not positions in
     * this list.
     */
    public static final ComposableLambda composableLambda40 = ComposableLambdaKt.composableLambdaInstance(-7732348, false, com.gallerex.sdk.navigation.NavHostLambda40.INSTANCE);
    public static final ComposableLambda composableLambda41 = ComposableLambdaKt.composableLambdaInstance(999190341, false, com.gallerex.sdk.navigation.NavHostLambda41.INSTANCE);
    public static final ComposableLambda composableLambda42 = ComposableLambdaKt.composableLambdaInstance(1676653019, false, com.gallerex.sdk.navigation.NavHostLambda42.INSTANCE);
    public static final ComposableLambda composableLambda43 = ComposableLambdaKt.composableLambdaInstance(-1611391588, false, com.gallerex.sdk.navigation.NavHostLambda43.INSTANCE);
    public static final ComposableLambda composableLambda44 = ComposableLambdaKt.composableLambdaInstance(-604468899, false, com.gallerex.sdk.navigation.ScreenContent44.INSTANCE);
    public static final ComposableLambda composableLambda45 = ComposableLambdaKt.composableLambdaInstance(402453790, false, com.gallerex.sdk.navigation.ChallengeComposables.INSTANCE);
    public static final ComposableLambda composableLambda46 = ComposableLambdaKt.composableLambdaInstance(1409376479, false, com.gallerex.sdk.navigation.ScreenContent46.INSTANCE);
    public static final ComposableLambda composableLambda47 = ComposableLambdaKt.composableLambdaInstance(-1878668128, false, com.gallerex.sdk.navigation.ScreenContent47.INSTANCE);
    public static final ComposableLambda composableLambda48 = ComposableLambdaKt.composableLambdaInstance(-871745439, false, com.gallerex.sdk.navigation.ScreenContent48.INSTANCE);
    public static final ComposableLambda composableLambda49 = ComposableLambdaKt.composableLambdaInstance(135177250, false, com.gallerex.sdk.navigation.CompleteScreenComposable.INSTANCE);
    public static final ComposableLambda composableLambda50 = ComposableLambdaKt.composableLambdaInstance(1142099939, false, com.gallerex.sdk.navigation.ErrorDialogComposable.INSTANCE);
    public static final ComposableLambda composableLambda51 = ComposableLambdaKt.composableLambdaInstance(1285989386, false, com.gallerex.sdk.navigation.ConfirmDialogComposable.INSTANCE);
    public static final ComposableLambda composableLambda52 = ComposableLambdaKt.composableLambdaInstance(-2002055221, false, com.gallerex.sdk.navigation.SdkNavHostLambda52.INSTANCE);
    /**
     * Touching any one field initializes all fifty-three wrappers, because static fields
     * initialize together in declaration order. That also loads every body class named here. If a
     * body class's own static setup read a later field of this class while this class was still
     * initializing, it would see null.
     */
    public static final ComposableLambda composableLambda53 = ComposableLambdaKt.composableLambdaInstance(-2145944668, false, com.gallerex.sdk.navigation.DocumentCheckLoadingDestination.INSTANCE);
}
