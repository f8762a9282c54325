// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves:
// only the members this app calls, written from its calls; it keeps what it is given and draws it.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.List;

/** A labelled list of bars with their colours (one per bar, repeating) and value text style. */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));
    private boolean drawValues = true;
    private float valueTextSize = Utils.convertDpToPixel(17f);
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;
    private int highLightColor = Color.rgb(255, 187, 115);

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public List<BarEntry> getEntries() { return entries; }
    public int getEntryCount() { return entries.size(); }
    public void setColors(List<Integer> colors) { this.colors = new ArrayList<>(colors); }
    /** The colour of bar i; colours repeat when there are fewer than bars. */
    public int getColor(int i) { return colors.get(i % colors.size()); }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    /** Size in dp; kept in pixels. */
    public void setValueTextSize(float size) { valueTextSize = Utils.convertDpToPixel(size); }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }
    public Typeface getValueTypeface() { return valueTypeface; }
    public void setHighLightColor(int color) { highLightColor = color; }
}
