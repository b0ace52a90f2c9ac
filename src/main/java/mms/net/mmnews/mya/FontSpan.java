/*
 * Sets one typeface on the paint in both the measuring pass and the drawing pass, so the widths
 * used for layout match the glyphs that are drawn.
 */
package mms.net.mmnews.mya;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Measures and draws the text it covers in the given typeface, so that a title built as a
 * SpannableString shows the bundled font.
 */
public class FontSpan extends MetricAffectingSpan {
    private final Typeface type;

    public FontSpan(Typeface type) {
        this.type = type;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(type);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(type);
    }
}
