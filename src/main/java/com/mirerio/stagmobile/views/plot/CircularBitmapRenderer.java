package com.mirerio.stagmobile.views.plot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.androidplot.ui.Formatter;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYSeriesRenderer;

public class CircularBitmapRenderer extends XYSeriesRenderer {
    private final Paint mPainter = new Paint();
    private int mIndex = 0;

    private Bitmap mBitmap;
    private Canvas mBitmapCanvas;

    public CircularBitmapRenderer(XYPlot xyPlot) {
        super(xyPlot);
        mPainter.setAntiAlias(true);
    }

    @Override
    protected void doDrawLegendIcon(Canvas canvas, RectF rectF, Formatter formatter) {
        // The cast selects the LineAndPointFormatter overload rather than recursing here; any
        // other formatter type throws ClassCastException.
        doDrawLegendIcon(canvas, rectF, (LineAndPointFormatter) formatter);
    }

    protected void doDrawLegendIcon(Canvas canvas, RectF rectF, LineAndPointFormatter lineAndPointFormatter) {
        // get a scetched representation of the series style:
        if(lineAndPointFormatter.getFillPaint() != null) {
            canvas.drawRect(rectF, lineAndPointFormatter.getFillPaint());
        }
        if(lineAndPointFormatter.getLinePaint() != null) {
            canvas.drawLine(
                    rectF.left,
                    rectF.bottom,
                    rectF.right,
                    rectF.top, lineAndPointFormatter.getLinePaint());
        }
        if(lineAndPointFormatter.getVertexPaint() != null) {
            // The vertex lands at the icon's center, drawn last over the fill and line.
            canvas.drawPoint(rectF.centerX(), rectF.centerY(), lineAndPointFormatter.getVertexPaint());
        }
    }

    /**
     * Draws in column mIndex of the bitmap a line from the series' previous sample to its newest,
     * y scaled between the plot's calculated min and max Y, max at the top.
     */
    private void drawSeries(Canvas canvas, RectF rectF, XYSeries xySeries, LineAndPointFormatter lineAndPointFormatter) {
        int size = xySeries.size();
        if (size == 0) {
            return;
        }
        final XYPlot plot = (XYPlot) getPlot();
        float maxY = plot.getCalculatedMaxY().floatValue();
        float scale = (mBitmap.getHeight() - 1) / (maxY - plot.getCalculatedMinY().floatValue());
        float previous = (maxY - xySeries.getY(Math.max(size - 2, 0)).floatValue()) * scale;
        float newest = (maxY - xySeries.getY(size - 1).floatValue()) * scale;
        float x = mIndex + 0.5f;
        mBitmapCanvas.drawLine(x, previous + 0.5f, x, newest + 0.5f, lineAndPointFormatter.getLinePaint());
    }

    @Override
    public void onRender(Canvas canvas, RectF rectF) {
        final XYPlot plot = (XYPlot) getPlot();
        if (mBitmap == null || mBitmapCanvas == null) {
            // Sized once from the first render area and reused afterwards; a width or height that
            // truncates to zero makes createBitmap throw.
            mBitmap = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mBitmap);

        }
        // Each render sweeps one column: it clears column mIndex and the series draw into it.
        mBitmapCanvas.save();
        mBitmapCanvas.clipRect(mIndex, 0, mIndex + 1, mBitmap.getHeight());
        mBitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mBitmapCanvas.restore();
        // Only series registered for this renderer class are drawn.
        for (XYSeries series : plot.getSeriesListForRenderer(this.getClass())) {
            drawSeries(canvas, rectF, series, (LineAndPointFormatter) getFormatter(series));
        }
        canvas.drawBitmap(mBitmap, rectF.left, rectF.top, mPainter);
        mIndex = (mIndex + 1) % mBitmap.getWidth();
    }
}
