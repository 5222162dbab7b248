package com.telbenex.sdk.advert.core.encoding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base class for decoders that translate an encoded input stream block by block into raw bytes.
 */
public abstract class BlockDecoder
{
    /**
     * This will decode a stream from the given text. The following method calls are used: nextBlockSize - returns the size of
     * the next input data block. decodeLine - decodes a part of a block and writes it to the output stream. decodeStart - anything
     * to modify on the stream at the beginning. decodeEnd - called once the input signals its end with an EndOfInputException.
     * 
     * @param in
     *            The input stream to read from.
     * @param out
     *            The output stream to write binary data to.
     * @throws IOException
     *             If there is an error reading/writing the input/output streams.
     */
    public void decodeStream(InputStream in, OutputStream out) throws IOException
    {
        int blockSize = 0;
        int bytesDecoded = 0;

        // Subclasses can unread input while looking ahead; the default pushback buffer holds one
        // byte.
        PushbackInputStream pbis = new PushbackInputStream(in);

        decodeStart(pbis, out);

        try
        {
            // There is no loop condition; only an EndOfInputException from nextBlockSize or
            // decodeLine ends it. Any other IOException propagates without decodeEnd being called.
            do
            {
                // Each block is split into full lines plus one last line. For example, blockSize
                // 10 with bytesPerLine 4 gives lines of 4, 4 and 2. A blockSize of 0 still calls
                // decodeLine with length 0.
                blockSize = nextBlockSize(pbis, out);
                int bytes = 0;
                for (bytes = 0; bytes + bytesPerLine() < blockSize; bytes += bytesPerLine())
                {
                    decodeLine(pbis, out, bytesPerLine());
                    bytesDecoded += bytesPerLine();
                }
                // The strict less-than above always leaves the last line to this branch. An exact
                // multiple ends here with a full line.
                if (bytes + bytesPerLine() == blockSize)
                {
                    decodeLine(pbis, out, bytesPerLine());
                    bytesDecoded += bytesPerLine();
                }
                else
                {
                    decodeLine(pbis, out, blockSize - bytes);
                    bytesDecoded += blockSize - bytes;
                }
                decodeLineEnd(pbis, out);
            } while (true);
        }
        catch (EndOfInputException e)
        {
            // the end of input exception is the only regular exit.
            decodeEnd(pbis, out);
        }
    }

    /**
     * Convenience method to return a byte array from the decoded data.
     * 
     * @param aString
     *            The encoded string to decode.
     * @return The bytes decoded out of the string.
     * @throws IOException
     *             If there is an error decoding the string.
     */
    public byte[] decodeString(String aString) throws IOException
    {
        // This getBytes overload keeps only the low eight bits of each char, so the input is
        // treated as one byte per character.
        byte[] buffer = new byte[aString.length()];
        int length = aString.length();
        aString.getBytes(0, length, buffer, 0);

        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        decodeStream(bais, baos);

        return baos.toByteArray();
    }

    /**
     * Callback to notify the decoder that the stream is starting.
     * 
     * @param in
     *            The input stream to pull control and formatting characters from.
     */
    protected void decodeStart(PushbackInputStream in, OutputStream out)
    {
        // nothing to do by default
    }

    /**
     * Callback to notify the decoder that the stream is ending.
     * 
     * @param in
     *            The input stream to pull control and formatting characters from.
     */
    protected void decodeEnd(PushbackInputStream in, OutputStream out)
    {
        // nothing to do by default
    }

    /**
     * Retrieves the size of the next encoded data block. By default this is the atom size.
     * 
     * @param in
     *            The stream that contains the raw encoded data.
     * @return The number of encoded bytes in the next encoded block.
     */
    protected int nextBlockSize(PushbackInputStream in, OutputStream out)
    {
        return bytesPerAtom();
    }

    /**
     * Decode a single line of characters from the underlying stream and write the decoded bytes to the given output stream.
     * 
     * @param in
     *            The stream to read encoded text from.
     * @param out
     *            The stream to write raw bytes to.
     * @param length
     *            The number of bytes to write after decoding.
     * @throws IOException
     *             If there is an issue reading or writing to the steams.
     */
    protected abstract void decodeLine(PushbackInputStream in, OutputStream out, int length) throws IOException;

    /**
     * Callback to notify the decoder that the stream has finished a single line.
     * 
     * @param in
     *            The input stream to pull control and formatting characters from.
     */
    protected void decodeLineEnd(PushbackInputStream in, OutputStream out)
    {
        // nothing to do by default
    }

    /**
     * @return The number of binary bytes to decode per line of encoded text.
     */
    protected abstract int bytesPerLine();

    /**
     * @return The number of binary bytes to decode per atom of encoded characters.
     */
    protected abstract int bytesPerAtom();

    /**
     * Read the maximum amount of data as can be obtained from the stream up to the specified value.
     * 
     * @param stream
     *            The stream of data to read.
     * @param buffer
     *            The buffer to read the data into.
     * @param offset
     *            The offset in the buffer to put the read data.
     * @param len
     *            The maximum amount of data to read into the buffer.
     * @return The amount of data actually read into the buffer, -1 if the stream ended before any byte was read.
     * @throws IOException
     *             If there is an issue reading the stream.
     */
    protected int readBytes(InputStream stream, byte[] buffer, int offset, int len) throws IOException
    {
        // Returns -1 only when nothing was read; a short read returns its count. For example, len
        // 4 with 2 bytes left returns 2, and the next call returns -1.
        int i = 0;
        for (; i < len; i++)
        {
            int read = stream.read();
            if (read != -1)
            {
                buffer[i + offset] = (byte) read;
            }
            else
            {
                return (i == 0) ? -1 : i;
            }
        }
        return i;
    }
}
