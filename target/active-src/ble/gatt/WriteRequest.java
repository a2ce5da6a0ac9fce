package ble.gatt;

public class WriteRequest {
    public  int status = 0 ;
    public byte[] payload = null;
    public WriteRequest( byte[] payload){
        // Every constructed request starts at status 1. 0 is only the field default.
        this.status = 1;
        this.payload = payload;
    }
}
