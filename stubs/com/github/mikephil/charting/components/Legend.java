// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central.
package com.github.mikephil.charting.components;

/** The list of data-set labels and colours drawn under the chart. */
public class Legend extends ComponentBase {
}
