package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the app's backend, which cannot be had: an HTTP server on this machine that keeps
 * its data in memory, seeded from seed.json. Every answer is {"code", "message", "result"}: code 1
 * for success, another code and a message for a refused request. A login returns a token that
 * later calls send in the "token" header; the server answers for that account only.
 * Run it alone with: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stub.server.StubServer
 */
public class StubServer {
    public static final int DEFAULT_PORT = 8866;

    /** a request the server refuses, with the code and message it answers */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** one request: its parameters (query or JSON body) and the logged-in account */
    public static class Call {
        public final Map<String, Object> params;
        public final Store.Account account;

        Call(Map<String, Object> params, Store.Account account) {
            this.params = params;
            this.account = account;
        }

        /** a parameter as text, or null; whole numbers lose the ".0" that JSON parsing adds */
        public String param(String name) {
            Object value = params.get(name);
            if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
                return String.valueOf(((Double) value).longValue());
            }
            return value == null ? null : String.valueOf(value);
        }

        /** a parameter that must be present and not empty */
        public String required(String name) throws Refusal {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal(1001, "Missing parameter: " + name);
            }
            return value;
        }
    }

    public interface Endpoint {
        Object handle(Call call) throws Refusal;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public Store store;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, Boolean> needsLogin = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public StubServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AuthApi.register(this);
        RegisterApi.register(this);
        ProfileApi.register(this);
        SettingApi.register(this);
        DeviceApi.register(this);
        RegionApi.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** forgets every change, tokens and codes included, and reloads seed.json */
    public synchronized void reset() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            store = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        codes.clear();
    }

    /** adds an endpoint; one that needs a login is refused with code 401 without a valid token */
    public void add(String path, boolean loginRequired, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        needsLogin.put(path, loginRequired);
    }

    /** a new session for the account */
    public String newToken(Store.Account account) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, account.id);
        return token;
    }

    /** ends every session of the account */
    public void dropTokens(String accountId) {
        tokens.values().removeIf(accountId::equals);
    }

    /** "+86", "86" and " 86" all become "86" */
    public static String area(String phoneArea) {
        return phoneArea == null ? "" : phoneArea.replace("+", "").trim();
    }

    private static String codeKey(String phoneArea, String target) {
        return target.contains("@") ? target.toLowerCase() : area(phoneArea) + " " + target;
    }

    /** makes a random six-digit code for a phone (with its area) or an email and prints it */
    public String sendCode(String phoneArea, String target) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(codeKey(phoneArea, target), code);
        System.out.println("[stub server] verification code for " + codeKey(phoneArea, target) + ": " + code);
        return code;
    }

    /** the code last sent to a phone (with its area) or an email, or null */
    public String lastCode(String phoneArea, String target) {
        return codes.get(codeKey(phoneArea, target));
    }

    /** refuses a code that was not sent to the target; a right code is used up */
    public void checkCode(String phoneArea, String target, String code) throws Refusal {
        String key = codeKey(phoneArea, target);
        if (code == null || !code.equals(codes.get(key))) {
            throw new Refusal(1003, "Wrong verification code");
        }
        codes.remove(key);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                status = 404;
                answer.put("code", 404);
                answer.put("message", "No such endpoint: " + path);
            } else {
                Map<String, Object> params = params(exchange);
                Object result;
                synchronized (this) {
                    String accountId = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
                    Store.Account account = accountId == null ? null : store.account(accountId);
                    if (needsLogin.get(path) && account == null) {
                        throw new Refusal(401, "Please log in");
                    }
                    result = endpoint.handle(new Call(params, account));
                }
                answer.put("code", 1);
                answer.put("message", "success");
                answer.put("result", result);
            }
        } catch (Refusal refusal) {
            answer.put("code", refusal.code);
            answer.put("message", refusal.getMessage());
            answer.put("result", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer.put("code", 500);
            answer.put("message", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> params(HttpExchange exchange) throws IOException {
        Map<String, Object> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            Map<String, Object> json = GSON.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
            params.putAll(json);
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("[stub server] listening on http://127.0.0.1:" + port + "/");
    }
}
