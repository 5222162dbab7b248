package com.telbenex.sdk.advert.core.encoding;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Decodes Base64 text (standard alphabet, '=' padding) written by Base64Encoder, reading past its
 * line breaks.
 */
public class Base64Decoder extends BlockDecoder
{
    @Override
    protected int bytesPerAtom()
    {
        return 3;
    }

    @Override
    protected int bytesPerLine()
    {
        // This equals bytesPerAtom, so a line is one atom: each decodeLine call reads one
        // four-character group.
        return 3;
    }

    /**
     * Reads one atom of four characters and writes the up to three bytes it holds. The end of the
     * input before an atom ends decoding; an incomplete atom or a character outside the alphabet
     * raises EncodingException.
     */
    @Override
    protected void decodeLine(PushbackInputStream in, OutputStream out, int length) throws IOException
    {
        int bits = 0;
        int padding = 0;
        for (int i = 0; i < 4; i++)
        {
            int c = in.read();
            // Line breaks are skipped anywhere, including inside an atom.
            while (c == '\r' || c == '\n')
            {
                c = in.read();
            }
            if (c == -1)
            {
                if (i == 0)
                {
                    throw new EndOfInputException();
                }
                throw new EncodingException("Base64 input ends inside an atom");
            }
            // '=' counts as 0 only in the third or fourth place. In the first two places it has no
            // index and is refused.
            int value = c == '=' && i >= 2 ? 0 : indexOf((char) c);
            // Once padding starts, only '=' may follow, so "QQ=A" is refused.
            if (value < 0 || (padding > 0 && c != '='))
            {
                throw new EncodingException("Not Base64 text: '" + (char) c + "'");
            }
            padding += c == '=' ? 1 : 0;
            bits = (bits << 6) | value;
        }
        // Each '=' drops one output byte: "QQ==" gives one byte and "QUI=" gives two. length can
        // lower the count further.
        for (int i = 0; i < Math.min(length, 3 - padding); i++)
        {
            // write keeps the low eight bits, so these shifts take the 24-bit group's top, middle
            // and low bytes in turn.
            out.write(bits >> (16 - 8 * i));
        }
    }

    private static int indexOf(char c)
    {
        for (int i = 0; i < Base64Encoder.ALPHABET.length; i++)
        {
            if (Base64Encoder.ALPHABET[i] == c)
            {
                return i;
            }
        }
        return -1;
    }
}
