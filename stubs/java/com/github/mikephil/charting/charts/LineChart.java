// Stand-in for MPAndroidChart 3.0.x's LineChart: a plain view that keeps its data and draws each set as a polyline with the x-axis labels; the library's renderer is not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    /**
     * Empty by default, while the library shows "No chart data available." when no data is set.
     */
    private String noDataText = "";

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 12 * getResources().getDisplayMetrics().density;
        paint.setTextSize(textSize);
        paint.setStrokeWidth(textSize / 6);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(0xFF666666);
            canvas.drawText(noDataText, textSize, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float w = getWidth() - 2 * textSize, h = getHeight() - 3 * textSize;
        // The y scale always runs from 0 up to the largest y, unlike the library's axes, which fit
        // the data; the left and right axes and the x-axis position are never read.
        float spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > 0 ? maxY : 1;
        for (LineDataSet set : data.getDataSets()) {
            Entry last = null;
            for (Entry e : set.getValues()) {
                float px = textSize + (e.getX() - minX) / spanX * w, py = textSize + h - e.getY() / spanY * h;
                paint.setColor(set.getColor());
                if (last != null) {
                    canvas.drawLine(textSize + (last.getX() - minX) / spanX * w, textSize + h - last.getY() / spanY * h, px, py, paint);
                }
                paint.setColor(0xFF666666);
                canvas.drawText(xAxis.getFormattedLabel(e.getX()), px, getHeight() - textSize / 2, paint);
                last = e;
            }
        }
    }
}
