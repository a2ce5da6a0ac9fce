// Stand-in for the FUNDO/KCT watch SDK's command packet (com.valbelia.bluetooth.pkt.FunDo.PacketWrapper): only its builder's value setter.
package com.valbelia.bluetooth.pkt.FunDo;

/** A command packet of the watch protocol. */
public class PacketWrapper {
    /** Collects a packet's fields. */
    public static class Builder {
        private int value;

        public Builder setValue(int value) {
            this.value = value;
            return this;
        }
    }
}
