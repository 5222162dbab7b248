package adstatus;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telbenex.sdk.advert.core.CryptoUtil;
import com.telbenex.sdk.advert.core.TokenSigner;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Properties;
import java.util.UUID;

/**
 * Stand-in for the ad SDK maker's ad-status server, which can't be had here: an HTTP server on a
 * free localhost port. It reads the app's {"data","key"} request, decrypts it, checks its token
 * against its version, package and time, and answers {"key","data"}, encrypted under a key of its
 * own, the data being {"code":200,"imp":{...}} with the package's settings (status, appId, name,
 * StartUp, TableScreen, as in ad-status.properties). An unknown package answers code 404, a bad
 * token code 401; a request that isn't such JSON gets HTTP 400.
 */
public class AdStatusServer {
    private static final String[] IMP_FIELDS = {"status", "appId", "name", "StartUp", "TableScreen"};

    private final HttpServer server;
    private final Properties settings;

    public AdStatusServer(Properties settings) throws IOException {
        this.settings = settings;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/sdk/ad/getAppStatus";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] reply;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject params = new JSONObject(CryptoUtil.decrypt(request.getString("data"), request.getString("key")));
            reply = encrypted(answer(params)).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | GeneralSecurityException e) {
            status = 400;
            reply = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JSONObject answer(JSONObject params) throws JSONException, GeneralSecurityException {
        String packageId = params.getString("package");
        String signed = "version=" + params.getString("version") + "&package=" + packageId
                + "&time=" + params.getString("time");
        if (!TokenSigner.sign(signed).equals(params.getString("token"))) {
            return new JSONObject().put("code", 401).put("msg", "bad token");
        }
        if (settings.getProperty(packageId + ".status") == null) {
            return new JSONObject().put("code", 404).put("msg", "unknown package");
        }
        JSONObject imp = new JSONObject();
        for (String field : IMP_FIELDS) {
            imp.put(field, settings.getProperty(packageId + "." + field, ""));
        }
        return new JSONObject().put("code", 200).put("imp", imp);
    }

    private static JSONObject encrypted(JSONObject data) throws JSONException, GeneralSecurityException {
        String key = UUID.randomUUID().toString();
        return new JSONObject().put("key", key).put("data", CryptoUtil.encrypt(data.toString(), key));
    }
}
