/*
 * Builds fifty-five Compose lambda wrappers once, when the class is first initialized, and exposes
 * each through a public static final field. The static block pairs every field with the INSTANCE
 * of one numbered ComposableSingletons class and passes it as the body to
 * ComposableLambdaKt.composableLambdaInstance, together with a fixed int key and a false flag. The
 * numbering is shifted by one: lambda1 wraps ComposableSingletons2, and lambdaN wraps
 * ComposableSingletons(N+1), up to lambda55 with ComposableSingletons56. No method is declared, so
 * callers only read the fields, and every read returns the wrapper created here.
 */
package com.gallerex.sdk.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and is used only
 * through its fields.
 */
public abstract class ComposableSingletons {
    /**
     * Each field is a blank static final, so the compiler requires exactly one assignment to it in
     * the static block below; adding a field without an assignment, or assigning one twice, does
     * not compile. The type is not a compile-time constant, so every outside read is a real static
     * field access, and the first one triggers the static block.
     */
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda11;
    public static final ComposableLambda lambda12;
    public static final ComposableLambda lambda13;
    public static final ComposableLambda lambda14;
    public static final ComposableLambda lambda15;
    public static final ComposableLambda lambda16;
    public static final ComposableLambda lambda17;
    public static final ComposableLambda lambda18;
    public static final ComposableLambda lambda19;
    public static final ComposableLambda lambda20;
    public static final ComposableLambda lambda21;
    public static final ComposableLambda lambda22;
    public static final ComposableLambda lambda23;
    public static final ComposableLambda lambda24;
    public static final ComposableLambda lambda25;
    public static final ComposableLambda lambda26;
    public static final ComposableLambda lambda27;
    public static final ComposableLambda lambda28;
    public static final ComposableLambda lambda29;
    public static final ComposableLambda lambda30;
    public static final ComposableLambda lambda31;
    public static final ComposableLambda lambda32;
    public static final ComposableLambda lambda33;
    public static final ComposableLambda lambda34;
    public static final ComposableLambda lambda35;
    public static final ComposableLambda lambda36;
    public static final ComposableLambda lambda37;
    public static final ComposableLambda lambda38;
    public static final ComposableLambda lambda39;
    public static final ComposableLambda lambda40;
    public static final ComposableLambda lambda41;
    public static final ComposableLambda lambda42;
    public static final ComposableLambda lambda43;
    public static final ComposableLambda lambda44;
    public static final ComposableLambda lambda45;
    public static final ComposableLambda lambda46;
    public static final ComposableLambda lambda47;
    public static final ComposableLambda lambda48;
    public static final ComposableLambda lambda49;
    public static final ComposableLambda lambda50;
    public static final ComposableLambda lambda51;
    public static final ComposableLambda lambda52;
    public static final ComposableLambda lambda53;
    public static final ComposableLambda lambda54;
    public static final ComposableLambda lambda55;

    static {
        // Reading INSTANCE triggers static initialization of ComposableSingletons2 if it has not
        // run yet, so the body classes are initialized one after another in field order while this
        // block runs. The local only carries the reference into the next call.
        ComposableSingletons2 composableSingletons2 = ComposableSingletons2.INSTANCE;
        // The arguments to composableLambdaInstance are the key, the tracked flag and the body, in
        // that order. The key -2059852297, like every other literal key here, is passed through
        // unchanged and never compared or ordered by this code. Each holder class from 2 to 56 is
        // used exactly once, so fields and bodies are one-to-one.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-2059852297, false, composableSingletons2);

        ComposableSingletons3 composableSingletons3 = ComposableSingletons3.INSTANCE;
        // false is the tracked argument, so this wrapper and all the others are created untracked;
        // if one entry needs a different setting, change only that call.
        lambda2 = ComposableLambdaKt.composableLambdaInstance(98660654, false, composableSingletons3);

        ComposableSingletons4 composableSingletons4 = ComposableSingletons4.INSTANCE;
        // If any INSTANCE read or composableLambdaInstance call throws, initialization of this
        // class fails with ExceptionInInitializerError and the fields after it are never assigned.
        // Any later access to the class then throws NoClassDefFoundError instead of rerunning the
        // block.
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1105583343, false, composableSingletons4);

