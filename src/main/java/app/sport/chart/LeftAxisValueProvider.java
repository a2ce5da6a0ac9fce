package app.sport.chart;

/**
 * Returns the left axis field E for every data set, ignoring both arguments.
 */
public final class LeftAxisValueProvider implements g.k.a.a.e.d_2 {
    public final g.k.a.a.c.i_2 leftAxis;

    public LeftAxisValueProvider(g.k.a.a.c.i_2 leftAxis) {
        this.leftAxis = leftAxis;
    }

    @Override
    public final float a(g.k.a.a.g.b.f_2 dataSet, g.k.a.a.g.a.g_2 dataProvider) {
        g.k.a.a.c.a axis = this.leftAxis;
        return axis.E;
    }
}
