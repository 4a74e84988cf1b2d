package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's own backend service (stubs/, not the real service): a small HTTP/1.1 server on a
 * plain {@link ServerSocket} on 127.0.0.1 at an ephemeral port, started by the tests and the start runner.
 * It is lenient the way real servers often are: the app's HTTP client sends a header whose hidden name
 * decodes to "" (a header line ": "), which the JDK's com.sun.net.httpserver rejects with 400 before any
 * handler runs; this server skips header lines with an empty or missing name. It reads a body by
 * Content-Length or chunked (xUtils and OkHttp stream a body of unknown length chunked), answers with
 * Content-Type, Content-Length and "Connection: close", and closes each connection after its one answer
 * (an accept thread hands connections to daemon worker threads). Main code holds no address:
 * a test points the app at it through the preferences, CHANNEL_ID = {@link #baseUrl()} (the base that
 * HttpRequestHelper and NetworkClient read) and APP_KEY = {@link #configUrl()} (where submitDeviceInfo posts).
 *
 * It answers from records.json beside this file (channels with stream URLs, programmes, schedule, replays
 * with episodes, home sections, the config answer) and strings.json (placeholder language strings), both read
 * from stubs/backend/ under the working directory (the project dir), and keeps in memory the accounts it
 * registers (one current account, its uid minted on first use) and the favourites.
 *
 * The app hides its request names: every form-field and part name decodes to "", so a request reaches the
 * server with at most one value (xUtils drops unnamed fields from a form body but sends a lone field whole;
 * a part map keyed by "" keeps only its last part). The server therefore tells requests apart by path and by
 * that one value, and answers the rest from its records:
 * <ul>
 * <li>POST /376/ … /436/, /116/: the bean that {@code app.counters.ApiService} declares for the path;</li>
 * <li>POST config/ (APP_KEY): ConfigResponse, accepted or not ({@link #setAccepted});</li>
 * <li>POST / with a body (a request without own fields: fetchBase, fetchBaseUrl, fetchEndpoint): the strings file;</li>
 * <li>POST / without a body (every request with own fields): status 200 and the current account, registering
 * one on first use, with its recent and favourite lists (or the followed schedules, {@link #answerFollowedList},
 * or the account check's list, {@link #answerAccountCheck});</li>
 * <li>GET live/*, vod/*: a short HLS playlist; GET /: the strings file.</li>
 * </ul>
 */
public final class Backend {

    private static final Path DIR = Paths.get("stubs", "backend");

    private static ServerSocket server;
    private static Thread acceptor;
    private static ExecutorService workers;
    private static final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    private static int lastPort;
    private static JsonObject records;
    private static String strings;
    private static boolean accepted = true;
    private static boolean followedList;
    private static boolean accountCheck;
    private static JsonObject account;
    private static int accountsRegistered;
    private static final Map<String, Long> favourites = new LinkedHashMap<>();
    private static String detailChannel;
    private static JsonObject invite;
    private static final Map<String, Deque<String>> queued = new HashMap<>();

    private Backend() {
    }

    /** Starts the server once (a second call keeps the running one); after a stop it takes its old port again when free. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            records = JsonParser.parseString(read("records.json")).getAsJsonObject();
            strings = read("strings.json");
            InetAddress local = InetAddress.getByName("127.0.0.1");
            try {
                server = listen(new InetSocketAddress(local, lastPort));
            } catch (BindException e) {
                server = listen(new InetSocketAddress(local, 0));
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start", e);
        }
        lastPort = server.getLocalPort();
        AtomicInteger count = new AtomicInteger();
        workers = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-" + lastPort + "-worker-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        ServerSocket listening = server;
        ExecutorService pool = workers;
        acceptor = new Thread(() -> accept(listening, pool), "backend-" + lastPort + "-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private static ServerSocket listen(InetSocketAddress address) throws IOException {
        ServerSocket socket = new ServerSocket();
        try {
            socket.setReuseAddress(true);
            socket.bind(address, 50);
            return socket;
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    /** Stops the server and forgets what it kept in memory. */
    public static synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
                // closing anyway
            }
            workers.shutdownNow();
            for (Socket s : connections) {
                closeQuietly(s);
            }
            try {
                acceptor.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            server = null;
            acceptor = null;
            workers = null;
        }
        reset();
    }

    /** Forgets the account, favourites and queued answers and goes back to the accepted config. */
    public static synchronized void reset() {
        account = null;
        favourites.clear();
        accepted = true;
        detailChannel = null;
        invite = null;
        followedList = false;
        accountCheck = false;
        queued.clear();
    }

    /** "http://127.0.0.1:PORT/", the value for the CHANNEL_ID preference. */
    public static synchronized String baseUrl() {
        if (server == null) {
            throw new IllegalStateException("backend not started");
        }
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    /** Where the device config is asked for, the value for the APP_KEY preference. */
    public static String configUrl() {
        return baseUrl() + "config/";
    }

    /** Whether the config answer accepts the device (true until a test says otherwise). */
    public static synchronized void setAccepted(boolean value) {
        accepted = value;
    }

    /** Which channel the channel-detail answer (/389/) is for, as its request does not show it (the first one until set). */
    public static synchronized void setDetailChannel(String channelId) {
        if (find("channels", channelId) == null) {
            throw new IllegalArgumentException("no channel " + channelId);
        }
        detailChannel = channelId;
    }

    /** Gives the account an invite code and its expiry (unix seconds), which the account answer then carries. */
    public static synchronized void setInvite(String code, long expire) {
        invite = new JsonObject();
        invite.addProperty("code", code);
        invite.addProperty("expire", String.valueOf(expire));
    }

    /**
     * The app's requests with own fields all reach "/" without a body, so the server cannot tell the followed
     * schedules list (HomeResponse) from the account requests: a test that opens that list says so first, and "/"
     * then answers the records' followed list until a reset.
     */
    public static synchronized void answerFollowedList(boolean value) {
        followedList = value;
    }

    /**
     * The account check after a purchase (the subscription page's refresh, BillingManager's LoginResponse) reaches
     * "/" like the account requests too: a test that runs it says so first, and "/" then answers it until a reset.
     */
    public static synchronized void answerAccountCheck(boolean value) {
        accountCheck = value;
    }

    /** The next POST to this path is answered with this text (status 200) ahead of the records; several wait in turn. */
    public static synchronized void answerNext(String path, String text) {
        queued.computeIfAbsent(path, key -> new ArrayDeque<>()).add(text);
    }

    /** Puts a channel of the records on the favourite list the server hands out. */
    public static synchronized void addFavourite(String channelId) {
        if (find("channels", channelId) == null) {
            throw new IllegalArgumentException("no channel " + channelId);
        }
        favourites.putIfAbsent(channelId, System.currentTimeMillis() / 1000);
    }

    private static String read(String name) throws IOException {
        Path file = DIR.resolve(name).toAbsolutePath();
        if (!Files.isRegularFile(file)) {
            throw new IOException(file + " not found: the backend reads its records relative to the project dir");
        }
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    // ---- HTTP ----

    private static void handle(Exchange exchange) throws IOException {
        try {
            String path = exchange.path;
            byte[] body = exchange.body;
            if ("GET".equals(exchange.method)) {
                if (path.startsWith("/live/") || path.startsWith("/vod/")) {
                    send(exchange, 200, "application/vnd.apple.mpegurl", playlist(path.startsWith("/live/")));
                } else if (path.equals("/")) {
                    send(exchange, 200, "application/json", strings);
                } else {
                    send(exchange, 404, "application/json", fail(404, "not found").toString());
                }
                return;
            }
            String answer;
            synchronized (Backend.class) {
                Deque<String> next = queued.get(path);
                answer = next != null && !next.isEmpty() ? next.poll() : answer(path, body, exchange.header("Content-Type"));
            }
            if (answer == null) {
                send(exchange, 404, "application/json", fail(404, "not found").toString());
            } else {
                send(exchange, 200, "application/json", answer);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", fail(500, String.valueOf(e)).toString());
        }
    }

    private static String answer(String path, byte[] body, String contentType) {
        switch (path) {
            case "/":
                return body.length > 0 ? strings : (followedList ? ok(records.get("followed"))
                        : accountCheck ? ok(accountCheck()) : ok(account())).toString();
            case "/config/":
                return config().toString();
            case "/376/":
                return channelGroups().toString();
            case "/382/":
                return channelFilter().toString();
            case "/381/":
                return ok(channels(true)).toString();
            case "/380/":
                return ok(channelSheet()).toString();
            case "/389/":
                return ok(channelDetail()).toString();
            case "/393/":
            case "/390/":
            case "/395/":
                return home().toString();
            case "/394/":
            case "/432/":
                return ok(schedule(formValue(body, contentType))).toString();
            case "/420/":
                return nflList().toString();
            case "/431/":
                return ok(page()).toString();
            case "/433/":
                return ok(replaySection()).toString();
            case "/406/":
                return ok(replyList()).toString();
            case "/408/":
                return replayDetail().toString();
            case "/397/":
                return ok(playUrl()).toString();
            case "/436/":
                return ok(match()).toString();
            case "/116/":
                return ok(account()).toString();
            default:
                return null;
        }
    }

    private static void send(Exchange exchange, int code, String type, String text) throws IOException {
        exchange.respond(code, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** The value of the first part of a multipart form (the only one a part map keyed by "" keeps), or "". */
    private static String formValue(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return "";
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.UTF_8);
        int start = text.indexOf(boundary);
        int head = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = head < 0 ? -1 : text.indexOf("\r\n" + boundary, head);
        return end < 0 ? "" : text.substring(head + 4, end);
    }

    private static String playlist(boolean live) {
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nsegment0.ts\n"
                + (live ? "" : "#EXT-X-ENDLIST\n");
    }

    // ---- transport: HTTP/1.1 on a plain ServerSocket, one request per connection ----

    private static final int MAX_LINE = 16 * 1024;
    private static final int MAX_HEADERS = 200;
    private static final int MAX_BODY = 16 * 1024 * 1024;

    /** One request as read from the connection, and where its one answer goes (in place of HttpExchange). */
    private static final class Exchange {
        final String method;
        final String path;
        final Map<String, String> headers;
        final byte[] body;
        final OutputStream out;
        boolean answered;

        Exchange(String method, String path, Map<String, String> headers, byte[] body, OutputStream out) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.out = out;
        }

        /** The first value of a header (names in any case), or null. */
        String header(String name) {
            return headers.get(name);
        }

        void respond(int code, String contentType, byte[] bytes) throws IOException {
            if (answered) {
                return;
            }
            answered = true;
            writeResponse(out, code, contentType, bytes, !"HEAD".equals(method));
        }
    }

    /** A request the server cannot read: answered with its status, then the connection is closed. */
    private static final class BadRequest extends IOException {
        private static final long serialVersionUID = 1L;
        final int status;

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static void accept(ServerSocket listening, ExecutorService pool) {
        while (!listening.isClosed()) {
            Socket socket;
            try {
                socket = listening.accept();
            } catch (IOException e) {
                if (listening.isClosed()) {
                    return;
                }
                continue;
            }
            connections.add(socket);
            try {
                pool.execute(() -> serve(socket));
            } catch (RejectedExecutionException e) {
                connections.remove(socket);
                closeQuietly(socket);
            }
        }
    }

    /** Reads one request, answers it and closes the connection. */
    private static void serve(Socket socket) {
        try {
            socket.setSoTimeout(30_000);
            socket.setTcpNoDelay(true);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            Exchange exchange;
            try {
                exchange = readRequest(in, out);
            } catch (BadRequest e) {
                writeResponse(out, e.status, "application/json; charset=utf-8",
                        fail(e.status, e.getMessage()).toString().getBytes(StandardCharsets.UTF_8), true);
                return;
            }
            if (exchange == null) {
                return; // the client closed without sending a request
            }
            handle(exchange);
            if (!exchange.answered) {
                send(exchange, 500, "application/json", fail(500, "no answer").toString());
            }
        } catch (IOException | RuntimeException e) {
            // the connection broke or the server is stopping: nothing left to answer
        } finally {
            try {
                socket.shutdownOutput();
            } catch (IOException ignored) {
                // already closed
            }
            closeQuietly(socket);
            connections.remove(socket);
        }
    }

    /** Parses request line, headers and body; null when the connection ends before a request line. */
    private static Exchange readRequest(InputStream in, OutputStream out) throws IOException {
        String line;
        do { // a client may send empty lines before the request line
            line = readLine(in);
            if (line == null) {
                return null;
            }
        } while (line.isEmpty());
        String[] parts = line.trim().split("\\s+");
        if (parts.length < 2 || parts.length > 3 || (parts.length == 3 && !parts[2].startsWith("HTTP/"))) {
            throw new BadRequest(400, "bad request line");
        }
        String method = parts[0];
        String path;
        try {
            path = new URI(parts[1]).getPath();
        } catch (URISyntaxException e) {
            throw new BadRequest(400, "bad request target");
        }
        if (path == null || path.isEmpty()) {
            path = "/";
        }

        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String last = null;
        for (int count = 0; ; count++) {
            line = readLine(in);
            if (line == null) {
                throw new EOFException("connection closed in the headers");
            }
            if (line.isEmpty()) {
                break;
            }
            if (count >= MAX_HEADERS) {
                throw new BadRequest(431, "too many headers");
            }
            if (line.charAt(0) == ' ' || line.charAt(0) == '\t') { // obsolete folding: continues the last header
                if (last != null) {
                    headers.put(last, headers.get(last) + " " + line.trim());
                }
                continue;
            }
            int colon = line.indexOf(':');
            String name = colon < 0 ? "" : line.substring(0, colon).trim();
            if (name.isEmpty()) { // lenient: a line without a name (": ", as the app sends) is skipped
                last = null;
                continue;
            }
            String value = line.substring(colon + 1).trim();
            if (headers.containsKey(name)) {
                last = null; // the first value counts, as getFirst did
            } else {
                headers.put(name, value);
                last = name;
            }
        }

        String encoding = headers.get("Transfer-Encoding");
        boolean chunked = encoding != null && encoding.toLowerCase(Locale.ROOT).contains("chunked");
        String length = headers.get("Content-Length");
        long size = 0;
        if (!chunked && length != null) {
            try {
                size = Long.parseLong(length.trim());
            } catch (NumberFormatException e) {
                throw new BadRequest(400, "bad content length");
            }
            if (size < 0) {
                throw new BadRequest(400, "bad content length");
            }
            if (size > MAX_BODY) {
                throw new BadRequest(413, "body too large");
            }
        }
        String expect = headers.get("Expect");
        if (expect != null && expect.equalsIgnoreCase("100-continue") && (chunked || size > 0)) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        byte[] body = chunked ? readChunked(in) : readFully(in, (int) size);
        return new Exchange(method, path, headers, body, out);
    }

    /** One line up to LF (a CR before it dropped), in ISO-8859-1; null at the end of the stream before any byte. */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int b; (b = in.read()) != -1; ) {
            if (b == '\n') {
                int end = line.length();
                if (end > 0 && line.charAt(end - 1) == '\r') {
                    line.setLength(end - 1);
                }
                return line.toString();
            }
            if (line.length() >= MAX_LINE) {
                throw new BadRequest(431, "line too long");
            }
            line.append((char) b);
        }
        if (line.length() == 0) {
            return null;
        }
        throw new EOFException("connection closed in a line");
    }

    private static byte[] readFully(InputStream in, int size) throws IOException {
        byte[] bytes = new byte[size];
        for (int done = 0; done < size; ) {
            int n = in.read(bytes, done, size - done);
            if (n < 0) {
                throw new EOFException("connection closed in the body");
            }
            done += n;
        }
        return bytes;
    }

    /** A chunked body: hex sizes (extensions after ';' ignored), the data, a last chunk of 0 and optional trailers. */
    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            String line = readLine(in);
            if (line == null) {
                throw new EOFException("connection closed in a chunked body");
            }
            int semicolon = line.indexOf(';');
            String hex = (semicolon < 0 ? line : line.substring(0, semicolon)).trim();
            int size;
            try {
                size = Integer.parseInt(hex, 16);
            } catch (NumberFormatException e) {
                throw new BadRequest(400, "bad chunk size");
            }
            if (size < 0 || body.size() + (long) size > MAX_BODY) {
                throw new BadRequest(413, "body too large");
            }
            if (size == 0) {
                break;
            }
            body.write(readFully(in, size));
            String end = readLine(in);
            if (end == null || !end.isEmpty()) {
                throw new BadRequest(400, "bad chunk end");
            }
        }
        for (String trailer; (trailer = readLine(in)) != null && !trailer.isEmpty(); ) {
            // trailers are not used
        }
        return body.toByteArray();
    }

    private static void writeResponse(OutputStream out, int code, String contentType, byte[] bytes, boolean withBody)
            throws IOException {
        String head = "HTTP/1.1 " + code + " " + reason(code) + "\r\n"
                + "Content-Type: " + contentType + "\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n"
                + "\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (withBody) {
            out.write(bytes);
        }
        out.flush();
    }

    private static String reason(int code) {
        switch (code) {
            case 100:
                return "Continue";
            case 200:
                return "OK";
            case 400:
                return "Bad Request";
            case 404:
                return "Not Found";
            case 413:
                return "Payload Too Large";
            case 431:
                return "Request Header Fields Too Large";
            case 500:
                return "Internal Server Error";
            default:
                return "Status";
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    // ---- answers ----

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** ConfigResponse: tab1 accepts the device or not; the other tabs grant nothing. */
    private static JsonObject config() {
        JsonObject conf = records.getAsJsonObject("config");
        String off = conf.get("off").getAsString();
        JsonObject answer = conf.getAsJsonObject(accepted ? "accepted" : "unaccepted");
        JsonObject meta = new JsonObject();
        meta.add("resolution", answer.get("resolution"));
        meta.add("sword", answer.get("sword"));
        JsonArray metas = new JsonArray();
        metas.add(meta);
        JsonObject tab1 = new JsonObject();
        tab1.add("msg", answer.get("msg"));
        tab1.add("data", metas);
        JsonObject data = new JsonObject();
        data.add("prize_video_time", conf.get("prize_video_time"));
        data.add("search_union", conf.get("search_union"));
        data.add("tab1", tab1);
        for (String tab : new String[]{"tab4", "tab5", "tab7"}) {
            JsonObject t = new JsonObject();
            t.addProperty("resolution", off);
            data.add(tab, t);
        }
        JsonObject tab9 = new JsonObject();
        tab9.addProperty("resolution", off);
        tab9.addProperty("resolution_tmp", off);
        tab9.addProperty("resolution_tmp_tt", off);
        data.add("tab9", tab9);
        return ok(data);
    }

    /** The current account (registered on first use, a new uid after each reset) with its recent and favourite lists. */
    private static JsonObject account() {
        if (account == null) {
            accountsRegistered++;
            account = new JsonObject();
            account.addProperty("uid", "u" + accountsRegistered);
            account.addProperty("user_name", "user" + accountsRegistered);
            account.addProperty("email", "");
            account.addProperty("phone", "");
            account.addProperty("user_gender", "");
            account.addProperty("user_birth", "");
            account.addProperty("msync", "1");
        }
        JsonObject data = account.deepCopy();
        data.add("recent_list", new JsonArray());
        JsonArray favs = new JsonArray();
        for (String id : favourites.keySet()) {
            JsonObject fav = channel(find("channels", id), false);
            fav.addProperty("uptime", favourites.get(id));
            fav.addProperty("i_type", "0"); // a channel, the item type the app writes for channels
            favs.add(fav);
        }
        data.add("fav_list", favs);
        if (invite != null) {
            invite.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        }
        return data;
    }

    /** LoginResponse: the account's record in a list; it grants no trial, keeps the session and carries no plan of its own. */
    private static JsonArray accountCheck() {
        JsonObject record = new JsonObject();
        record.add("uid", account().get("uid"));
        record.add("mail", account().get("email"));
        JsonArray list = new JsonArray();
        list.add(record);
        return list;
    }

    /** ChannelListResponse2: the channel groups with their channels, and search keywords. */
    private static JsonObject channelGroups() {
        JsonArray groups = new JsonArray();
        for (JsonElement g : records.getAsJsonArray("groups")) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement c : records.getAsJsonArray("channels")) {
                if (str(c, "group").equals(str(group, "id"))) {
                    items.add(channel(c.getAsJsonObject(), false));
                }
            }
            group.add("iptv_info", items);
            groups.add(group);
        }
        JsonObject answer = ok(groups);
        answer.add("kws", records.get("keywords"));
        return answer;
    }

    /** ChannelFilterResponse: filters by group and by country, and the channels with their programmes. */
    private static JsonObject channelFilter() {
        JsonArray byGroup = new JsonArray();
        for (JsonElement g : records.getAsJsonArray("groups")) {
            byGroup.add(filter(str(g, "id"), str(g, "name")));
        }
        JsonArray byCountry = new JsonArray();
        List<String> countries = new ArrayList<>();
        for (JsonElement c : records.getAsJsonArray("channels")) {
            if (!countries.contains(str(c, "country"))) {
                countries.add(str(c, "country"));
                byCountry.add(filter(str(c, "country"), str(c, "country")));
            }
        }
        JsonObject filters = new JsonObject();
        filters.add("g1", byGroup);
        filters.add("g2", byCountry);
        filters.add("g3", new JsonArray());
        JsonObject answer = ok(channels(true));
        answer.add("filter", filters);
        return answer;
    }

    private static JsonObject filter(String id, String name) {
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("code", id);
        f.addProperty("name", name);
        f.addProperty("status", 1);
        return f;
    }

    /** ChannelResponse2: one sheet of channels, what is on now, and the replays. */
    private static JsonArray channelSheet() {
        JsonObject sheet = new JsonObject();
        JsonArray channels = channels(true);
        JsonArray live = new JsonArray();
        for (JsonElement c : records.getAsJsonArray("channels")) {
            JsonObject now = current(str(c, "id"));
            if (now != null) {
                now.addProperty("id", str(c, "id"));
                now.addProperty("s1", str(c, "s1"));
                live.add(now);
            }
        }
        sheet.addProperty("name", "Channels");
        sheet.addProperty("type", "1");
        sheet.addProperty("len", channels.size());
        sheet.add("iptv_list", channels);
        sheet.add("live_list", live);
        sheet.add("replay_list", replays());
        JsonArray data = new JsonArray();
        data.add(sheet);
        return data;
    }

    /**
     * MatchDetailResponse: the request does not show which channel, so the one a test set, else the first of the records;
     * with the channel's chat-room type k3 ("1" subscribers only, "2" everyone, none: no room).
     */
    private static JsonObject channelDetail() {
        JsonObject c = detailChannel == null ? records.getAsJsonArray("channels").get(0).getAsJsonObject()
                : find("channels", detailChannel);
        JsonObject detail = channel(c, true);
        JsonObject now = current(str(c, "id"));
        if (now != null) {
            detail.add("current_pro", now);
        }
        detail.addProperty("ptype", "1");
        detail.add("k3", c.get("k3"));
        return detail;
    }

    /** HomeResponse2: the home tabs and sections, each section filled from the records it names. */
    private static JsonObject home() {
        JsonObject home = records.getAsJsonObject("home");
        JsonArray sections = new JsonArray();
        for (JsonElement s : home.getAsJsonArray("sections")) {
            JsonObject section = s.getAsJsonObject().deepCopy();
            String items = section.remove("items").getAsString();
            switch (items) {
                case "programmes":
                    section.add("program_list", programmesOnNow());
                    break;
                case "schedule":
                    section.add("schedule", matches(null));
                    break;
                case "channels":
                    section.add("channel", channels(false));
                    break;
                case "replays":
                    section.add("reply", replays());
                    break;
                case "demand":
                    section.add("demand", matches(null));
                    break;
                default:
                    break;
            }
            sections.add(section);
        }
        JsonObject answer = ok(sections);
        answer.add("tab", home.get("tabs"));
        answer.add("kws", records.get("keywords"));
        return answer;
    }

    /** ScheduleResponse: the schedule tabs, the days that have matches (the epoch second each UTC day starts, as the app parses them), and the matches of the tab asked for (or all). */
    private static JsonObject schedule(String tabId) {
        JsonObject tab = find("schedule_tabs", tabId);
        JsonObject se = new JsonObject();
        se.addProperty("id", tab == null ? "" : str(tab, "id"));
        se.addProperty("title", tab == null ? "" : str(tab, "title"));
        se.add("list", matches(tab == null ? null : tabId));
        se.addProperty("pnum", 1);
        JsonArray days = new JsonArray();
        for (JsonElement m : matches(null)) {
            String day = String.valueOf(m.getAsJsonObject().get("start").getAsLong() / 86400 * 86400);
            if (!days.contains(new JsonPrimitive(day))) {
                days.add(day);
            }
        }
        JsonObject data = new JsonObject();
        data.add("se", se);
        data.add("conf", records.get("schedule_tabs"));
        data.add("days", days);
        return data;
    }

    /** NflListResponse: the matches, on each of two pages (the request does not show which page is asked for). */
    private static JsonObject nflList() {
        JsonObject answer = ok(matches(null));
        answer.addProperty("pnum", 2);
        return answer;
    }

    /** PageResponse2: a replay row (a replay category, type 9, its id in seeall_value) and the matches on demand. */
    private static JsonObject page() {
        JsonObject row = replaySection();
        row.addProperty("type", 9);
        row.addProperty("seeall_value", "r1");
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject demand = new JsonObject();
        demand.addProperty("pnum", 1);
        demand.add("demand", matches(null));
        JsonObject data = new JsonObject();
        data.add("rdata", rows);
        data.add("ddata", demand);
        return data;
    }

    /** HomeSectionResponse data: the replays as one section, filtered by the schedule tabs they belong to. */
    private static JsonObject replaySection() {
        JsonObject section = new JsonObject();
        section.addProperty("type", 6);
        section.addProperty("m_type", "0");
        section.addProperty("name", "Replays");
        section.addProperty("nxt", 0);
        section.addProperty("se1", "");
        section.addProperty("seeall", "");
        section.addProperty("seeall_value", "");
        JsonArray filters = new JsonArray();
        for (JsonElement t : records.getAsJsonArray("schedule_tabs")) {
            JsonObject f = new JsonObject();
            f.add("id", t.getAsJsonObject().get("id"));
            f.add("name", t.getAsJsonObject().get("title"));
            filters.add(f);
        }
        section.add("filter", filters);
        section.add("reply", replays());
        return section;
    }

    /** ReplyResponse data: the replays. */
    private static JsonObject replyList() {
        JsonObject data = new JsonObject();
        data.add("reply", replays());
        return data;
    }

    /** ReplayResponse: the request does not show which replay, so the first one, with its episodes; no last-played ids. */
    private static JsonObject replayDetail() {
        JsonObject r = records.getAsJsonArray("replays").get(0).getAsJsonObject();
        JsonObject part = new JsonObject();
        part.addProperty("type", 1);
        part.add("name", r.get("title"));
        part.addProperty("seeall_value", "");
        part.add("ep_list", episodes(r));
        JsonArray data = new JsonArray();
        data.add(part);
        JsonObject answer = ok(data);
        answer.add("vdetail", replay(r));
        answer.add("lrd", new JsonArray());
        return answer;
    }

    /** Play URL answer: the request does not show which episode, so the first episode's stream. */
    private static JsonObject playUrl() {
        JsonObject episode = records.getAsJsonArray("replays").get(0).getAsJsonObject()
                .getAsJsonArray("episodes").get(0).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.add("id", episode.get("id"));
        data.addProperty("link", url(str(episode, "stream")));
        return data;
    }

    /** MatchResponse data: the match on now (or the next one). */
    private static JsonObject match() {
        JsonArray all = matches(null);
        long now = System.currentTimeMillis() / 1000;
        JsonObject pick = null;
        for (JsonElement m : all) {
            if (m.getAsJsonObject().get("end").getAsLong() > now) {
                pick = m.getAsJsonObject();
                break;
            }
        }
        JsonObject game = new JsonObject();
        if (pick != null) {
            for (String key : new String[]{"start", "end", "team1", "team2"}) {
                game.add(key, pick.get(key));
            }
            game.addProperty("vote_total", "0");
            game.addProperty("vote1", "0");
            game.addProperty("vote2", "0");
        }
        return game;
    }

    // ---- records to beans ----

    private static JsonArray channels(boolean withProgrammes) {
        JsonArray list = new JsonArray();
        for (JsonElement c : records.getAsJsonArray("channels")) {
            list.add(channel(c.getAsJsonObject(), withProgrammes));
        }
        return list;
    }

    /** One channel in the fields the channel beans read (desc and description both, as they differ). */
    private static JsonObject channel(JsonObject c, boolean withProgrammes) {
        JsonObject ch = new JsonObject();
        for (String key : new String[]{"id", "title", "tvg_id", "country", "s1"}) {
            ch.add(key, c.get(key));
        }
        ch.add("desc", c.get("desc"));
        ch.add("description", c.get("desc"));
        ch.addProperty("m3u8", url(str(c, "stream")));
        ch.addProperty("order", "0");
        JsonObject now = current(str(c, "id"));
        if (now != null) {
            ch.add("current", now);
        }
        if (withProgrammes) {
            ch.add("list", programmes(str(c, "id")));
        }
        return ch;
    }

    private static JsonArray programmes(String channelId) {
        JsonArray list = new JsonArray();
        for (JsonElement p : records.getAsJsonArray("programmes")) {
            if (str(p, "channel").equals(channelId)) {
                list.add(programme(p.getAsJsonObject()));
            }
        }
        return list;
    }

    private static JsonObject programme(JsonObject p) {
        JsonObject pro = new JsonObject();
        for (String key : new String[]{"id", "name", "title", "description", "genre"}) {
            pro.add(key, p.get(key));
        }
        pro.addProperty("sport", p.has("sport") ? str(p, "sport") : "");
        pro.addProperty("channelType", "");
        pro.addProperty("eps_name", "");
        pro.addProperty("iptv", str(p, "channel"));
        long start = at(p.get("from").getAsInt());
        pro.addProperty("start", start);
        pro.addProperty("end", at(p.get("to").getAsInt()));
        pro.addProperty("date", date(start));
        return pro;
    }

    private static JsonObject current(String channelId) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement p : programmes(channelId)) {
            JsonObject pro = p.getAsJsonObject();
            if (pro.get("start").getAsLong() <= now && now < pro.get("end").getAsLong()) {
                return pro;
            }
        }
        return null;
    }

    private static JsonArray programmesOnNow() {
        JsonArray list = new JsonArray();
        for (JsonElement c : records.getAsJsonArray("channels")) {
            JsonObject now = current(str(c, "id"));
            if (now != null) {
                list.add(now);
            }
        }
        return list;
    }

    /** The matches of one schedule tab (all when tabId is null), in the fields of the schedule and on-demand beans. */
    private static JsonArray matches(String tabId) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonElement s : records.getAsJsonArray("schedule")) {
            JsonObject m = s.getAsJsonObject();
            if (tabId != null && !str(m, "tab").equals(tabId)) {
                continue;
            }
            JsonObject match = new JsonObject();
            for (String key : new String[]{"id", "title", "name", "team1", "team2", "area1", "area2", "c_type", "s_type", "ptype"}) {
                match.add(key, m.get(key));
            }
            long start = at(m.get("from").getAsInt());
            long end = at(m.get("to").getAsInt());
            match.addProperty("start", start);
            match.addProperty("end", end);
            match.addProperty("live", start <= now && now < end ? "1" : "0");
            match.addProperty("s1", "0");
            match.add("iptv", m.get("channel"));
            list.add(match);
        }
        return list;
    }

    private static JsonArray replays() {
        JsonArray list = new JsonArray();
        for (JsonElement r : records.getAsJsonArray("replays")) {
            list.add(replay(r.getAsJsonObject()));
        }
        return list;
    }

    private static JsonObject replay(JsonObject r) {
        JsonObject rep = new JsonObject();
        for (String key : new String[]{"id", "title", "i_type", "ss_id", "rd"}) {
            rep.add(key, r.get(key));
        }
        rep.addProperty("vp", r.getAsJsonArray("episodes").size());
        rep.addProperty("new", 0);
        return rep;
    }

    private static JsonArray episodes(JsonObject r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("episodes")) {
            JsonObject ep = e.getAsJsonObject().deepCopy();
            ep.addProperty("stream", url(str(ep, "stream")));
            ep.add("title", ep.get("ep_name"));
            list.add(ep);
        }
        return list;
    }

    // ---- helpers ----

    private static JsonObject find(String table, String id) {
        for (JsonElement e : records.getAsJsonArray(table)) {
            if (str(e, "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** Epoch seconds of a record time, given in minutes from the start of the current hour. */
    private static long at(int minutes) {
        long hour = System.currentTimeMillis() / 1000 / 3600 * 3600;
        return hour + minutes * 60L;
    }

    private static String date(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000));
    }

    private static String url(String relative) {
        return "http://127.0.0.1:" + server.getLocalPort() + "/" + relative;
    }
}
