/*
 * Kotlin extension forms of the statics in StringExtensionsKt. Each passes its receiver as the
 * first argument, followed by its own parameters in order, and returns the static's result
 * unchanged. JvmName gives Java callers these as statics of a separate StringExtensions class.
 */
@file:JvmName("StringExtensions")

package app.extensions

import android.content.Context
import android.text.Spanned

// Extension forms of the Java statics in StringExtensionsKt, which Kotlin can't call as
// extensions. Each one hands on to its Java static.

fun String.addAppParams(context: Context?): String = StringExtensionsKt.addAppParams(this, context)

fun String.addMidParam(): String = StringExtensionsKt.addMidParam(this)

/**
 * page comes before lastId; both are Int, so swapping them still compiles and would silently send
 * the wrong values.
 */
fun String.addPageAndLastId(page: Int, lastId: Int): String = StringExtensionsKt.addPageAndLastId(this, page, lastId)

fun String.addPageParam(page: Int): String = StringExtensionsKt.addPageParam(this, page)

/**
 * The receiver is the base string. keyword may be null; order and period are both String, so their
 * order must be kept by hand.
 */
fun String.buildSearchUrl(keyword: String?, order: String, period: String, page: Int): String =
  StringExtensionsKt.buildSearchUrl(this, keyword, order, period, page)

fun String.decodeHtmlEntities(): String = StringExtensionsKt.decodeHtmlEntities(this)

fun String.fromHtml(): Spanned = StringExtensionsKt.fromHtml(this)

fun String.getHostVersion(): Int = StringExtensionsKt.getHostVersion(this)

fun String.isValidEmail(): Boolean = StringExtensionsKt.isValidEmail(this)

fun String.isValidUrl(): Boolean = StringExtensionsKt.isValidUrl(this)

fun String.normalizeForSearch(): String = StringExtensionsKt.normalizeForSearch(this)

fun String.parsePeriodDays(): Int = StringExtensionsKt.parsePeriodDays(this)

/**
 * The three forms are passed in the order one, few, other, after count.
 */
fun String.pluralize(count: Int, one: String, few: String, other: String): String =
  StringExtensionsKt.pluralize(this, count, one, few, other)

fun String.randomShortId(): String = StringExtensionsKt.randomShortId(this)

fun String.removeDiacritics(): String = StringExtensionsKt.removeDiacritics(this)

fun String.removeEmptyParagraphs(): String = StringExtensionsKt.removeEmptyParagraphs(this)

fun String.removeRegionPrefix(): String = StringExtensionsKt.removeRegionPrefix(this)

fun String.removeSmeSuffix(): String = StringExtensionsKt.removeSmeSuffix(this)

fun String.replaceBulletWithNbsp(): String = StringExtensionsKt.replaceBulletWithNbsp(this)

fun String.stripParagraphTags(): String = StringExtensionsKt.stripParagraphTags(this)

/**
 * The only wrapper with a nullable result; PushRegistrar sends whatever it returns as the header
 * argument.
 */
fun String.toBearerHeader(): String? = StringExtensionsKt.toBearerHeader(this)

fun String.withMidOnly(): String = StringExtensionsKt.withMidOnly(this)

fun String.withMidParam(): String = StringExtensionsKt.withMidParam(this)
