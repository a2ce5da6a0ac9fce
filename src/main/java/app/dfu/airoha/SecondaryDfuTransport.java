package app.dfu.airoha;

import java.util.UUID;

/**
 * The second DFU service a SiFli-family watch may offer beside its DFU characteristic; with it
 * present the handler keeps the link's PHY and priority as they are.
 */
public final class SecondaryDfuTransport {
    public static final UUID serviceUuid = UUID.fromString("00000000-0000-0100-6473-5f696c666973");

    private SecondaryDfuTransport() {
    }
}
