package app.ble.gatt;

/**
 * Base type for all requests.
 */
public class BaseRequest {
}