        ComposableSingletons5 composableSingletons5 = ComposableSingletons5.INSTANCE;
        // The JVM runs this block once, under its class-initialization lock. Other threads
        // touching the class meanwhile wait, so once initialization finishes they see all
        // fifty-five fields assigned.
        lambda4 = ComposableLambdaKt.composableLambdaInstance(1445289939, false, composableSingletons5);

        ComposableSingletons6 composableSingletons6 = ComposableSingletons6.INSTANCE;
        // A body class whose own static initializer reads these fields re-enters on the
        // initializing thread. It would then see null for every field not yet assigned at that
        // point in the block.
        lambda5 = ComposableLambdaKt.composableLambdaInstance(2112506032, false, composableSingletons6);

        ComposableSingletons7 composableSingletons7 = ComposableSingletons7.INSTANCE;
        lambda6 = ComposableLambdaKt.composableLambdaInstance(-1175538575, false, composableSingletons7);

        ComposableSingletons8 composableSingletons8 = ComposableSingletons8.INSTANCE;
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-168615886, false, composableSingletons8);

        ComposableSingletons9 composableSingletons9 = ComposableSingletons9.INSTANCE;
        lambda8 = ComposableLambdaKt.composableLambdaInstance(838306803, false, composableSingletons9);

        ComposableSingletons10 composableSingletons10 = ComposableSingletons10.INSTANCE;
        lambda9 = ComposableLambdaKt.composableLambdaInstance(1845229492, false, composableSingletons10);

        ComposableSingletons11 composableSingletons11 = ComposableSingletons11.INSTANCE;
        lambda10 = ComposableLambdaKt.composableLambdaInstance(-1442815115, false, composableSingletons11);

        ComposableSingletons12 composableSingletons12 = ComposableSingletons12.INSTANCE;
        lambda11 = ComposableLambdaKt.composableLambdaInstance(-435892426, false, composableSingletons12);

        ComposableSingletons13 composableSingletons13 = ComposableSingletons13.INSTANCE;
        // The keys follow no numeric order in field order, and none is derived from another; each
        // is a separate literal tied to its own field and body.
        lambda12 = ComposableLambdaKt.composableLambdaInstance(-1772843842, false, composableSingletons13);

        ComposableSingletons14 composableSingletons14 = ComposableSingletons14.INSTANCE;
        lambda13 = ComposableLambdaKt.composableLambdaInstance(-765921153, false, composableSingletons14);

        ComposableSingletons15 composableSingletons15 = ComposableSingletons15.INSTANCE;
        lambda14 = ComposableLambdaKt.composableLambdaInstance(241001536, false, composableSingletons15);

        ComposableSingletons16 composableSingletons16 = ComposableSingletons16.INSTANCE;
        lambda15 = ComposableLambdaKt.composableLambdaInstance(1247924225, false, composableSingletons16);

        ComposableSingletons17 composableSingletons17 = ComposableSingletons17.INSTANCE;
        lambda16 = ComposableLambdaKt.composableLambdaInstance(-2040120382, false, composableSingletons17);

        ComposableSingletons18 composableSingletons18 = ComposableSingletons18.INSTANCE;
        lambda17 = ComposableLambdaKt.composableLambdaInstance(-1033197693, false, composableSingletons18);

        ComposableSingletons19 composableSingletons19 = ComposableSingletons19.INSTANCE;
        lambda18 = ComposableLambdaKt.composableLambdaInstance(-26275004, false, composableSingletons19);

        ComposableSingletons20 composableSingletons20 = ComposableSingletons20.INSTANCE;
        lambda19 = ComposableLambdaKt.composableLambdaInstance(980647685, false, composableSingletons20);

        ComposableSingletons21 composableSingletons21 = ComposableSingletons21.INSTANCE;
        lambda20 = ComposableLambdaKt.composableLambdaInstance(1987570374, false, composableSingletons21);

        ComposableSingletons22 composableSingletons22 = ComposableSingletons22.INSTANCE;
        lambda21 = ComposableLambdaKt.composableLambdaInstance(-1300474233, false, composableSingletons22);

        ComposableSingletons23 composableSingletons23 = ComposableSingletons23.INSTANCE;
        // Worked example of the shifted numbering: lambda22 is the twenty-second assignment and
        // takes ComposableSingletons23.INSTANCE with key -623011555. When moving or inserting an
        // entry, keep field, holder class and key together as one unit.
        lambda22 = ComposableLambdaKt.composableLambdaInstance(-623011555, false, composableSingletons23);

        ComposableSingletons24 composableSingletons24 = ComposableSingletons24.INSTANCE;
        lambda23 = ComposableLambdaKt.composableLambdaInstance(383911134, false, composableSingletons24);

        ComposableSingletons25 composableSingletons25 = ComposableSingletons25.INSTANCE;
        lambda24 = ComposableLambdaKt.composableLambdaInstance(1390833823, false, composableSingletons25);

        ComposableSingletons26 composableSingletons26 = ComposableSingletons26.INSTANCE;
        lambda25 = ComposableLambdaKt.composableLambdaInstance(-1897210784, false, composableSingletons26);

        ComposableSingletons27 composableSingletons27 = ComposableSingletons27.INSTANCE;
        lambda26 = ComposableLambdaKt.composableLambdaInstance(-890288095, false, composableSingletons27);

        ComposableSingletons28 composableSingletons28 = ComposableSingletons28.INSTANCE;
        lambda27 = ComposableLambdaKt.composableLambdaInstance(116634594, false, composableSingletons28);

        ComposableSingletons29 composableSingletons29 = ComposableSingletons29.INSTANCE;
        lambda28 = ComposableLambdaKt.composableLambdaInstance(1123557283, false, composableSingletons29);

        ComposableSingletons30 composableSingletons30 = ComposableSingletons30.INSTANCE;
        lambda29 = ComposableLambdaKt.composableLambdaInstance(2130479972, false, composableSingletons30);

        ComposableSingletons31 composableSingletons31 = ComposableSingletons31.INSTANCE;
        lambda30 = ComposableLambdaKt.composableLambdaInstance(-1157564635, false, composableSingletons31);

        ComposableSingletons32 composableSingletons32 = ComposableSingletons32.INSTANCE;
        lambda31 = ComposableLambdaKt.composableLambdaInstance(-150641946, false, composableSingletons32);

        ComposableSingletons33 composableSingletons33 = ComposableSingletons33.INSTANCE;
        lambda32 = ComposableLambdaKt.composableLambdaInstance(526820732, false, composableSingletons33);

        ComposableSingletons34 composableSingletons34 = ComposableSingletons34.INSTANCE;
        lambda33 = ComposableLambdaKt.composableLambdaInstance(1533743421, false, composableSingletons34);

        ComposableSingletons35 composableSingletons35 = ComposableSingletons35.INSTANCE;
        lambda34 = ComposableLambdaKt.composableLambdaInstance(-1754301186, false, composableSingletons35);

        ComposableSingletons36 composableSingletons36 = ComposableSingletons36.INSTANCE;
        lambda35 = ComposableLambdaKt.composableLambdaInstance(-747378497, false, composableSingletons36);

        ComposableSingletons37 composableSingletons37 = ComposableSingletons37.INSTANCE;
        lambda36 = ComposableLambdaKt.composableLambdaInstance(259544192, false, composableSingletons37);

        ComposableSingletons38 composableSingletons38 = ComposableSingletons38.INSTANCE;
        lambda37 = ComposableLambdaKt.composableLambdaInstance(1266466881, false, composableSingletons38);

        ComposableSingletons39 composableSingletons39 = ComposableSingletons39.INSTANCE;
        lambda38 = ComposableLambdaKt.composableLambdaInstance(-2021577726, false, composableSingletons39);

        ComposableSingletons40 composableSingletons40 = ComposableSingletons40.INSTANCE;
        lambda39 = ComposableLambdaKt.composableLambdaInstance(-1014655037, false, composableSingletons40);

        ComposableSingletons41 composableSingletons41 = ComposableSingletons41.INSTANCE;
        lambda40 = ComposableLambdaKt.composableLambdaInstance(-7732348, false, composableSingletons41);

        ComposableSingletons42 composableSingletons42 = ComposableSingletons42.INSTANCE;
        // Same pattern: lambda41 pairs with ComposableSingletons42 and its own key; the local
        // declared just above is read only on this line.
        lambda41 = ComposableLambdaKt.composableLambdaInstance(999190341, false, composableSingletons42);

        ComposableSingletons43 composableSingletons43 = ComposableSingletons43.INSTANCE;
        lambda42 = ComposableLambdaKt.composableLambdaInstance(1676653019, false, composableSingletons43);

        ComposableSingletons44 composableSingletons44 = ComposableSingletons44.INSTANCE;
        lambda43 = ComposableLambdaKt.composableLambdaInstance(-1611391588, false, composableSingletons44);

        ComposableSingletons45 composableSingletons45 = ComposableSingletons45.INSTANCE;
        lambda44 = ComposableLambdaKt.composableLambdaInstance(-604468899, false, composableSingletons45);

        ComposableSingletons46 composableSingletons46 = ComposableSingletons46.INSTANCE;
        lambda45 = ComposableLambdaKt.composableLambdaInstance(402453790, false, composableSingletons46);

        ComposableSingletons47 composableSingletons47 = ComposableSingletons47.INSTANCE;
        lambda46 = ComposableLambdaKt.composableLambdaInstance(1409376479, false, composableSingletons47);

        ComposableSingletons48 composableSingletons48 = ComposableSingletons48.INSTANCE;
        lambda47 = ComposableLambdaKt.composableLambdaInstance(-1878668128, false, composableSingletons48);

        ComposableSingletons49 composableSingletons49 = ComposableSingletons49.INSTANCE;
        lambda48 = ComposableLambdaKt.composableLambdaInstance(-871745439, false, composableSingletons49);

        ComposableSingletons50 composableSingletons50 = ComposableSingletons50.INSTANCE;
        lambda49 = ComposableLambdaKt.composableLambdaInstance(135177250, false, composableSingletons50);

        ComposableSingletons51 composableSingletons51 = ComposableSingletons51.INSTANCE;
        lambda50 = ComposableLambdaKt.composableLambdaInstance(1142099939, false, composableSingletons51);

        ComposableSingletons52 composableSingletons52 = ComposableSingletons52.INSTANCE;
        lambda51 = ComposableLambdaKt.composableLambdaInstance(-2145944668, false, composableSingletons52);

        ComposableSingletons53 composableSingletons53 = ComposableSingletons53.INSTANCE;
        lambda52 = ComposableLambdaKt.composableLambdaInstance(-1468481990, false, composableSingletons53);

        ComposableSingletons54 composableSingletons54 = ComposableSingletons54.INSTANCE;
        lambda53 = ComposableLambdaKt.composableLambdaInstance(1285989386, false, composableSingletons54);

        ComposableSingletons55 composableSingletons55 = ComposableSingletons55.INSTANCE;
        // lambda54 wraps ComposableSingletons55 with key -2002055221; the one-step offset between
        // field number and class number holds unchanged across the whole block.
        lambda54 = ComposableLambdaKt.composableLambdaInstance(-2002055221, false, composableSingletons55);

        ComposableSingletons56 composableSingletons56 = ComposableSingletons56.INSTANCE;
        // Last assignment: lambda55 takes ComposableSingletons56, the highest-numbered holder.
        // Once this line returns, every field declared above has exactly one value, and the class
        // becomes usable by other threads.
        lambda55 = ComposableLambdaKt.composableLambdaInstance(-461559301, false, composableSingletons56);
    }
}
