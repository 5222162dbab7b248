package com.telbenex.sdk.advert.core.encoding;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encodes bytes as Base64 text (standard alphabet, '=' padding), 57 bytes (76 characters) a line.
 */
public class Base64Encoder extends BlockEncoder
{
    static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    @Override
    protected int bytesPerAtom()
    {
        return 3;
    }

    @Override
    protected int bytesPerLine()
    {
        return 57;
    }

    /**
     * Writes four characters for up to three bytes; a short atom is padded with '='.
     */
    @Override
    protected void encodeAtom(OutputStream out, byte[] atom, int offset, int length) throws IOException
    {
        int bits = 0;
        for (int i = 0; i < 3; i++)
        {
            // & 0xff stops a negative byte from sign-extending over the bits before it. Missing
            // bytes count as 0.
            bits = (bits << 8) | (i < length ? atom[offset + i] & 0xff : 0);
        }
        for (int i = 0; i < 4; i++)
        {
            // n bytes fill n + 1 characters. One byte gives two characters and "==", two bytes
            // give three characters and "=".
            out.write(i <= length ? ALPHABET[(bits >> (18 - 6 * i)) & 0x3f] : '=');
        }
    }
}
