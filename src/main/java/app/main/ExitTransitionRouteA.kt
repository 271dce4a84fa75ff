package app.main

import l3.i_2
import q.d_2
import q.q_2
import r.b0_2
import r.j_2

/**
 * Uses the same direction and 450 ms timing as the matching enter transition.
 */
internal object ExitTransitionRouteA : (d_2<i_2>) -> q_2 {
    override fun invoke(`$this$composable`: d_2<i_2>): q_2 {
        return d_2.x(`$this$composable`, d_2.c_2.a.c(),
            j_2.k(450, 0, b0_2.d(), 2, null), null, 4, null)
    }
}
