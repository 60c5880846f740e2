@file:JvmName("SnackbarExtensions")

package app.extensions

import android.view.View

// Extension forms of the Java statics in SnackbarExtensionsKt, which Kotlin can't call as
// extensions. Each one hands on to its Java static.

fun View.showSnackbar(messageRes: Int) = SnackbarExtensionsKt.showSnackbar(this, messageRes)
