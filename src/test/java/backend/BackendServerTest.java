package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the back-end stand-in over plain HTTP, as the app's Retrofit services call it. */
public class BackendServerTest {
    private static final String CLI = "447700900123";
    private final OkHttpClient client = new OkHttpClient();
    private BackendServer server;

    @Before
    public void start() throws IOException {
        server = BackendServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private Response call(String method, String path, String token, String json) throws IOException {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path);
        if (token != null) b.header("Authorization", token);
        RequestBody body = json == null ? (method.equals("GET") ? null : RequestBody.create(new byte[0]))
                : RequestBody.create(json, MediaType.get("application/json"));
        return client.newCall(b.method(method, body).build()).execute();
    }

    private JsonObject ok(String method, String path, String token, String json) throws IOException {
        try (Response r = call(method, path, token, json)) {
            String text = r.body().string();
            assertEquals(text, 200, r.code());
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private String signIn() throws IOException {
        call("POST", "auth/login/phoneNumber/" + CLI + "/country/GB", null, null).close();
        String code = server.smsCode(CLI);
        JsonObject token = ok("POST", "auth/verify/phoneNumber/" + CLI + "/code/" + code + "/country/GB", null, null);
        assertTrue(token.get("isNewUser").getAsBoolean());
        return token.get("token").getAsString();
    }

    @Test
    public void signInGivesATokenThatOpensAppServices() throws IOException {
        call("POST", "auth/login/phoneNumber/" + CLI + "/country/GB", null, null).close();
        String code = server.smsCode(CLI);
        assertTrue(code.matches("\\d{6}"));
        String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);
        try (Response r = call("POST", "auth/verify/phoneNumber/" + CLI + "/code/" + wrong + "/country/GB", null, null)) {
            assertEquals(400, r.code());
        }
        String token = ok("POST", "auth/verify/phoneNumber/" + CLI + "/code/" + code + "/country/GB", null, null)
                .get("token").getAsString();

        JsonObject config = ok("GET", "app-services/service-status?service-id=voice", token, null);
        assertEquals(CLI, config.get("sip-user-name").getAsString());
        try (Response r = call("GET", "app-services/service-status?service-id=voice", null, null)) {
            assertEquals(403, r.code());
        }
        try (Response r = call("GET", "app-services/service-status?service-id=voice", "not-a-token", null)) {
            assertEquals(403, r.code());
        }
    }

    @Test
    public void ratesUseTheLongestPrefix() throws IOException {
        String token = signIn();
        JsonObject rates = ok("POST", "app-services/rates", token, "{\"config\":["
                + "{\"number\":\"447700900456\",\"origin-country-code\":\"GB\"},"
                + "{\"number\":\"442079460000\",\"origin-country-code\":\"GB\"},"
                + "{\"number\":\"999\",\"origin-country-code\":\"GB\"}],\"service-id\":\"voice\"}");
        var list = rates.getAsJsonArray("rates");
        assertEquals("447", list.get(0).getAsJsonObject().getAsJsonArray("delimitedCodes").get(0).getAsJsonObject()
                .get("delimitedCode").getAsString());
        assertEquals("44", list.get(1).getAsJsonObject().getAsJsonArray("delimitedCodes").get(0).getAsJsonObject()
                .get("delimitedCode").getAsString());
        assertEquals(0, list.get(2).getAsJsonObject().getAsJsonArray("delimitedCodes").size());
    }

    @Test
    public void recentCallsPageAndLowerTheBalance() throws IOException {
        String token = signIn();
        server.addVoucher("V1", 5.00);
        assertTrue(ok("POST", "app-services/voucher-topup", token, "{\"voucher\":\"V1\"}").get("success").getAsBoolean());
        for (int i = 0; i < 3; i++) {
            ok("POST", "app-services/recent-call", token, "{\"recent-id\":\"r" + i + "\",\"corresponding-cli\":\"447700900456\","
                    + "\"call-type\":\"wifi\",\"duration\":125,\"contact-record-id\":\"1\",\"label\":\"\","
                    + "\"timestamp\":1700000000,\"status\":1,\"service-id\":\"voice\"}");
        }
        // 3 calls of 3 started minutes at 0.03 a minute
        assertEquals(4.73, ok("GET", "app-services/calling-card-details?service-id=voice", token, null)
                .get("balance").getAsDouble(), 1e-9);

        JsonObject first = ok("GET", "app-services/user-events?event-sub-type=CALL&limit=2", token, null);
        assertEquals(2, first.getAsJsonArray("userEvents").size());
        assertEquals("r2", first.getAsJsonArray("userEvents").get(0).getAsJsonObject()
                .getAsJsonObject("details").get("callId").getAsString());
        String lastKey = first.get("lastKey").getAsString();
        JsonObject second = ok("GET", "app-services/user-events?event-sub-type=CALL&limit=2&last-key=" + lastKey, token, null);
        assertEquals(1, second.getAsJsonArray("userEvents").size());
        assertFalse(second.has("lastKey"));
        assertEquals(0, ok("GET", "app-services/user-events?event-sub-type=IMTU", token, null)
                .getAsJsonArray("userEvents").size());

        String storedAt = second.getAsJsonArray("userEvents").get(0).getAsJsonObject().get("storedAt").getAsString();
        call("DELETE", "app-services/user-events?event-sub-type=CALL&from=" + storedAt + "&to=" + storedAt, token, null).close();
        JsonObject left = ok("GET", "app-services/user-events?event-sub-type=CALL", token, null);
        assertEquals(2, left.getAsJsonArray("userEvents").size());
        assertNull(left.get("lastKey"));
    }
}
