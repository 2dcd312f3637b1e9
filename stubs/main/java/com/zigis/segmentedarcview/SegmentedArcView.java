// Stand-in for com.zigis.segmentedarcview.SegmentedArcView (jitpack com.github.edgar-zigis:segmentedarcview,
// not served here): the device screen's arc gauge. It draws the given segments one after another on a
// 260 degree arc, with the title above the centre and the value below it; it takes the tree's own data
// classes (app.model2) and keeps the blink settings without animating them.
package com.zigis.segmentedarcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.model2.ArcSegment;
import app.model2.BlinkAnimationSettings;

public class SegmentedArcView extends View {
    private static final float START_ANGLE = 140f;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<ArcSegment> segments = new ArrayList<>();
    private BlinkAnimationSettings blinkAnimationSettings;
    private String title = "";
    private String value = "";
    private int titleTextColor = Color.DKGRAY;
    private int valueTextColor = Color.DKGRAY;

    public SegmentedArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSegments(List<ArcSegment> segments) {
        this.segments = new ArrayList<>(segments);
        invalidate();
    }

    public void setBlinkAnimationSettings(BlinkAnimationSettings settings) {
        this.blinkAnimationSettings = settings;
    }

    public void setTitle(String title) {
        this.title = title;
        updateDescription();
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
        invalidate();
    }

    public void setValue(String value) {
        this.value = value;
        updateDescription();
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
        invalidate();
    }

    // What the gauge shows, as text: "<title> <value>".
    private void updateDescription() {
        setContentDescription(title + " " + value);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float left = (getWidth() - size) / 2f + stroke, top = (getHeight() - size) / 2f + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        arcPaint.setStrokeWidth(stroke);
        float angle = START_ANGLE;
        for (ArcSegment segment : segments) {
            arcPaint.setShader(new LinearGradient(oval.left, 0, oval.right, 0,
                    segment.gradientStart, segment.gradientEnd, Shader.TileMode.CLAMP));
            canvas.drawArc(oval, angle, segment.sweepAngle, false, arcPaint);
            angle += segment.sweepAngle;
        }
        textPaint.setTextSize(size / 10f);
        textPaint.setColor(titleTextColor);
        canvas.drawText(title, oval.centerX(), oval.centerY() - size / 20f, textPaint);
        textPaint.setTextSize(size / 7f);
        textPaint.setColor(valueTextColor);
        canvas.drawText(value, oval.centerX(), oval.centerY() + size / 8f, textPaint);
    }
}
