package sdk.watch.ble.model;

/** Dial screen size (16/02 type 0x84): width and height in pixels and the ppi byte. */
public class DialSize {
    public int width;
    public int height;
    public int ppi;

    @Override
    public String toString() {
        return "DialSize(" + "width=" + width + ", height=" + height + ", ppi=" + ppi + ")";
    }
}
