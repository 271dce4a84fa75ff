package app.main

import androidx.compose.material3.l1_2
import androidx.compose.material3.s1_2
import app.R
import app.record.RecordSyncState
import app.theme.AppColors
import g1.c_2
import m0.k_2
import m0.m_2
import u1.f_2

internal class MainTopAppBarIcon(private val recordSyncState: RecordSyncState) : (k_2, Int) -> Unit {
    override fun invoke(`$composer`: k_2, `$changed`: Int) {
        // Skips all work when the composer reports nothing changed and allows skipping.
        if (`$changed` and 0xb == 2 && `$composer`.t()) {
            `$composer`.A()
        } else {
            if (m_2.O()) {
                m_2.Z(1417092486, `$changed`, -1,
                    "com.example.app.android.ui.main.MainTopAppBar.<anonymous>.<anonymous> (MainScreen.kt:866)");
            }
            // The same painter is used in both states; only the tint differs between synced and
            // unsynced.
            val unsyncedPainter: c_2 = f_2.b(c_2.j,
                R.drawable.circle_medium, `$composer`, 8)
            val tint: Long
            if (recordSyncState.isSynced()) {
                // Each branch opens its own group with a distinct key so the composer can tell the
                // branches apart; the single call below closes whichever group was opened.
                `$composer`.e(-1060793917)
                tint = AppColors.syncedColor(s1_2.a.a(`$composer`, s1_2.b), `$composer`, 0)
            } else {
                `$composer`.e(-1060793867)
                tint = AppColors.unsyncedColor(s1_2.a.a(`$composer`, s1_2.b), `$composer`, 0)
            }
            // Must stay after both branches, pairing with whichever group call ran above.
            `$composer`.N()
            l1_2.b(unsyncedPainter, "Record Status", null, tint, `$composer`, 48, 4)
            // Pairs with the start call above and runs under the same condition, so both must
            // change together.
            if (m_2.O()) {
                m_2.Y()
            }
        }
    }
}
