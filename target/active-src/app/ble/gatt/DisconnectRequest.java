package app.ble.gatt;

/**
 * Marker request with no data; the operation type alone describes it.
 */
public class DisconnectRequest extends BaseRequest {
}
