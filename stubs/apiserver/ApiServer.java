/*
 * Stand-in for the app's API server (not this project's code): a small working replacement that keeps
 * users, devices and password reset codes in memory. Start it with the README's command.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApiServer {

    /** Users by email. */
    public final Map<String, JsonObject> users = new HashMap<>();
    /** Devices by push token; the device info once it is posted. */
    public final Map<String, JsonObject> devices = new HashMap<>();
    /** The reset code last sent to each email. */
    public final Map<String, String> resetCodes = new HashMap<>();

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            JsonElement body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonElement.class);
            answer = route(exchange.getRequestURI().getPath(), body);
        } catch (RuntimeException e) {
            status = 400;
            answer = message(e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Object route(String path, JsonElement body) {
        switch (path) {
            case "/users": {
                JsonObject user = body.getAsJsonObject();
                String email = field(user, "email");
                field(user, "firstName");
                field(user, "lastName");
                field(user, "password");
                if (users.containsKey(email)) throw new IllegalArgumentException("That email is already registered.");
                users.put(email, user);
                Map<String, String> signIn = new HashMap<>();
                signIn.put("jwt", UUID.randomUUID().toString());
                signIn.put("email", email);
                return signIn;
            }
            case "/push-token":
                devices.putIfAbsent(body.getAsString(), new JsonObject());
                return message("Push token saved.");
            case "/device-info": {
                JsonObject info = body.getAsJsonObject();
                devices.put(field(info, "token"), info);
                return message("Device info saved.");
            }
            case "/password/reset-code": {
                String email = field(body.getAsJsonObject(), "email");
                if (!users.containsKey(email)) throw new IllegalArgumentException("No account uses that email.");
                String code = String.format("%06d", random.nextInt(1_000_000));
                resetCodes.put(email, code);
                System.out.println("Reset code for " + email + ": " + code);
                return message("A reset code was sent to " + email + ".");
            }
            case "/password/reset": {
                JsonObject reset = body.getAsJsonObject();
                String email = field(reset, "email");
                if (!field(reset, "code").equals(resetCodes.get(email))) throw new IllegalArgumentException("That reset code is not valid.");
                users.get(email).addProperty("password", field(reset, "password"));
                resetCodes.remove(email);
                return message("Your password was reset.");
            }
            default:
                throw new IllegalArgumentException("Unknown path " + path);
        }
    }

    private static String field(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            throw new IllegalArgumentException("Missing field " + name + ".");
        }
        return value.getAsString();
    }

    private static Map<String, String> message(String message) {
        return Collections.singletonMap("message", message);
    }
}
