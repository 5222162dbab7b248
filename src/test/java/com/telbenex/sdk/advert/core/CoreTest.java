/*
 * Unit tests of the SDK core: the Base64 encoder and decoder, checked against java.util.Base64,
 * the CryptoUtil round trip, and how RequestTask reports each outcome to a ResponseCallback. The
 * request helper writes every callback into one string, so a single comparison checks both that
 * onStart came first and which outcome followed. The outcomes are a success from a local
 * AdStatusServer, a server error, a malformed URL and a refused connection on a port known to be
 * closed. The helper then idles the paused main looper until an outcome appears, so callbacks
 * posted there get to run.
 */
package com.telbenex.sdk.advert.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.telbenex.sdk.advert.core.encoding.Base64Decoder;
import com.telbenex.sdk.advert.core.encoding.Base64Encoder;
import com.telbenex.sdk.advert.core.encoding.EncodingException;
import com.telbenex.sdk.advert.core.http.RequestTask;
import com.telbenex.sdk.advert.core.model.RequestConfig;
import com.telbenex.sdk.advert.core.model.ResponseCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.util.Base64;
import java.util.Properties;

import adstatus.AdStatusServer;
import testutil.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void base64RoundTripsAcrossLineBreaksAndPadding() throws IOException {
        // Lengths 0 to 120 cover every remainder mod 3, and so every padding case. The largest
        // inputs also need several lines: 120 bytes encode to 160 characters, more than one
        // 76-character line.
        for (int length = 0; length <= 120; length++) {
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                // Each byte depends on both index and length, so inputs of different lengths don't
                // share contents. For example, length 2 gives bytes 2 and 39.
                data[i] = (byte) (i * 37 + length);
            }
            String text = new Base64Encoder().encodeBytes(data);
            for (String line : text.split("\n")) {
                assertTrue(line.length() <= 76);
            }
            // Once the line breaks are removed, the text must equal the JDK's standard encoding,
            // so line breaks are the only difference allowed.
            assertEquals(Base64.getEncoder().encodeToString(data), text.replace("\n", ""));
            // The decoder must accept the encoder's output with its line breaks still in it.
            assertArrayEquals(data, new Base64Decoder().decodeString(text));
        }
    }

    @Test
    public void base64RejectsBadInput() {
        // The three inputs fail for different reasons: a character outside the alphabet, a length
        // that is not a whole group of four, and data after padding.
        assertThrows(EncodingException.class, () -> new Base64Decoder().decodeString("QUJ*"));
        assertThrows(EncodingException.class, () -> new Base64Decoder().decodeString("QUJDQ"));
        assertThrows(EncodingException.class, () -> new Base64Decoder().decodeString("QQ=A"));
    }

    @Test
    public void cryptoRoundTripsAndAWrongKeyGivesNothing() throws Exception {
        String data = CryptoUtil.encrypt("{\"code\":200,\"name\":\"头像\"}", "1700000000000acmesdk");
        assertEquals("{\"code\":200,\"name\":\"头像\"}", CryptoUtil.decrypt(data, "1700000000000acmesdk"));
        // A key that differs in one character gives an empty result rather than an exception, and
        // so does input that is not Base64 at all.
        assertEquals("", CryptoUtil.decrypt(data, "1700000000001acmesdk"));
        assertEquals("", CryptoUtil.decrypt("not base64!", "1700000000000acmesdk"));
    }

    @Test
    public void eachResponseCodeReachesTheRightCallbackAfterOnStart() throws Exception {
        Properties settings = new Properties();
        // The server answers code 200 only for packages that have a status property, and this is
        // the only package configured.
        settings.setProperty("com.telsavel.jiangmeilan.avatar.status", "1");
        AdStatusServer server = new AdStatusServer(settings);
        int closedPort;
        // Binding a free port and closing the socket at once leaves a port nothing listens on, so
        // a request to it is refused and ends in IOException.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            JSONObject signed = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).buildSignedParams();
            assertTrue(request(server.url(), signed).startsWith("start, success {\"key\""));
            // An empty JSON body has no data field, so the server replies HTTP 400. The test
            // expects RequestTask to report that as an Exception with the message ServerException.
            assertEquals("start, failure java.lang.Exception: ServerException", request(server.url(), new JSONObject()));
            // The expected failures are RequestTask's own exceptions, whose messages are the class
            // names, not the JDK's original messages.
            assertEquals("start, failure " + new MalformedURLException("MalformedURLException"), request("no url", signed));
            assertEquals("start, failure " + new IOException("IOException"), request("http://127.0.0.1:" + closedPort + "/", signed));
        } finally {
            server.stop();
        }
    }

    private static String request(String url, JSONObject body) throws InterruptedException {
        StringBuilder outcome = new StringBuilder();
        new RequestTask(new RequestConfig().setUrl(url).setBody(body), new ResponseCallback<String>() {
            @Override
            public void onStart() {
                outcome.append("start, ");
            }

            @Override
            public void onSuccess(String data) {
                outcome.append("success ").append(data);
            }

            @Override
            public void onFailure(Throwable error) {
                outcome.append("failure ").append(error);
            }
        }).execute();
        // Waits until either outcome has been appended, giving up after 10 s.
        MainLooper.idleUntil(() -> outcome.indexOf("success") >= 0 || outcome.indexOf("failure") >= 0);
        return outcome.toString();
    }
}
