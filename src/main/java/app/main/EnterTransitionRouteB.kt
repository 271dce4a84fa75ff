package app.main

import l3.i_2
import q.d_2
import q.o_2
import r.b0_2
import r.j_2

/**
 * Mirrors the route A enter transition in the opposite direction, with the same 450 ms spec.
 */
internal object EnterTransitionRouteB : (d_2<i_2>) -> o_2 {
    override fun invoke(`$this$composable`: d_2<i_2>): o_2 {
        return d_2.v(`$this$composable`, d_2.c_2.a.d(),
            j_2.k(450, 0, b0_2.d(), 2, null), null, 4, null)
    }
}
