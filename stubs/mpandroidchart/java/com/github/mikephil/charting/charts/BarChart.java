// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves:
// only the members this app calls, written from its calls; it keeps what it is given and draws it.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;

/**
 * A bar chart view: one bar per entry at its x, scaled to the highest y, with the x labels below,
 * the left axis' grid lines, and each bar's value above it. Without data it shows the no-data text.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String noDataText = "No chart data available.";
    private boolean fitBars;
    /**
     * The grid background starts on here and fills the whole view, unlike MPAndroidChart, where it
     * starts off and covers only the content area.
     */
    private boolean drawGridBackground = true;
    private float extraTopOffset;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public void setData(BarData data) { this.data = data; }
    /** Drops the data; the chart then shows the no-data text. */
    public void clear() {
        data = null;
        invalidate();
    }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    /**
     * The right axis, the legend and the description are kept but onDraw never draws them, unlike
     * MPAndroidChart, which draws all three by default.
     */
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    /** Extra space above the bars, in dp. */
    public void setExtraTopOffset(float offset) { extraTopOffset = Utils.convertDpToPixel(offset); }

    /** Grows the bars sideways from nothing over the given time. */
    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    /** Grows the bars upward from nothing over the given time. */
    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    private void animate(int durationMillis, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            if (x) phaseX = (float) a.getAnimatedValue(); else phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth(), height = getHeight();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(0, 0, width, height, paint);
        }
        paint.setTypeface(null);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, width / 2f, height / 2f, paint);
            return;
        }
        float pad = Utils.convertDpToPixel(8f);
        float left = pad + (axisLeft.isEnabled() ? axisLeft.getTextSize() * 2.5f : 0f);
        float top = pad + extraTopOffset;
        float bottom = height - pad - (xAxis.isEnabled() ? xAxis.getTextSize() * 1.5f : 0f);
        float right = width - pad;
        float yMax = data.getYMax() > 0f ? data.getYMax() : 1f;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) for (BarEntry e : set.getEntries()) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
        // Fitted bars leave half a bar's width at each end; otherwise a whole slot each side.
        float margin = fitBars ? data.getBarWidth() / 2f : 1f;
        float xFrom = xMin - margin, xSpan = (xMax + margin) - xFrom;
        float slot = (right - left) / xSpan;

        paint.setTextAlign(Paint.Align.RIGHT);
        // The left axis always gets five levels from 0 to the highest y, and its granularity and
        // axis line are ignored, unlike MPAndroidChart, which works out its own label count and
        // step.
        for (int i = 0; i <= 4; i++) {
            float y = bottom - (bottom - top) * i / 4f;
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(axisLeft.getGridLineWidth());
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(axisLeft.getTextSize());
                canvas.drawText(axisLeft.label(yMax * i / 4f), left - pad / 2f, y, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float cx = left + (e.getX() - xFrom) * slot;
                // Here phaseX widens every bar at once, unlike MPAndroidChart, where phaseX sets
                // how many bars are drawn from the left.
                float half = data.getBarWidth() * slot / 2f * phaseX;
                float barTop = bottom - (bottom - top) * (Float.isNaN(e.getY()) ? 0f : e.getY() / yMax) * phaseY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(cx - half, barTop, cx + half, bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize());
                    paint.setTypeface(set.getValueTypeface());
                    // Bar values take the left axis' formatter, unlike MPAndroidChart, which
                    // formats them with the data set's own value formatter.
                    canvas.drawText(axisLeft.label(e.getY()), cx, barTop - pad / 2f, paint);
                }
                if (xAxis.isEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(xAxis.getTextSize());
                    paint.setTypeface(xAxis.getTypeface());
                    // X labels are always drawn at the bottom, whatever the XAxis position is,
                    // unlike MPAndroidChart, whose default position TOP puts them above the bars.
                    canvas.drawText(xAxis.label(e.getX()), cx, height - pad, paint);
                }
            }
        }
    }
}
