// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves:
// only the members this app calls, written from its calls; it keeps what it is given and draws it.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/** An axis: its grid lines, axis line, label step and label formatter. */
public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected int gridColor = Color.GRAY;
    protected float gridLineWidth = 1f;
    protected float granularity = 1f;
    protected ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    /** Width in dp; kept in pixels. */
    public void setGridLineWidth(float width) { gridLineWidth = Utils.convertDpToPixel(width); }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    /** The label for an axis value: the formatter's, else the number itself. */
    public String label(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value);
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
