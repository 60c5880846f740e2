package app.analytics

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A blocking progress dialog shown while a request runs; one at a time.
 */
object LoadingDialog {
    private var dialog: Dialog? = null

    fun show(context: Context) {
        dismiss()
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
