package app.analytics

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Raises text above the baseline by the given share of the font's ascent, like a superscript unit.
 */
class ScaledSuperscriptSpan(private val shiftRatio: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) = shift(textPaint)

    override fun updateMeasureState(textPaint: TextPaint) = shift(textPaint)

    private fun shift(textPaint: TextPaint) {
        textPaint.baselineShift += (textPaint.ascent() * shiftRatio).toInt()
    }
}
