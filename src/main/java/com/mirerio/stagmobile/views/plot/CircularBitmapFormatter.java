package com.mirerio.stagmobile.views.plot;

import com.androidplot.ui.SeriesRenderer;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.XYPlot;

/**
 * Formats a series that CircularBitmapRenderer draws: XYPlot.addSeries with this formatter hands
 * the series to that renderer.
 */
public class CircularBitmapFormatter extends LineAndPointFormatter {
    public CircularBitmapFormatter(Integer lineColor, Integer vertexColor, Integer fillColor) {
        super(lineColor, vertexColor, fillColor, null);
    }

    @Override
    public Class<? extends SeriesRenderer> getRendererClass() {
        return CircularBitmapRenderer.class;
    }

    @Override
    public SeriesRenderer getRendererInstance(XYPlot plot) {
        return new CircularBitmapRenderer(plot);
    }
}
