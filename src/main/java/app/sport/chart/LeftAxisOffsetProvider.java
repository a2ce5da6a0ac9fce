/*
 * Sets a line chart's fill edge to the left Y axis minimum, so the area under the line is shaded
 * down to the axis bottom.
 */
package app.sport.chart;

public final class LeftAxisOffsetProvider implements com.github.mikephil.charting.formatter.IFillFormatter {
    public final com.github.mikephil.charting.components.YAxis leftAxis;

    public LeftAxisOffsetProvider(com.github.mikephil.charting.components.YAxis leftAxis) {
        this.leftAxis = leftAxis;
    }

    @Override
    public final float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProvider) {
        com.github.mikephil.charting.components.AxisBase axis = this.leftAxis;
        // Read at draw time rather than stored, so the fill follows any later change to the axis
        // range.
        return axis.mAxisMinimum;
    }
}
