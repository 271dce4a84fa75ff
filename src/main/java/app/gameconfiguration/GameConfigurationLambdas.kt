/*
 * Holds thirteen prebuilt lambdas, each built once by c_2.c from a fixed integer key and a body
 * that takes a composer and an Int of flags, and each stored in a reassignable @JvmField on this
 * object. Ten bodies pass one FieldRegistry string resource, resolved through e_2.b, to v3_2.b.
 * Three Function2 bodies hold only the paired m_2.Z and m_2.Y calls. Five lambdas take an extra
 * x0_2 argument that no body reads. The getLambda functions return whatever each field holds at
 * the time of the call.
 */
package app.gameconfiguration

import androidx.compose.material3.v3_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import m0.k_2
import m0.m_2
import app.koin.FieldRegistry
import t0.c_2
import u1.e_2
import x.x0_2

// Composable lambda singletons of the game configuration screen. Each body is skipped
// (the composer jumps to the group end) when the changed flags say nothing is new.
object GameConfigurationLambdas {
    /**
     * lambda-1 shows FieldRegistry.primaryButtonLabel(). Its key -1712984381 is passed to c_2.c
     * and again as the first argument of m_2.Z, so the two copies must change together. The guard
     * means (i and 81) != 16, because infix `and` binds tighter than `!=`. Since 81 keeps bits 0,
     * 4 and 6, i = 16 masks to 16 and falls through to composer.t(), while i = 17 masks to 17 and
     * runs the body without calling composer.t().
     */
    @JvmField
    var `lambda-1`: Function3<x0_2, k_2, Int, Unit> =
        c_2.c(
            -1712984381,
            false,
        ) { it: x0_2, composer: k_2, i: Int ->
            if (i and 81 != 16 || !composer.t()) {
                // Entered when the masked flags differ from 16 or composer.t() returns false; the
                // `||` short-circuits, so composer.t() is consulted only in the first case's
                // absence.
                if (m_2.O()) {
                    // m_2.Z gets the lambda's own key, the unmasked flags i, the constant -1 and a
                    // fixed label string; nothing here depends on the x0_2 argument.
                    m_2.Z(
                        -1712984381,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-1.<anonymous> (GameConfigurationScreen.kt:314)",
                    )
                }
                // The text comes from e_2.b given the resource id and the same composer, and goes
                // to v3_2.b as its first argument. Every other argument is a fixed null, zero or
                // false, except the composer and the trailing 131070. The identical list recurs in
                // nine later bodies, so editing one call leaves the others unchanged.
                v3_2.b(
                    e_2.b(
                        FieldRegistry
                            .primaryButtonLabel()
                            .getResourceId(),
                        composer,
                        0,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                // The closing m_2.Y sits behind the same m_2.O() test as the opening m_2.Z, so the
                // two stay paired whenever that test gives the same answer at both points.
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                // Reached only when (i and 81) equals 16 and composer.t() returns true; v3_2.b,
                // e_2.b and both m_2 calls are then bypassed.
                composer.A()
            }
        } as Function3<x0_2, k_2, Int, Unit>

    /**
     * lambda-2 has the same shape as lambda-1 under key -1177203643; only the resource differs,
     * FieldRegistry.outlinedButtonLabel().
     */
    @JvmField
    var `lambda-2`: Function3<x0_2, k_2, Int, Unit> =
        c_2.c(
            -1177203643,
            false,
        ) { it: x0_2, composer: k_2, i: Int ->
            if (i and 81 != 16 || !composer.t()) {
                if (m_2.O()) {
                    // The key here must match the -1177203643 given to c_2.c above.
                    m_2.Z(
                        -1177203643,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-2.<anonymous> (GameConfigurationScreen.kt:329)",
                    )
                }
                // Resolves outlinedButtonLabel rather than primaryButtonLabel; the argument list
                // is otherwise identical to lambda-1's.
                v3_2.b(
                    e_2.b(
                        FieldRegistry
                            .outlinedButtonLabel()
                            .getResourceId(),
                        composer,
                        0,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                // Same skip path as lambda-1, taken for i = 16 when composer.t() is true.
                composer.A()
            }
        } as Function3<x0_2, k_2, Int, Unit>

    /**
     * lambda-3, key 1843370601, shows FieldRegistry.dialogButtonLabel(). lambda-7 and lambda-11
     * resolve the same resource, but they are separate objects with distinct keys. The `as` cast
     * can test only the Function3 interface at runtime because type arguments are erased, so a
     * mismatched parameter type would surface only when the lambda is invoked.
     */
    @JvmField
    var `lambda-3`: Function3<x0_2, k_2, Int, Unit> =
        c_2.c(
            1843370601,
            false,
        ) { it: x0_2, composer: k_2, i: Int ->
            if (i and 81 != 16 || !composer.t()) {
                if (m_2.O()) {
                    m_2.Z(
                        1843370601,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-3.<anonymous> (GameConfigurationScreen.kt:482)",
                    )
                }
                // dialogButtonLabel is the one resource used by three lambdas: this one, lambda-7
                // and lambda-11.
                v3_2.b(
                    e_2.b(
                        FieldRegistry
                            .dialogButtonLabel()
                            .getResourceId(),
                        composer,
                        0,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                composer.A()
            }
        } as Function3<x0_2, k_2, Int, Unit>

    /**
     * lambda-4 is a Function2 with no extra argument, so its mask is 11 instead of 81. Since 11
     * keeps bits 0, 1 and 3, flags such as i = 2 or i = 6 (6 and 11 = 2) reach composer.t(), while
     * i = 3 masks to 3 and enters the body directly. The body calls neither e_2.b nor v3_2.b.
     */
    @JvmField
    var `lambda-4`: Function2<k_2, Int, Unit> =
        c_2.c(
            500078126,
            false,
        ) { composer: k_2, i: Int ->
            if (i and 11 != 2 || !composer.t()) {
                if (m_2.O()) {
                    m_2.Z(
                        500078126,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-4.<anonymous> (GameConfigurationScreen.kt:485)",
                    )
                }
                // With nothing between them, m_2.Z and m_2.Y run back to back, each under its own
                // m_2.O() check.
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                // Taken when (i and 11) equals 2 and composer.t() returns true.
                composer.A()
            }
        } as Function2<k_2, Int, Unit>

    /**
     * lambda-5, key 519619248, resolves FieldRegistry.dialogTitle(); lambda-9 resolves the same
     * resource under another key.
     */
    @JvmField
    var `lambda-5`: Function2<k_2, Int, Unit> =
        c_2.c(
            519619248,
            false,
        ) { composer: k_2, i: Int ->
            if (i and 11 != 2 || !composer.t()) {
                if (m_2.O()) {
                    m_2.Z(
                        519619248,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-5.<anonymous> (GameConfigurationScreen.kt:474)",
                    )
                }
                // Unlike lambda-1 to lambda-3, this body has no x0_2 parameter, but the v3_2.b
                // argument list is unchanged.
                v3_2.b(
                    e_2.b(
                        FieldRegistry
                            .dialogTitle()
                            .getResourceId(),
                        composer,
                        0,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                composer.A()
            }
        } as Function2<k_2, Int, Unit>

    /**
     * lambda-6, key 529389809, resolves FieldRegistry.firstDialogMessage(); secondDialogMessage
     * and thirdDialogMessage are read only by lambda-10 and lambda-13.
     */
    @JvmField
    var `lambda-6`: Function2<k_2, Int, Unit> =
        c_2.c(
            529389809,
            false,
        ) { composer: k_2, i: Int ->
            if (i and 11 != 2 || !composer.t()) {
                if (m_2.O()) {
                    m_2.Z(
                        529389809,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-6.<anonymous> (GameConfigurationScreen.kt:477)",
                    )
                }
                // Only the resource id call differs from lambda-5; the composer is threaded
                // through e_2.b and v3_2.b in the same order.
                v3_2.b(
                    e_2.b(
                        FieldRegistry
                            .firstDialogMessage()
                            .getResourceId(),
                        composer,
                        0,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                composer.A()
            }
        } as Function2<k_2, Int, Unit>

    /**
     * lambda-7, key 2140619861, is a Function3 like lambda-3 and shows the same dialogButtonLabel
     * resource. It uses the 81 mask because of its extra x0_2 argument.
     */
    @JvmField
    var `lambda-7`: Function3<x0_2, k_2, Int, Unit> =
        c_2.c(
            2140619861,
            false,
        ) { it: x0_2, composer: k_2, i: Int ->
            if (i and 81 != 16 || !composer.t()) {
                if (m_2.O()) {
                    m_2.Z(
                        2140619861,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-7.<anonymous> (GameConfigurationScreen.kt:502)",
                    )
                }
                v3_2.b(
                    e_2.b(
                        FieldRegistry
                            .dialogButtonLabel()
                            .getResourceId(),
                        composer,
                        0,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                // Skip path for the three-argument form: masked flags equal to 16 and composer.t()
                // true.
                composer.A()
            }
        } as Function3<x0_2, k_2, Int, Unit>

    /**
     * lambda-8, key -301593382, is an empty Function2 like lambda-4 and lambda-12. Only the flag
     * test and the paired m_2 calls execute.
     */
    @JvmField
    var `lambda-8`: Function2<k_2, Int, Unit> =
        c_2.c(
            -301593382,
            false,
        ) { composer: k_2, i: Int ->
            if (i and 11 != 2 || !composer.t()) {
                if (m_2.O()) {
                    m_2.Z(
                        -301593382,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-8.<anonymous> (GameConfigurationScreen.kt:505)",
                    )
                }
                // This close immediately follows the open above; inserting content belongs between
                // the two guarded blocks so the pairing is kept.
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                composer.A()
            }
        } as Function2<k_2, Int, Unit>

    /**
     * lambda-9, key 1102275804, repeats lambda-5's dialogTitle resource; the two differ only in
     * key and in the label string passed to m_2.Z.
     */
    @JvmField
    var `lambda-9`: Function2<k_2, Int, Unit> =
        c_2.c(
            1102275804,
            false,
        ) { composer: k_2, i: Int ->
            if (i and 11 != 2 || !composer.t()) {
                if (m_2.O()) {
                    m_2.Z(
                        1102275804,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-9.<anonymous> (GameConfigurationScreen.kt:494)",
                    )
                }
                // Resolves dialogTitle again through e_2.b; any change to the title resource shows
                // in both lambda-5 and this body.
                v3_2.b(
                    e_2.b(
                        FieldRegistry
                            .dialogTitle()
                            .getResourceId(),
                        composer,
                        0,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                composer.A()
            }
        } as Function2<k_2, Int, Unit>

    /**
     * lambda-10, key 1804210397, resolves FieldRegistry.secondDialogMessage(), the only place that
     * resource is read here.
     */
    @JvmField
    var `lambda-10`: Function2<k_2, Int, Unit> =
        c_2.c(
            1804210397,
            false,
        ) { composer: k_2, i: Int ->
            if (i and 11 != 2 || !composer.t()) {
                if (m_2.O()) {
                    m_2.Z(
                        1804210397,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-10.<anonymous> (GameConfigurationScreen.kt:497)",
                    )
                }
                // Same call shape as lambda-6, with secondDialogMessage in place of
                // firstDialogMessage.
                v3_2.b(
                    e_2.b(
                        FieldRegistry
                            .secondDialogMessage()
                            .getResourceId(),
                        composer,
                        0,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                composer.A()
            }
        } as Function2<k_2, Int, Unit>

    /**
     * lambda-11, key -54953485, is the fifth and last Function3; it also shows dialogButtonLabel
     * and ignores `it`.
     */
    @JvmField
    var `lambda-11`: Function3<x0_2, k_2, Int, Unit> =
        c_2.c(
            -54953485,
            false,
        ) { it: x0_2, composer: k_2, i: Int ->
            if (i and 81 != 16 || !composer.t()) {
                if (m_2.O()) {
                    m_2.Z(
                        -54953485,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-11.<anonymous> (GameConfigurationScreen.kt:527)",
                    )
                }
                // Third use of dialogButtonLabel, after lambda-3 and lambda-7.
                v3_2.b(
                    e_2.b(
                        FieldRegistry
                            .dialogButtonLabel()
                            .getResourceId(),
                        composer,
                        0,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                composer.A()
            }
        } as Function3<x0_2, k_2, Int, Unit>

    /**
     * lambda-12, key -1165030728, is the third empty Function2. For i = 10, 10 and 11 = 10, so the
     * body runs without consulting composer.t().
     */
    @JvmField
    var `lambda-12`: Function2<k_2, Int, Unit> =
        c_2.c(
            -1165030728,
            false,
        ) { composer: k_2, i: Int ->
            if (i and 11 != 2 || !composer.t()) {
                if (m_2.O()) {
                    m_2.Z(
                        -1165030728,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-12.<anonymous> (GameConfigurationScreen.kt:530)",
                    )
                }
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                composer.A()
            }
        } as Function2<k_2, Int, Unit>

    /**
     * lambda-13, key 1722210618, resolves FieldRegistry.thirdDialogMessage() and is the last field
     * initialized. The fields initialize top to bottom when the object is first used, and none
     * reads another, so their order does not change any value.
     */
    @JvmField
    var `lambda-13`: Function2<k_2, Int, Unit> =
        c_2.c(
            1722210618,
            false,
        ) { composer: k_2, i: Int ->
            if (i and 11 != 2 || !composer.t()) {
                if (m_2.O()) {
                    m_2.Z(
                        1722210618,
                        i,
                        -1,
                        "io.tracktitan.ttmobileapp.android.ui.gameconfiguration.ComposableSingletons\$GameConfigurationScreenKt.lambda-13.<anonymous> (GameConfigurationScreen.kt:519)",
                    )
                }
                // thirdDialogMessage completes the three message resources after those in lambda-6
                // and lambda-10.
                v3_2.b(
                    e_2.b(
                        FieldRegistry
                            .thirdDialogMessage()
                            .getResourceId(),
                        composer,
                        0,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (m_2.O()) {
                    m_2.Y()
                }
            } else {
                // Skip path for the last lambda: (i and 11) equals 2 and composer.t() is true.
                composer.A()
            }
        } as Function2<k_2, Int, Unit>

    fun getLambda1(): Function3<x0_2, k_2, Int, Unit> = `lambda-1`

    /**
     * Returns the current `lambda-10`, the secondDialogMessage body.
     */
    fun getLambda10(): Function2<k_2, Int, Unit> = `lambda-10`

    /**
     * Returns the current `lambda-11`, whose type keeps the unused x0_2 parameter, so callers must
     * still supply one.
     */
    fun getLambda11(): Function3<x0_2, k_2, Int, Unit> = `lambda-11`

    fun getLambda12(): Function2<k_2, Int, Unit> = `lambda-12`

    fun getLambda13(): Function2<k_2, Int, Unit> = `lambda-13`

    fun getLambda2(): Function3<x0_2, k_2, Int, Unit> = `lambda-2`

    fun getLambda3(): Function3<x0_2, k_2, Int, Unit> = `lambda-3`

    /**
     * Returns `lambda-4`, one of the three bodies without e_2.b or v3_2.b.
     */
    fun getLambda4(): Function2<k_2, Int, Unit> = `lambda-4`

    fun getLambda5(): Function2<k_2, Int, Unit> = `lambda-5`

    fun getLambda6(): Function2<k_2, Int, Unit> = `lambda-6`

    fun getLambda7(): Function3<x0_2, k_2, Int, Unit> = `lambda-7`

    fun getLambda8(): Function2<k_2, Int, Unit> = `lambda-8`

    /**
     * Last getter; like the rest, it returns the field without copying or wrapping it.
     */
    fun getLambda9(): Function2<k_2, Int, Unit> = `lambda-9`
}
