package sdk.watch.ble.model;

/** Watch-face information, reply 16/02; dialType says which part is filled (0x81 dialCount, 0x84 dialSize, 0 displayConfig). */
public class DialInfo {
    public int type;
    public int dialType;
    public DialCount dialCount;
    public DialSize dialSize;
    public DisplayConfig displayConfig;

    @Override
    public String toString() {
        return "DialInfo(" + "type=" + type + ", dialType=" + dialType + ", dialCount=" + dialCount + ", dialSize=" + dialSize + ", displayConfig=" + displayConfig + ")";
    }
}
