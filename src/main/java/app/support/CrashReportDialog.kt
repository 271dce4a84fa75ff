/*
 * Asks the user whether to send the previous session's crash report, acting as the App Center
 * Crashes listener. shouldAwaitUserConfirmation either confirms at once when the saved always-send
 * setting is on, or builds a dialog whose three buttons each pass a decision to
 * notifyUserConfirmation and then dismiss. Inside the dialog, the report is fetched only when the
 * user first asks to see it, and the copy button is made visible once the report has arrived.
 * registerCrashReportDialog installs the listener and then starts Crashes.
 */
package app.support

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.freemium.AppSettings
import com.microsoft.appcenter.crashes.Crashes
import app.R
import com.microsoft.appcenter.crashes.AbstractCrashesListener
import com.microsoft.appcenter.crashes.model.ErrorReport

/**
 * Crash consent dialog; returning true from shouldAwaitUserConfirmation tells the handler the decision is
 * being handled here.
 */
class CrashReportDialog(private val context: Context, private val appSettings: AppSettings) :
    AbstractCrashesListener() {

    /**
     * Takes the clicked View only so it fits View.OnClickListener as a method reference; UrlOpener
     * shows an error dialog if nothing can open the page.
     */
    private fun onPrivacyPolicyClicked(view: View) {
        UrlOpener.openUrl(
            context,
            "https://app.privasee.io/privacy-portal/PRIVACY_PORTAL_ID"
        )
    }

    private fun onAppCenterPolicyClicked(view: View) {
        UrlOpener.openUrl(context, "https://aka.ms/appcenterprivacy")
    }

    private fun copyCrashReport(crashText: TextView, view: View) {

        // If the clipboard service is missing or has another type, the copy does nothing and no
        // toast appears.
        val clipboard: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                ?: return

        // Copies whatever crashText holds at click time; populateCrashReport is what makes this
        // button visible, so it normally holds the formatted report.
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                "Crash Report",
                crashText.text
            )
        )

        Toast.makeText(context, "Report copied to ClipBoard!", Toast.LENGTH_SHORT).show()
    }

    private fun showCrashReport(crashText: TextView, button: AppCompatButton, view: View) {

        crashText.visibility = View.VISIBLE

        // Empty text means no fetch has started yet; after the first click the text is
        // "Loading..." or the report, so later clicks only show the view again and never fetch
        // twice.
        if (crashText.text.isNullOrEmpty()) {
            crashText.text = "Loading..."

            // The future's callback replaces the placeholder text when the last session's report
            // is available.
            Crashes.getLastSessionCrashReport().thenAccept { report ->
                populateCrashReport(crashText, button, report)
            }
        }
    }

    private fun populateCrashReport(
        crashText: TextView,
        button: AppCompatButton,
        report: ErrorReport
    ) {

        // Four labelled device lines, a blank line, then the raw stack trace, all as one string.
        crashText.text = "Model: ${report.device.model}\n" +
                "OS: ${report.device.osName}\n" +
                "OS Version: ${report.device.osVersion}\n" +
                "API Level: ${report.device.osApiLevel}\n\n" +
                report.stackTrace

        button.visibility = View.VISIBLE
    }

    private fun alwaysSendReport(d: DialogInterface, i: Int) {
        // SEND is passed when sending is chosen and DONT_SEND when declining, matching the three dialog
        // buttons.
        Crashes.notifyUserConfirmation(Crashes.SEND)
        // Persisting this makes later crashes skip the dialog entirely in shouldAwaitUserConfirmation.
        appSettings.setAlwaysSendCrashReports(true)
        d.dismiss()
    }

    private fun declineReport(d: DialogInterface, i: Int) {
        // Only this report is declined; the always-send setting is left as it is, so the dialog
        // appears again after the next crash.
        Crashes.notifyUserConfirmation(Crashes.DONT_SEND)
        d.dismiss()
    }

    private fun sendReport(d: DialogInterface, i: Int) {
        // Sends this one report without saving anything, so the next crash asks again.
        Crashes.notifyUserConfirmation(Crashes.SEND)
        d.dismiss()
    }

    /**
     * Both paths return true, so App Center waits for notifyUserConfirmation; on the always-send
     * path that call has already been made.
     */
    override fun shouldAwaitUserConfirmation(): Boolean {

        if (appSettings.alwaysSendCrashReports()) {
            Crashes.notifyUserConfirmation(Crashes.SEND)
            return true
        }

        // The parent is null because AlertDialog attaches this view itself through setView.
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.crash_dialog, null, false)

        val crashDescription: TextView = dialogView.findViewById(R.id.crash_description)
        val privacyPolicy: AppCompatButton = dialogView.findViewById(R.id.privacy_policy)
        val appcenterPolicy: AppCompatButton =
            dialogView.findViewById(R.id.appcenter_privacy_policy)
        val showReport: AppCompatButton = dialogView.findViewById(R.id.show_crashreport)
        val crashText: TextView = dialogView.findViewById(R.id.crash_text)
        val copyClipboard: AppCompatButton = dialogView.findViewById(R.id.copy_clipboard)

        // Joins the two HTML string resources into one styled text with no separator added between
        // them.
        crashDescription.text = TextUtils.concat(
            Html.fromHtml(context.getString(R.string.crash_info), Html.FROM_HTML_MODE_LEGACY),
            Html.fromHtml(
                context.getString(R.string.crash_confirmation_dialog_message),
                Html.FROM_HTML_MODE_LEGACY
            )
        )

        privacyPolicy.setOnClickListener(this::onPrivacyPolicyClicked)
        appcenterPolicy.setOnClickListener(this::onAppCenterPolicyClicked)
        // Both lambdas capture the same crashText, so show and copy act on this dialog's own view.
        copyClipboard.setOnClickListener { v -> copyCrashReport(crashText, v) }
        showReport.setOnClickListener { v -> showCrashReport(crashText, copyClipboard, v) }

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.crash_confirmation_dialog_title)
        builder.setView(dialogView)
        // Not cancelable, so Back or an outside tap cannot close the dialog without one of the
        // three buttons reporting a decision.
        builder.setCancelable(false)
        builder.setNeutralButton(
            R.string.crash_confirmation_dialog_always_send_button,
            this::alwaysSendReport
        )
        builder.setNegativeButton(
            R.string.crash_confirmation_dialog_not_send_button,
            this::declineReport
        )
        builder.setPositiveButton(R.string.crash_confirmation_dialog_send_button, this::sendReport)
        builder.create().show()

        return true
    }
}

/** The app's activity calls this at its start: the dialog then asks about the last session's crash, if any. */
fun registerCrashReportDialog(activity: Context, appSettings: AppSettings) {
    // The listener is set before start so it is already in place when Crashes processes the last
    // session.
    Crashes.setListener(CrashReportDialog(activity, appSettings))
    Crashes.start(activity)
}
