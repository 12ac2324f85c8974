/*
 * Stand-in for the SalesEyes company server and for Daum's address search, which can't be had
 * here. One small server on the JDK's HttpServer: it loads seed.json, keeps its state in memory
 * and answers the app's requests from that data (logins checked, lists filtered, checks changing
 * flags, addresses looked up).
 *
 * Run alone: mvn test-compile exec:java -Dexec.classpathScope=test
 *            -Dexec.mainClass=backend.BackendServer [-Dexec.args=PORT]
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BackendServer {
    private final HttpServer server;
    private final JsonObject data;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server with fresh seed data; port 0 takes a free one.
     */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SalesEyes backend stand-in at " + backend.url()
                + " (app: -Dsaleseyes.server=" + backend.url() + " -Dsaleseyes.map=" + backend.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JsonObject answer;
        try {
            synchronized (data) {
                if (path.equals("/local/geo/addr2coord")) {
                    answer = addressSearch(exchange.getRequestURI().getRawQuery());
                    status = answer.has("errorType") ? 400 : 200;
                } else {
                    answer = answer(path, JsonParser.parseString(readBody(exchange)));
                }
            }
        } catch (RuntimeException e) {
            // A body that isn't the expected JSON is a bad request.
            answer = fail("1");
        }
        if (answer == null) {
            send(exchange, 404, "text/html", "<html><body><h1>HTTP Status 404 - " + path + "</h1></body></html>");
        } else {
            send(exchange, status, "application/json", answer.toString());
        }
    }

    private JsonObject answer(String path, JsonElement body) {
        switch (path) {
            case "/login/select":
                return login(body.getAsJsonObject());
            case "/client/delivery":
            case "/client/move":
            case "/client/pickup":
                return list(rows("clientUsers", "clientSeq", seq(body.getAsJsonObject().get("clientSeq")), this::clientUser));
            case "/delivery/selectForward":
                return list(forwards(body.getAsJsonObject(), null));
            case "/delivery/selectBarcode":
                JsonObject item = body.getAsJsonObject();
                return list(forwards(item, string(item.getAsJsonObject("productInfo").get("productBarcode"))));
            case "/delivery/selectClientList":
                return list(rows("clients", null, null, this::copy));
            case "/delivery/selectMove":
                return list(sortByForwardClient(rows("moves", "userId", userId(body.getAsJsonObject()), this::move)));
            case "/delivery/selectRecall":
                List<JsonObject> recalls = new ArrayList<>();
                for (JsonObject recall : rows("recalls", "userId", userId(body.getAsJsonObject()), this::recall)) {
                    if (string(recall.get("recallFlag")).equals("0")) {
                        recalls.add(recall);
                    }
                }
                return list(sortByForwardClient(recalls));
            case "/delivery/insertForwardCheck":
                return check(body.getAsJsonArray(), "forwards", "forwardSeq", "forwardFlag", "1");
            case "/delivery/insertMoveCheck":
                return check(single(body), "moves", "moveSeq", "moveFlag", "1");
            case "/delivery/updateMoveCheck":
                return check(single(body), "moves", "moveSeq", "moveFlag", "3");
            case "/delivery/insertRecallCheck":
                return check(body.getAsJsonArray(), "recalls", "recallSeq", "recallFlag", "1");
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject sent) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (string(user.get("userId")).equals(string(sent.get("userId")))
                    && string(user.get("userPw")).equals(string(sent.get("userPw")))) {
                for (String key : new String[]{"userGcm", "userMobile"}) {
                    if (sent.has(key)) {
                        user.add(key, sent.get(key));
                    }
                }
                JsonObject answer = copy(user);
                answer.remove("userPw");
                answer.addProperty("result", "success");
                return answer;
            }
        }
        return fail("0");
    }

    /**
     * Forwards with the sent forwardFlag: to deliver ("0") only the sending user's; with a barcode
     * only that product's, at every client; else with a client only that client's.
     */
    private List<JsonObject> forwards(JsonObject sent, String barcode) {
        String flag = string(sent.get("forwardFlag"));
        String user = userId(sent);
        Long client = sent.has("clientInfo") && barcode == null ? seq(sent.getAsJsonObject("clientInfo").get("clientSeq")) : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject forward : rows("forwards", "forwardFlag", flag, this::forward)) {
            boolean keep = (!flag.equals("0") || user.equals(string(forward.getAsJsonObject("userInfo").get("userId"))))
                    && (client == null || client.equals(seq(forward.getAsJsonObject("clientInfo").get("clientSeq"))))
                    && (barcode == null || barcode.equals(string(forward.getAsJsonObject("productInfo").get("productBarcode"))));
            if (keep) {
                found.add(forward);
            }
        }
        found.sort(Comparator.comparing(forward -> seq(forward.getAsJsonObject("clientInfo").get("clientSeq"))));
        return found;
    }

    private JsonObject check(JsonArray checks, String table, String seqKey, String flagKey, String flag) {
        if (checks.size() == 0) {
            return fail("1");
        }
        for (JsonElement check : checks) {
            JsonObject row = find(table, seqKey, seq(check.getAsJsonObject().get(seqKey)));
            if (row == null) {
                return fail("1");
            }
            row.addProperty(flagKey, flag);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        return answer;
    }

    private JsonObject addressSearch(String rawQuery) {
        String query = null;
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith("q=")) {
                query = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
            }
        }
        if (query == null || query.isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("errorType", "MissingParameter");
            error.addProperty("message", "q is required");
            return error;
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("clients")) {
            JsonObject client = element.getAsJsonObject();
            if (query.startsWith(string(client.get("clientAddress")))) {
                JsonObject place = new JsonObject();
                place.add("title", client.get("clientAddress"));
                place.add("lat", client.get("lat"));
                place.add("lng", client.get("lng"));
                items.add(place);
            }
        }
        JsonObject channel = new JsonObject();
        channel.addProperty("result", String.valueOf(items.size()));
        channel.add("item", items);
        JsonObject answer = new JsonObject();
        answer.add("channel", channel);
        return answer;
    }

    // Whole items, as the app's beans read them.

    private JsonObject forward(JsonObject row) {
        JsonObject product = find("products", "productSeq", seq(row.get("productSeq")));
        JsonObject receive = new JsonObject();
        receive.add("identifyCode", row.get("identifyCode"));
        receive.add("receiveExpirationDate", row.get("receiveExpirationDate"));
        JsonObject forward = copy(row);
        forward.add("clientInfo", copy(find("clients", "clientSeq", seq(row.get("clientSeq")))));
        forward.add("productInfo", copy(product));
        forward.add("productReceive", receive);
        forward.add("userInfo", user(row));
        return forward;
    }

    private JsonObject move(JsonObject row) {
        JsonObject forward = forward(find("forwards", "forwardSeq", seq(row.get("forwardSeq"))));
        JsonObject move = copy(row);
        move.add("productForward", forward);
        move.add("clientInfo", copy(find("clients", "clientSeq", seq(row.get("clientSeq")))));
        move.add("productInfo", forward.get("productInfo"));
        move.add("userInfo", user(row));
        return move;
    }

    private JsonObject recall(JsonObject row) {
        JsonObject forward = forward(find("forwards", "forwardSeq", seq(row.get("forwardSeq"))));
        JsonObject recall = copy(row);
        recall.add("productForward", forward);
        recall.add("productInfo", forward.get("productInfo"));
        recall.add("userInfo", user(row));
        return recall;
    }

    private JsonObject clientUser(JsonObject row) {
        JsonObject clientUser = copy(row);
        clientUser.add("clientInfo", copy(find("clients", "clientSeq", seq(row.get("clientSeq")))));
        return clientUser;
    }

    private JsonObject user(JsonObject row) {
        JsonObject user = copy(find("users", "userId", string(row.get("userId"))));
        user.remove("userPw");
        return user;
    }

    // Table helpers.

    private interface Expand {
        JsonObject apply(JsonObject row);
    }

    /**
     * The rows of a table whose key equals the value (all rows for a null key), expanded.
     */
    private List<JsonObject> rows(String table, String key, Object value, Expand expand) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(table)) {
            JsonObject row = element.getAsJsonObject();
            if (key == null || value != null && value.equals(key.endsWith("Seq") ? seq(row.get(key)) : string(row.get(key)))) {
                rows.add(expand.apply(row));
            }
        }
        return rows;
    }

    private JsonObject find(String table, String key, Object value) {
        List<JsonObject> rows = rows(table, key, value, row -> row);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<JsonObject> sortByForwardClient(List<JsonObject> items) {
        items.sort(Comparator.comparing(item ->
                seq(item.getAsJsonObject("productForward").getAsJsonObject("clientInfo").get("clientSeq"))));
        return items;
    }

    private JsonObject list(List<JsonObject> items) {
        if (items.isEmpty()) {
            return fail("0");
        }
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.add("arrayResultList", array);
        return answer;
    }

    private static JsonObject fail(String failCode) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "fail");
        answer.addProperty("failCode", failCode);
        return answer;
    }

    private JsonObject copy(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("lat");
        copy.remove("lng");
        return copy;
    }

    private static JsonArray single(JsonElement body) {
        JsonArray array = new JsonArray();
        array.add(body);
        return array;
    }

    private static String userId(JsonObject sent) {
        return sent.has("userInfo") ? string(sent.getAsJsonObject("userInfo").get("userId")) : "";
    }

    private static String string(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static Long seq(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsLong();
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(bytes);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
