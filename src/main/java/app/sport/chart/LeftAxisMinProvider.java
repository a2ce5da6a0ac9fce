/*
 * Gives the chart library's line fill the left Y axis minimum as its edge, so a filled line shades
 * down to the bottom of the axis.
 */
package app.sport.chart;

public final class LeftAxisMinProvider implements com.github.mikephil.charting.formatter.IFillFormatter {
    public final com.github.mikephil.charting.components.YAxis leftAxis;

    public LeftAxisMinProvider(com.github.mikephil.charting.components.YAxis leftAxis) {
        this.leftAxis = leftAxis;
    }

    @Override
    public final float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProvider) {
        com.github.mikephil.charting.components.AxisBase axis = this.leftAxis;
        // The field is read on every draw, so later changes to the axis range move the fill edge
        // too.
        return axis.mAxisMinimum;
    }
}
