package app.main

import androidx.compose.material3.l1_2
import androidx.compose.material3.s1_2
import androidx.compose.material3.v3_2
import androidx.compose.ui.platform.a1_2
import c2.b0_2
import g1.c_2
import l2.s_2
import m0.h_2
import m0.k_2
import m0.l2_2
import m0.m_2
import m0.q1_2
import p1.v_2
import x.n0_2
import x.o_2
import x.w0_2
import x.y0_2
import x0.g_2

/**
 * Card body for a menu item: a row holding its icon and then its name.
 */
class MenuItemCardContent(private val menuItem: MenuItem) : Function3<o_2, k_2, Int, Unit> {
   override fun invoke(
      cardScope: o_2,
      composer: k_2,
      changed: Int
   ) {
      // Skips recomposition only when the masked change bits say nothing changed and the composer
      // allows skipping.
      if ((changed and 81) != 16 || !composer.t()) {
         if (m_2.O()) {
            m_2.Z(1359174036, changed, -1, "io.tracktitan.ttmobileapp.android.ui.main.MainMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:778)")
         }

         // Row padding is 16 horizontally and 6 vertically.
         val rowModifier = n0_2.j(g_2.s, l2.g_2.k(16.0F), l2.g_2.k(6.0F))
         val horizontalArrangement = x.d_2.a.f()
         val verticalAlignment = x0.b_2.a.g()
         val rowComposer = composer
         // Each group opened here must be closed by the matching N/O calls at the end, in reverse
         // order.
         rowComposer.e(693286680)
         val measurePolicy = w0_2.a(horizontalArrangement, verticalAlignment, rowComposer, 54)
         rowComposer.e(-1323940314)
         val density = rowComposer.D(a1_2.e())
         val layoutDirection = rowComposer.D(a1_2.j())
         val viewConfiguration = rowComposer.D(a1_2.o())
         val factory = r1.g_2.p.a()
         val materialized = v_2.a(rowModifier)
         // Row layout needs the expected applier; otherwise h_2.c() is called before any node is
         // emitted.
         if (!(rowComposer.w() is m0.e_2)) {
            h_2.c()
         }

         rowComposer.s()
         // While inserting, the node is created from the factory; otherwise the existing node is
         // reused.
         if (rowComposer.n()) {
            rowComposer.f(factory)
         } else {
            rowComposer.I()
         }

         rowComposer.v()
         val updater = l2_2.a(rowComposer)
         l2_2.b(updater, measurePolicy, r1.g_2.p.d())
         l2_2.b(updater, density, r1.g_2.p.b())
         l2_2.b(updater, layoutDirection, r1.g_2.p.c())
         l2_2.b(updater, viewConfiguration, r1.g_2.p.f())
         rowComposer.i()
         materialized.invoke(q1_2.a(q1_2.b(rowComposer)), rowComposer, 0)
         rowComposer.e(2058660585)
         val rowScope = y0_2.a
         val text = menuItem.name
         // The content description is the item name followed by " Icon", e.g. "Settings Icon".
         l1_2.b(
            u1.f_2.b(c_2.j, menuItem.icon, composer, 8),
            "$text Icon",
            null,
            0L,
            composer,
            0,
            12
         )
         val item = this.menuItem
         // Only start padding of 12 separates the text from the icon.
         val textModifier = n0_2.m(g_2.s, l2.g_2.k(12.0F), 0.0F, 0.0F, 0.0F)
         val title = item.name
         val textStyle = s1_2.a.c(composer, s1_2.b).a()
         v3_2.b(
            title,
            textModifier,
            0L,
            s_2.e(16),
            null,
            b0_2.w.a(),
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
            textStyle,
            composer,
            199728,
            0,
            65492
         )
         // Closes, in reverse order, the groups opened with the 2058660585, -1323940314 and
         // 693286680 keys and the node.
         composer.N()
         composer.O()
         composer.N()
         composer.N()
         if (m_2.O()) {
            m_2.Y()
         }
      } else {
         composer.A()
      }

   }
}
