package com.telbenex.sdk.advert.core.encoding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Base class for encoders that translate raw bytes line by line into encoded text.
 * 
 */
public abstract class BlockEncoder
{

    /**
     * This print stream is used for writing encoded text to.
     */
    protected PrintStream printStream;

    /**
     * This will encode the characters into a series of octets representing the the atom in string format. The input must match the
     * expected bytes per atom and the output must match the expected characters per atom. Outputs a single atom to the stream as a
     * sequence of strings.
     * 
     * @param out
     *            The stream to write the string to.
     * @param atom
     *            The buffer of atoms to encode into text.
     * @param offset
     *            The buffer index to start from.
     * @param length
     *            The number of atoms to encode.
     * @throws IOException
     *             If there is an error writing to the output stream.
     */
    protected abstract void encodeAtom(OutputStream out, byte atom[], int offset, int length) throws IOException;

    /**
     * This method will prepare the stream for writing encoded data by wrapping it in a print stream.
     */
    protected void initStream(OutputStream out)
    {
        // Every encodeStream call replaces printStream, so encodeLineEnd writes through the stream
        // of the current call.
        printStream = new PrintStream(out);
    }

    /**
     * Gets called once all of the data has been converted. This provides the opportunity to write ending bytes and flush the
     * stream.
     */
    protected void encodeEnd(OutputStream out)
    {
        // nothing to finish
    }

    /**
     * This will write any prefix characters out to the line before anything else is written.
     * 
     * @param out
     *            The stream to write data to.
     * @param length
     *            The number of bytes that will be written on this line.
     */
    protected void encodeLinePrefix(OutputStream out, int length)
    {
        // By default, there is no prefix to write
    }

    /**
     * Gets called at the end of every line, to handle any postfix that may be required.
     * 
     * @param out
     *            The stream to write data to.
     */
    protected void encodeLineEnd(OutputStream out)
    {
        // This needs initStream to have run first, because printStream is null until then.
        printStream.println();
    }

    /**
     * @return The number of bytes that should be encoded per line.
     */
    protected abstract int bytesPerLine();

    /**
     * @return The number of bytes that comprise an atom to be encoded into a group of encoded characters.
     */
    protected abstract int bytesPerAtom();

    /**
     * Read the maximum amount of data as can be obtained from the stream up to the size of the buffer.
     * 
     * @param stream
     *            The stream of data to read.
     * @param buffer
     *            The buffer to read the data into.
     * @return The amount of data actually read into the buffer.
     * @throws IOException
     *             If there is an error reading from the stream.
     */
    protected int readBytes(InputStream stream, byte[] buffer) throws IOException
    {
        // Returns 0 at end of input, which is the value that ends the loop in encodeStream. Unlike
        // the decoder's version, it never returns -1.
        int i = 0;
        for (; i < buffer.length; i++)
        {
            int read = stream.read();
            if (read != -1)
            {
                buffer[i] = (byte) read;
            }
            else
            {
                return i;
            }
        }
        return buffer.length;
    }

    /**
     * This method simply converts the stream to a number of atoms as defined by the encoding algorithm.
     * 
     * @param inStream
     *            The binary raw data that gets converted into encoded bytes.
     * @param outStream
     *            The text stream of encoded characters.
     * 
     * @throws IOException
     *             If there is a read/write error on the streams
     */
    public void encodeStream(InputStream inStream, OutputStream outStream) throws IOException
    {
        int numBytes = 0;
        // One line of input is read per pass, and the buffer is reused. Bytes past numBytes are
        // left over from the previous line.
        byte[] buffer = new byte[bytesPerLine()];

        initStream(outStream);

        while ((numBytes = readBytes(inStream, buffer)) != 0)
        {
            // write out the line prefix
            encodeLinePrefix(outStream, numBytes);

            // handle cases where the line length is longer than max line data size
            for (int i = 0; i < numBytes; i += bytesPerAtom())
            {
                // The last atom of a short line may be partial. For example, bytesPerAtom 3 with
                // numBytes 8 encodes atoms of 3, 3 and 2.
                if (i + bytesPerAtom() <= numBytes)
                {
                    encodeAtom(outStream, buffer, i, bytesPerAtom());
                }
                else
                {
                    encodeAtom(outStream, buffer, i, numBytes - i);
                }
            } // for each group

            // A short line means the input ran out, so the loop stops without a line end. Empty
            // input writes neither a prefix nor a line end. A full last line still gets a line
            // end, and then the next read returns 0.
            if (numBytes < bytesPerLine())
            {
                break;
            }

            // write out any postfix.
            encodeLineEnd(outStream);
        }

        encodeEnd(outStream);
    }

    /**
     * A convenience method to encode an array of bytes.
     * 
     * @param aBuffer
     *            The data to encode.
     */
    public String encodeBytes(byte[] aBuffer)
    {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        ByteArrayInputStream inStream = new ByteArrayInputStream(aBuffer);
        try
        {
            encodeStream(inStream, outStream);
            // Each byte becomes one ISO-8859-1 char, matching the one-byte-per-char reading in
            // BlockDecoder.decodeString. Any exception here, including an unsupported charset,
            // surfaces as an unchecked Error.
            return outStream.toString("8859_1");
        }
        catch (Exception e)
        {
            // "shouldn't happen"
            throw new Error("CharacterEncoder.encode internal error");
        }
    }
}
