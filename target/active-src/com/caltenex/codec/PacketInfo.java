package com.caltenex.codec;

public class PacketInfo {
    public int index;
    public int total;
    public int length;
    public int type;
    public int flag;

    public PacketInfo() {
    }

}
