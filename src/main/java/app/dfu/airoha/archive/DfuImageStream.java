package app.dfu.airoha.archive;

import java.io.ByteArrayInputStream;

/**
 * A firmware archive already split into its parts: the init packet and up to five images by slot
 * (a fallback init packet and slot 0 for archives of the older layout). Read as a stream it gives
 * the slot-0 image.
 */
public class DfuImageStream extends ByteArrayInputStream {
    public byte[] initPacketBytes, fallbackInitPacketBytes;
    public byte[] image0Bytes, fallbackImage0Bytes, image1Bytes, image2Bytes, image3Bytes, image4Bytes;

    public DfuImageStream(byte[] initPacket, byte[] image0) {
        super(image0 != null ? image0 : new byte[0]);
        initPacketBytes = initPacket;
        image0Bytes = image0;
    }
}
