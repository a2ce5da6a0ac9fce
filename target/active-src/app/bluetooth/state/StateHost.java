package app.bluetooth.state;

/**
 * Marker type only; ConnectionStateMachine casts every host to DeviceHost.ControllerHost, so other
 * implementations fail at runtime.
 */
public interface StateHost {
}
