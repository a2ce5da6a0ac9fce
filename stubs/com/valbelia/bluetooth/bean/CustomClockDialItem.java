// Stand-in for the FUNDO/KCT watch SDK's custom clock-dial entry (com.valbelia.bluetooth.bean.CustomClockDialItem).
package com.valbelia.bluetooth.bean;

/** One custom dial slot on the watch, named by its dial id. */
public class CustomClockDialItem {
    public int dialId;

    @Override
    public String toString() {
        return "CustomClockDialItem{dialId=" + dialId + "}";
    }
}
