/*
 * Pairs an Intent with a mutable handled flag that starts as false.
 */
package app.support

import android.content.Intent

class IntentState(val intent: Intent) {

    var handled: Boolean = false
}
