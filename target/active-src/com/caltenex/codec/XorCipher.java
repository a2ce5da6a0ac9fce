package com.caltenex.codec;

// The key position wraps every 32 bytes and carries over between calls
public class XorCipher {
    private static int encryptIndex = 0;

    public static void encrypt(byte[] buffer,byte[] out, int len, byte[] encryptKey) {
        for (int i = 0; i < len; i++) {
            byte encryptByte = (byte)(encryptKey[encryptIndex++ % 32]^((byte)buffer[i]));
            out[i] = encryptByte;
        }
    }

    public static void setEncryptIndex(int index) {
        encryptIndex = index;
    }

    private static int decryptIndex = 0;

    public static void decrypt(byte[] result,byte[] out, int len, byte[] encryptKey) {
        for (int i=0;i<len;i++) {
            byte decryptByte = (byte)(encryptKey[decryptIndex++ % 32]^((byte)result[i]));
            out[i] = decryptByte;
        }
    }

    public static void setDecryptIndex(int index) {
        decryptIndex = index;
    }
}
