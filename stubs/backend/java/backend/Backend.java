package backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * A plain stand-in for the servers the app talks to (its vending back end, Asana, the Apps Script
 * sheets, the S3 config files and image hosts), which can't be had here. It is NOT the back end:
 * it only answers each request from a data folder, so that the app's own code can run.
 *
 * Every host the code names is mapped to 127.0.0.1 by stubs/hosts (-Djdk.net.hosts.file, and
 * -Dbackend.hosts for this class: another loopback address lets two runs share a machine); this
 * listens there on 443 (https, with a certificate made at start for every host, trusted through
 * javax.net.ssl.trustStore) and 80 (http). A request is answered by the file
 * DATA/host/path/METHOD.json (a GET's query string is not part of the name), or by an answer a
 * test put first; anything else gets a 404 with a JSON error. Every request is recorded.
 */
public final class Backend {

    /** One request as the app sent it. */
    public static final class Call {
        public final String method, host, path, body;
        public final Headers headers;
        /** Whether the request came over TLS. */
        public final boolean secure;

        Call(String method, String host, String path, Headers headers, String body, boolean secure) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.secure = secure;
        }

        @Override
        public String toString() {
            return method + " " + host + path + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static Backend instance;
    /** MockWebServer logs each request at INFO: the calls are recorded here instead. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private volatile File data;

    private Backend() {
    }

    /** Starts the stand-in once for this JVM on stubs/backend/data, or resets it. */
    public static Backend start() {
        return start(new File(System.getProperty("backend.data", "stubs/backend/data")));
    }

    /** Starts the stand-in once for this JVM, or resets it, answering from the given folder. */
    public static synchronized Backend start(File data) {
        if (instance == null) {
            instance = new Backend();
            try {
                instance.listen();
            } catch (Exception e) {
                instance = null;
                throw new IllegalStateException("the servers' stand-in could not start", e);
            }
        }
        instance.data = data;
        instance.reset();
        return instance;
    }

    private void listen() throws Exception {
        LOG.setLevel(Level.WARNING);
        HeldCertificate.Builder certificate = new HeldCertificate.Builder().commonName("localhost");
        String address = null;
        for (String line : Files.readAllLines(new File(System.getProperty("backend.hosts", "stubs/hosts")).toPath())) {
            if (line.startsWith("127.")) {
                address = line.substring(0, line.indexOf(' '));
                certificate.addSubjectAlternativeName(line.substring(line.indexOf(' ') + 1).trim());
            }
        }
        HeldCertificate held = certificate.build();
        trust(held);
        HandshakeCertificates server = new HandshakeCertificates.Builder().heldCertificate(held).build();
        InetAddress local = InetAddress.getByName(address);
        MockWebServer https = server();
        https.useHttps(server.sslSocketFactory(), false);
        https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        https.start(local, 443);
        server().start(local, 80);
    }

    /** Points the JVM's default trust store at one holding the stand-in's certificate. */
    private static void trust(HeldCertificate held) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("backend", held.certificate());
        File file = File.createTempFile("backend-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private MockWebServer server() {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        return server;
    }

    private MockResponse answer(RecordedRequest request) {
        String host = request.getHeader("Host").replaceFirst(":\\d+$", "");
        String path = request.getPath();
        calls.add(new Call(request.getMethod(), host, path, request.getHeaders(),
                request.getBody().readUtf8(), request.getHandshake() != null));
        String route = host + path.replaceFirst("\\?.*$", "");
        MockResponse given = answers.get(request.getMethod() + " " + route);
        if (given != null) {
            return given;
        }
        File file = new File(new File(data, route), request.getMethod() + ".json");
        try {
            if (file.isFile()) {
                return json(200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            return json(500, "{\"status\":\"error\",\"message\":\"" + e.getMessage() + "\"}");
        }
        return json(404, "{\"status\":\"error\",\"message\":\"no answer for " + request.getMethod() + " " + route + "\"}");
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    /** From now on, METHOD host/path (no query) gets this answer instead of the data folder's. */
    public void answer(String method, String hostAndPath, int code, String body) {
        answers.put(method + " " + hostAndPath, json(code, body));
    }

    /** Forgets the recorded requests and the answers that tests put. */
    public void reset() {
        calls.clear();
        answers.clear();
    }

    /** The requests recorded since the last start or reset. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The last recorded request whose host and path contain the text, or null. */
    public Call last(String hostOrPathPart) {
        List<Call> all = calls();
        for (int i = all.size() - 1; i >= 0; i--) {
            if ((all.get(i).host + all.get(i).path).contains(hostOrPathPart)) {
                return all.get(i);
            }
        }
        return null;
    }
}
