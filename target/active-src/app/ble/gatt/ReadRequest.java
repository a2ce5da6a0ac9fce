package app.ble.gatt;

/**
 * Marker request with no fields of its own.
 */
public class ReadRequest extends BaseRequest {
}
