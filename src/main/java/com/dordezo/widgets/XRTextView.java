/*
 * Draws the view's text one character at a time, wrapping by hand when the next glyph would pass
 * the parent's measured width minus the configured padding and margins. The constructor reads
 * attributes once from a custom namespace and sets up two Paints. On each pass, onDraw recomputes
 * the layout and uses the highlight paint for indexes inside highlightRanges. It then sets the
 * view height from the number of lines drawn.
 */
package com.dordezo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dordezo.main.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 自定义TextView
 */
public class XRTextView extends TextView {

    private float paddingLeft, paddingRight;
    private float marginLeft, marginRight;
    private float availableWidth;

    private String text;
    /**
     * Each element is a two-item array of start index and exclusive end index, so [2,5] highlights
     * characters 2, 3 and 4.
     */
    private JSONArray highlightRanges;

    private Paint paint;
    private Paint highlightPaint;

    private final String namespace = "rong.android.TextView";
    private float extraSpacing, lineSpacing, textSize;
    private int textColor;

    public XRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        highlightPaint = new Paint();

        extraSpacing = 0.0f;
        lineSpacing = 1.3f;

        text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        // The default is 18dp converted to pixels and rounded, so a density of 2.0 gives 36.5,
        // truncated to 36.
        textSize = attrs.getAttributeIntValue(namespace, "textSize", (int) (18.0f * context.getResources().getDisplayMetrics().density + 0.5f));

        textColor = attrs.getAttributeIntValue(namespace, "textColor", getResources().getColor(R.color.house_manage_title));

        paddingLeft = attrs.getAttributeIntValue(namespace, "paddingLeft", 0);
        paddingRight = attrs.getAttributeIntValue(namespace, "paddingRight", 0);

        marginLeft = attrs.getAttributeIntValue(namespace, "marginLeft", 0);
        marginRight = attrs.getAttributeIntValue(namespace, "marginRight", 0);

        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);

        highlightPaint.setAntiAlias(true);
        highlightPaint.setTextSize(textSize);

        highlightPaint.setColor(getResources().getColor(R.color.house_manage_title));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on every draw, because the parent's measured width can change between
        // layouts.
        availableWidth = ((View) getParent()).getMeasuredWidth() - paddingLeft - paddingRight - marginLeft - marginRight;

        text = getText().toString();

        int line = 0;
        float position = 0.0f;

        if (text != null) {
            char[] characters = text.toCharArray();

            for (int i = 0; i < characters.length; i++) {
                float width = paint.measureText(characters, i, 1);

                // A newline only starts a new line and is never drawn, although its width was
                // already measured.
                if (characters[i] == '\n') {
                    position = 0.0f;
                    line++;
                    continue;
                }

                // Wraps when the glyph no longer fits: with availableWidth 300, position 290 and
                // width 18, the glyph moves to the next line at x = paddingLeft.
                if ((availableWidth - position) < width) {
                    line++;
                    position = 0.0f;
                }

                boolean highlight = false;
                if (highlightRanges != null) {
                    try {
                        for (int j = 0; j < highlightRanges.length(); j++) {
                            JSONArray range = highlightRanges.getJSONArray(j);
                            int start = range.getInt(0);
                            // Subtracting 1 makes the end inclusive, matching the <= test below.
                            int end = range.getInt(1) - 1;

                            if (i >= start && i <= end) {
                                highlight = true;
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed range stops the search for this character, so later ranges
                        // are not checked and it uses the normal paint.
                        e.printStackTrace();
                    }
                }

                if (highlight) {
                    canvas.drawText(characters, i, 1, paddingLeft + position, lineSpacing * (textSize * (line + 1)), highlightPaint);
                } else {
                    canvas.drawText(characters, i, 1, paddingLeft + position, lineSpacing * (textSize * (line + 1)), paint);
                }

                // Non-ASCII characters other than CJK punctuation get extra spacing
                if (characters[i] > 127 && characters[i] != '、' && characters[i] != '，' && characters[i] != '。' && characters[i] != '：' && characters[i] != '！') {
                    position += width + extraSpacing;
                } else {
                    position += width;
                }
            }

            // The height covers every line plus 10 pixels; two lines at size 36 give 1.3 × 72 + 10
            // = 103.6, stored as 103.
            this.setHeight((int) (lineSpacing * ((int) textSize * (line + 1)) + 10));
        }
    }
}
