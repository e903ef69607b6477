/*
 * A stand-in for the game's server, which can't be had here: it listens on this machine at
 * Constants.BASE_URL and answers the app's three JSON POST calls ({"app_id", "code"}).
 * insert_code records the code, update_number counts one shake of a recorded code and get_rule
 * gives the rule held for a recorded code; a code never recorded gets status 404.
 * A rule is a paid service: this stand-in holds none (every flag off) until a test's own call to
 * setRule sets one.
 */
package gameserver;

import com.galmeria.xocdiamoi20212022.vina.common.Constants;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GameServer {
    private final Map<String, Integer> shakes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> rules = new ConcurrentHashMap<>();
    private HttpServer server;

    public void start() throws IOException {
        URI base = URI.create(Constants.BASE_URL);
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(URI.create(Constants.INSERT_CODE).getPath(), exchange -> answer(exchange, code -> {
            shakes.putIfAbsent(code, 0);
            return status(200);
        }));
        server.createContext(URI.create(Constants.UPDATE_NUMBER).getPath(), exchange -> answer(exchange,
                code -> status(shakes.computeIfPresent(code, (c, n) -> n + 1) == null ? 404 : 200)));
        server.createContext(URI.create(Constants.GET_RULE).getPath(), exchange -> answer(exchange, code -> {
            if (!shakes.containsKey(code)) {
                return status(404);
            }
            JsonObject reply = status(200);
            reply.add("data", rule(code));
            return reply;
        }));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The shakes counted for a code, or null when the code was never recorded. */
    public Integer shakes(String code) {
        return shakes.get(code);
    }

    /** A test's own call: holds these fields (ObjectXocDia's JSON names) as the code's rule. */
    public void setRule(String code, JsonObject fields) {
        rules.put(code, fields);
    }

    private JsonObject rule(String code) {
        JsonObject rule = new JsonObject();
        for (String flag : new String[]{"bat_con", "bat_cai", "bat_con_code", "bat_cai_code"}) {
            rule.addProperty(flag, false);
        }
        for (String suffix : new String[]{"", "_c"}) {
            rule.addProperty("end_time" + suffix, 0);
            rule.addProperty("positions" + suffix, "");
            rule.addProperty("arr_chan" + suffix, "");
            rule.addProperty("arr_le" + suffix, "");
            rule.addProperty("so_chia" + suffix, 2);
            rule.addProperty("random_number" + suffix, 0);
        }
        JsonObject held = rules.get(code);
        if (held != null) {
            held.entrySet().forEach(field -> rule.add(field.getKey(), field.getValue()));
        }
        return rule;
    }

    private static JsonObject status(int status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }

    private static void answer(HttpExchange exchange, Function<String, JsonObject> call) throws IOException {
        JsonObject reply;
        try (Reader body = new InputStreamReader(exchange.getRequestBody(), UTF_8)) {
            JsonElement code = JsonParser.parseReader(body).getAsJsonObject().get("code");
            reply = code == null ? status(400) : call.apply(code.getAsString());
        } catch (RuntimeException e) {
            reply = status(400);
        }
        byte[] bytes = reply.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
