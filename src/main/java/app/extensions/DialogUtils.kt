@file:JvmName("DialogUtils")

package app.extensions

import android.app.Activity
import android.content.DialogInterface
import android.text.Spanned
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// Extension forms of the Java statics in DialogUtilsKt, which Kotlin can't call as
// extensions. Each one hands on to its Java static.

fun Activity.hideKeyboard() = DialogUtilsKt.hideKeyboard(this)

fun Activity.showDialog(dialogBuilder: MaterialAlertDialogBuilder.() -> Unit) =
  DialogUtilsKt.`showDialog$default`(this, 0, false, dialogBuilder, 3, null)

fun MaterialAlertDialogBuilder.setNegativeButton(text: Spanned, handleClick: (DialogInterface) -> Unit) =
  DialogUtilsKt.setNegativeButton(this, text, handleClick)

fun MaterialAlertDialogBuilder.setNeutralButton(text: String, handleClick: (DialogInterface) -> Unit) =
  DialogUtilsKt.setNeutralButton(this, text, handleClick)

fun MaterialAlertDialogBuilder.setPositiveButton(text: String) =
  DialogUtilsKt.`setPositiveButton$default`(this, text, null, 2, null)
