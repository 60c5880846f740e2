@file:JvmName("InfoMessageDialog")

package app.extensions

import androidx.appcompat.app.AlertDialog
import sk.norlanix.android.reader.data.InfoMessage

// Extension forms of the Java statics in InfoMessageDialogKt, which Kotlin can't call as
// extensions. Each one hands on to its Java static.

fun AlertDialog.Builder.showInfoMessage(infoMessage: InfoMessage?) = InfoMessageDialogKt.showInfoMessage(this, infoMessage)
