@file:JvmName("TextViewExtensions")

package app.extensions

import android.widget.TextView

// Extension forms of the Java statics in TextViewExtensionsKt, which Kotlin can't call as
// extensions. Each one hands on to its Java static.

fun TextView.linkifyUrls(onUrlClick: (String) -> Unit) =
  TextViewExtensionsKt.`linkifyUrls$default`(this, false, onUrlClick, 1, null)

fun TextView.showTextWithStartIcon(text: String?, iconRes: Int) = TextViewExtensionsKt.showTextWithStartIcon(this, text, iconRes)
