@file:JvmName("ImageLoading")

package app.extensions

import android.widget.ImageView

// Extension forms of the Java statics in ImageLoadingKt, which Kotlin can't call as
// extensions. Each one hands on to its Java static.

fun ImageView.loadImage(url: String?) = ImageLoadingKt.loadImage(this, url)

fun ImageView.loadImageWithThumbnail(url: String?) = ImageLoadingKt.loadImageWithThumbnail(this, url)

fun ImageView.loadResizedImage(url: String?) = ImageLoadingKt.`loadResizedImage$default`(this, url, 0, 0, 0, 14, null)
