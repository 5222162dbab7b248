package com.telbenex.sdk.advert.core.encoding;

import java.io.IOException;

/**
 * This exception is thrown whenever an error occurs while decoding a stream.
 */
public class EncodingException extends IOException
{
    /**
     * Creates an exception with the given message
     *
     * @param s
     *          the exception message
     */
    public EncodingException(String s)
    {
        // Being an IOException, it passes through methods that declare only IOException.
        super(s);
    }
}
