/*
 * Shows a one-button alert whose title and message come from string resources. The positive button
 * runs the optional action and then dismisses the dialog. The optional dismiss listener fires on
 * any dismissal, including Back or an outside tap when the dialog is cancelable.
 */
package app.support

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

class DialogHelper {
    companion object {

        private fun dismissAndInvoke(action: (() -> Unit)?, di: DialogInterface, i: Int) {
            // The action runs before dismiss, while the dialog is still showing.
            action?.invoke()
            di.dismiss()
        }

        fun showDialog(
            context: Context?,
            @StringRes title: Int,
            @StringRes message: Int,
            @StringRes positiveButton: Int = android.R.string.ok,
            cancelable: Boolean = true,
            action: (() -> Unit)? = null,
            listener: DialogInterface.OnDismissListener? = null
        ) {

            // With a null context no dialog is shown, so the action and listener never run.
            context ?: return

            AlertDialog.Builder(context).apply {
                setTitle(title)
                setMessage(message)
                setCancelable(cancelable)
                setPositiveButton(positiveButton) { di, i ->
                    dismissAndInvoke(action, di, i)
                }
                listener?.let {
                    setOnDismissListener(it)
                }
            }.create().show()
        }
    }
}
