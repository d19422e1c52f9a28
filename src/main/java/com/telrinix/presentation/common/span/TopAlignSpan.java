package com.telrinix.presentation.common.span;

import android.text.TextPaint;
import android.text.style.SubscriptSpan;

public final class TopAlignSpan extends SubscriptSpan {
    public float alignFactor;
    /**
     * The span's text is drawn at half the surrounding size.
     */
    public int sizeDivisor = 2;

    public TopAlignSpan(float alignFactor) {
        // Values outside (0, 1) are ignored and alignFactor stays 0.
        if (((double) alignFactor) > 0.0d && ((double) alignFactor) < 1.0d) {
            this.alignFactor = alignFactor;
        }
    }

    // Shrinks the text and shifts its baseline so it lines up with the top of the full-size text.
    @Override // android.text.style.SubscriptSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        float originalAscent = textPaint.ascent();
        textPaint.setTextSize(textPaint.getTextSize() / ((float) this.sizeDivisor));
        float shrunkAscent = textPaint.getFontMetrics().ascent;
        // The shift is (1 − alignFactor)·(ascentBefore − ascentAfter). For example, ascents −40 then −20
        // with alignFactor = 0.2 give 0.8·(−20) = −16, which moves the text up 16 px.
        textPaint.baselineShift += (int) ((originalAscent - (this.alignFactor * originalAscent)) - (shrunkAscent - (this.alignFactor * shrunkAscent)));
    }

    @Override // android.text.style.SubscriptSpan, android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint textPaint) {
        // Measurement gets the same change so that layout reserves space for the smaller, shifted
        // glyphs.
        updateDrawState(textPaint);
    }
}
