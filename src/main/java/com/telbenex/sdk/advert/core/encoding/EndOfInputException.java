package com.telbenex.sdk.advert.core.encoding;

import java.io.IOException;

/**
 * This is the exception that is thrown by the decoders when they reach the end of the input stream.
 *
 */
public class EndOfInputException extends IOException
{
}
