package app.ble.ota;

/**
 * State shared between the PXI firmware transfer and the handlers that drive it: the address of
 * the watch the transfer runs on, so a dropped link can be connected again (handler message 5).
 */
public class IPCConstant {
    /** Set when the OTA link comes up; empty before the first one. */
    public static volatile String address = "";
}
