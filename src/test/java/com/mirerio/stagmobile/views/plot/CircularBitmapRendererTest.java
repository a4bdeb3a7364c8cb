/*
 * Draws into real bitmaps under Robolectric's native graphics mode to check CircularBitmapRenderer
 * pixel by pixel. Setup adds the series to a plot with a fixed 0 to 100 range and fetches the
 * renderer the plot made through the formatter. One test feeds five samples, rendering after each,
 * and reads which columns hold line pixels. The other draws a legend icon and checks the fill,
 * line and vertex colours.
 */
package com.mirerio.stagmobile.views.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircularBitmapRendererTest {
    private final SimpleXYSeries series = new SimpleXYSeries("series");
    private CircularBitmapFormatter formatter;
    private XYPlot plot;
    private CircularBitmapRenderer renderer;

    @Before
    public void addSeries() {
        plot = new XYPlot(RuntimeEnvironment.getApplication(), "plot");
        formatter = new CircularBitmapFormatter(Color.RED, Color.GREEN, Color.BLUE);
        // A fixed range keeps the value-to-row mapping the same whatever the data.
        plot.setRangeBoundaries(0, 100, BoundaryMode.FIXED);
        plot.addSeries(series, formatter);
        // The plot made the renderer through the formatter's getRendererInstance, so the cast
        // holds.
        renderer = (CircularBitmapRenderer) plot.getRenderer(CircularBitmapRenderer.class);
    }

    @Test
    public void sweepsOneColumnARenderFromThePreviousSampleToTheNewest() throws Exception {
        // With no anti-aliasing and a width of 1, line pixels are exactly the line colour, so
        // getPixel can compare them with RED.
        formatter.getLinePaint().setAntiAlias(false);
        formatter.getLinePaint().setStrokeWidth(1);
        // Three columns, 101 rows: value v lands on row 100 - v.
        RectF area = new RectF(5, 5, 8, 106);
        // The bitmap is larger than the area, so a pixel just right of it shows whether drawing
        // stays inside.
        Bitmap screen = Bitmap.createBitmap(10, 110, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        int[] values = {10, 50, 90, 30, 30};
        for (int i = 0; i < values.length; i++) {
            series.addLast(i, values[i]);
            plot.calculateMinMaxVals();
            // The screen is erased before every render, so pixels left at the end must come from
            // what the renderer keeps between renders.
            screen.eraseColor(Color.TRANSPARENT);
            renderer.onRender(canvas, area);
        }

        // Column 0 was drawn again after the wrap, from 90 to 30; column 1 was cleared before its
        // line from 30 to 30; column 2 keeps its line from 50 to 90.
        assertEquals(Color.RED, screen.getPixel(5, 5 + 40));
        // Row 80 is value 20, outside the run from 90 to 30, so column 0 is empty there.
        assertEquals(Color.TRANSPARENT, screen.getPixel(5, 5 + 80));
        // Row 60 is value 40, which column 1's earlier line from 10 to 50 covered. It is empty
        // because the column was cleared before the flat line at row 70 was drawn.
        assertEquals(Color.TRANSPARENT, screen.getPixel(6, 5 + 60));
        // Value 70 lies on column 2's line from 50 to 90, drawn earlier and still kept.
        assertEquals(Color.RED, screen.getPixel(7, 5 + 30));
        assertEquals(Color.TRANSPARENT, screen.getPixel(7, 5 + 70));
        // x 8 is just right of the three columns, so nothing may be drawn there.
        assertEquals(Color.TRANSPARENT, screen.getPixel(8, 5 + 30));
    }

    @Test
    public void legendIconShowsFillLineAndVertex() {
        // A 3-pixel stroke makes the line wide enough to cover a fixed test pixel.
        formatter.getLinePaint().setStrokeWidth(3);
        Bitmap icon = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        renderer.drawSeriesLegendIcon(new Canvas(icon), new RectF(0, 0, 30, 20), formatter);

        assertEquals(Color.BLUE, icon.getPixel(3, 3));
        assertEquals(Color.RED, icon.getPixel(6, 16));
        // The vertex is at the centre (x 15, y 10), not at the swapped point.
        assertEquals(Color.GREEN, icon.getPixel(15, 10));
        assertNotEquals(Color.GREEN, icon.getPixel(10, 15));
    }
}
