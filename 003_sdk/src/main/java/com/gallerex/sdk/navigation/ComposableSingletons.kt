/*
 * Holds one prebuilt Compose lambda per navigation destination, each taking the NavBackStackEntry
 * the navigation host supplies and calling that destination's screen composable. Because the
 * fields live in an object, Kotlin builds all of them in declaration order on the first access to
 * any field. Every later read returns the same instance, so no new lambda is allocated on each
 * composition. No routing is decided here: the fields only adapt an entry to a screen, and the
 * code that reads them picks which route gets which field.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionMicScreenView

/**
 * Silences the unchecked-cast warning from the cast at the end of every field below, where the
 * Function3 type arguments cannot be verified at run time and only the raw interface is checked.
 */
@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$SdkNavHostKt` {
    /**
     * Every inline field follows this pattern: composableLambdaInstance wraps the block in a
     * Compose lambda object under the given integer key. Passing false turns off tracking of later
     * block replacements, which never happen because each val is assigned once. The block declares
     * one parameter, but a composable also receives the current Composer and an Int of change
     * flags, so the object is cast to Function3 to match. Example: invoking lambda_1 with an
     * entry, a composer and 0 runs WelcomeDestinationContent with that entry.
     */
    internal val lambda_1: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-2059852297, false) @Composable { it: NavBackStackEntry ->
            WelcomeDestinationContent(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Same shape as lambda_1 with the block on one line; layout has no effect, and among the
     * inline fields only the key and the called composable change. The entry is passed on
     * unchanged, and as a NavBackStackEntry it carries the route arguments, a lifecycle and a view
     * model store that the called screen can use.
     */
    internal val lambda_2: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            98660654,
            false,
        ) @Composable { it: NavBackStackEntry -> AccessRestrictionComposable(it) } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_3: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            1105583343,
            false,
        ) @Composable { it: NavBackStackEntry -> SdkNavHostUserConsentEntry(it) } as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * The field index and the number in the called helper do not match here (lambda_4 calls
     * NavHostLambda1). So a destination has to be found by the composable it calls, not by its
     * field number.
     */
    internal val lambda_4: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1445289939, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda1(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_5: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(2112506032, false) @Composable { it: NavBackStackEntry ->
            AddressCaptureScreenLambda(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_6: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1175538575, false) @Composable { it: NavBackStackEntry ->
            AddressCaptureContent(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_7: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-168615886, false) @Composable { it: NavBackStackEntry ->
            DocumentTypeSelectionContent(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_8: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(838306803, false) @Composable { it: NavBackStackEntry ->
            DocumentReviewContent(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Calls through the instance member of DocumentIntroContent instead of a top-level composable.
     * The permission, prompt, verification and capture fields below work the same way, and each
     * forwards the entry as received.
     */
    internal val lambda_9: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1845229492, false) @Composable { it: NavBackStackEntry ->
            DocumentIntroContent.instance(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_10: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1442815115, false) @Composable { it: NavBackStackEntry ->
            DocumentScreenContent(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_11: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-435892426, false) @Composable { it: NavBackStackEntry ->
            DocumentSelectionContent(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_12: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1772843842, false) @Composable { it: NavBackStackEntry ->
            DocumentFinalContent(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_13: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-765921153, false) @Composable { it: NavBackStackEntry ->
            PermissionScreenContent.instance(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_14: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(241001536, false) @Composable { it: NavBackStackEntry ->
            PermissionPromptContent.instance(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_15: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1247924225, false) @Composable { it: NavBackStackEntry ->
            DocumentPromptContent.instance(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_16: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-2040120382, false) @Composable { it: NavBackStackEntry ->
            DocumentVerificationContent.instance(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_17: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1033197693, false) @Composable { it: NavBackStackEntry ->
            DocumentCaptureContent.instance(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Second of the numbered helpers. They are spread across non-adjacent fields (lambda_4,
     * lambda_18, lambda_21 to lambda_24 and later ones), so adding or removing a field does not
     * renumber them.
     */
    internal val lambda_18: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-26275004, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda2(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_19: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(980647685, false) @Composable { it: NavBackStackEntry ->
            DocumentScreenComposable(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_20: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1987570374, false) @Composable { it: NavBackStackEntry ->
            EidComposable(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_21: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1300474233, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda3(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_22: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-623011555, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda4(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_23: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(383911134, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda5(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_24: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1390833823, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda6(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_25: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1897210784, false) @Composable { it: NavBackStackEntry ->
            SelfieScreenDestination(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_26: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-890288095, false) @Composable { it: NavBackStackEntry ->
            VideoScreenDestination(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_27: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(116634594, false) @Composable { it: NavBackStackEntry ->
            PermissionScreenDestination(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * The block discards its entry, because PermissionMicScreenView takes no arguments. Nothing
     * from this back stack entry, such as route arguments, reaches that screen, and adding a
     * parameter to the screen would require naming the entry here again.
     */
    internal val lambda_28: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1123557283, false) @Composable { _: NavBackStackEntry ->
            PermissionMicScreenView()
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * The entry is handed to a single-argument entry composable, like the consent entry in
     * lambda_3 and the video entry in lambda_30. Any arguments those screens read must therefore
     * be present on the route that uses the field.
     */
    internal val lambda_29: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(2130479972, false) @Composable { it: NavBackStackEntry ->
            SdkNavHostVideoCaptureEntry(
                it,
            )
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_30: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            -1157564635,
            false,
        ) @Composable { it: NavBackStackEntry -> SdkNavHostVideoEntry(it) } as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * From here the helper numbers briefly match the field numbers (lambda_31 to lambda_34). Then
     * lambda_35 drops back to NavHostLambda7, and the numbering continues from there up to
     * lambda_45.
     */
    internal val lambda_31: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-150641946, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda31(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_32: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(526820732, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda32(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_33: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1533743421, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda33(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_34: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1754301186, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda34(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_35: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            -747378497,
            false,
        ) @Composable { it: NavBackStackEntry -> NavHostLambda7(it) } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_36: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(259544192, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda8(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_37: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1266466881, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda9(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_38: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-2021577726, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda10(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_39: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1014655037, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda11(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_40: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            -7732348,
            false,
        ) @Composable { it: NavBackStackEntry -> NavHostLambda12(it) } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_41: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(999190341, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda13(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_42: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1676653019, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda14(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_43: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1611391588, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda15(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_44: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-604468899, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda16(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_45: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(402453790, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda17(it)
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Starting here most fields pass an existing named value as the block instead of wrapping a
     * call in a new lambda. The block parameter accepts any value, so nothing checks at compile
     * time that the value takes the entry, Composer and Int. Each such value is also read while
     * this object initializes, so it must already be available when the first field is accessed.
     */
    internal val lambda_46: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1409376479, false, SmartFormRouterLambda) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_47: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1878668128, false, GovernmentIdRouteLambda) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_48: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-871745439, false, SmartFormScreenLambda) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Like the neighbouring fields, the value is invoked with all three arguments itself, so its
     * own signature decides whether the entry is used at all.
     */
    internal val lambda_49: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(135177250, false, OtpScreenLambda) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_50: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1142099939, false, CustomerInfoScreenLambda) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_51: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-2145944668, false, CompleteScreenLambda) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Treated exactly like the other directly passed values: it is wrapped under its own key with
     * tracking off, and cast to the same function type.
     */
    internal val lambda_52: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-1468481990, false, GalleRexLambdaPlaceholder) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Inline again: NavHostLambda18 is called with the entry, whereas lambda_54 next passes
     * NavHostLambda19 as the block. Swapping a name between these two styles changes what it must
     * accept: a wrapped name receives only the entry, while a passed name is invoked with the
     * entry, the Composer and the Int flags.
     */
    internal val lambda_53: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-461559301, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda18(
                it,
            )
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * The only directly passed numbered helper. Unlike NavHostLambda18 and NavHostLambda20 around
     * it, it is stored as the block rather than called from one.
     */
    internal val lambda_54: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(1285989386, false, NavHostLambda19) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Wraps NavHostLambda20 in an inline block, so the helper is called with just the entry, like
     * the numbered helpers before lambda_54.
     */
    internal val lambda_55: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(-2002055221, false) @Composable { it: NavBackStackEntry ->
            NavHostLambda20(
                it,
            )
        } as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Last destination field. DocumentCheckLoadingContent is stored as the block itself, so it
     * must accept the same three arguments every other field receives from the navigation host.
     */
    internal val lambda_56: Function3<NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(545363388, false, DocumentCheckLoadingContent) as Function3<NavBackStackEntry, Composer, Int, Unit>
}
