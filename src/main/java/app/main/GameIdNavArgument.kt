package app.main

import l3.a0_2
import l3.h_2

/**
 * Sets the navigation argument's type to a0_2.d.
 */
class GameIdNavArgument : Function1<h_2, Unit> {
   override fun invoke(navArgument: h_2) {
      navArgument.c(a0_2.d)
   }
}
