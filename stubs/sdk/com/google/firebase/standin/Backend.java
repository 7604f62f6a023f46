// Stand-in helper for the Firebase stand-ins (no registry serves those SDKs here): their data lives in the stub
// server (stubs/server/Firebase.java), found through the same setting as the app's other backends, the system
// property cyratia.backend; unset, every call fails as with no network. Listeners are refreshed on one thread
// whenever the server's Firebase data changes (a long poll of /firebase/changes) and hear of it on the main thread.
package com.google.firebase.standin;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.Timestamp;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class Backend {
    /** What the server answered with when it refused a call. */
    public static final class Refused extends IOException {
        public final int status;
        public final String code;

        Refused(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** Runs the stand-ins' calls and listener refreshes off the caller's thread. */
    public static final ExecutorService CALLS = Executors.newCachedThreadPool(daemon("firebase-call"));
    private static final ExecutorService REFRESH = Executors.newSingleThreadExecutor(daemon("firebase-refresh"));
    private static final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    private static Thread poller;
    /** The signed-in user's token (FirebaseAuth), sent with calls to functions. */
    public static volatile String idToken;

    private Backend() {
    }

    private static java.util.concurrent.ThreadFactory daemon(final String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    /** The server's Firebase address, or null when no backend is set. */
    public static String base() {
        String backend = System.getProperty("cyratia.backend");
        if (backend == null || backend.trim().isEmpty()) return null;
        return backend.trim().replaceAll("/+$", "") + "/firebase/";
    }

    /** path with each segment URL-encoded. */
    public static String encode(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            try { out.append(URLEncoder.encode(part, "UTF-8").replace("+", "%20")); } catch (IOException e) { throw new IllegalStateException(e); }
        }
        return out.toString();
    }

    /** A JSON call: body (a stored value, or null) in, the decoded answer out (null for an empty one). */
    public static Object call(String method, String path, Object body) throws IOException {
        byte[] out = body == null ? null : toJson(body).getBytes(StandardCharsets.UTF_8);
        byte[] in = raw(method, path, out, "application/json");
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return null;
        try {
            return fromJson(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new IOException("Not JSON: " + text, e);
        }
    }

    /** A call with raw bytes both ways; a refusal throws Refused. */
    public static byte[] raw(String method, String path, byte[] body, String contentType) throws IOException {
        String base = base();
        if (base == null) throw new IOException("No Firebase backend here (cyratia.backend is not set)");
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(10_000);
        c.setReadTimeout(30_000);
        if (idToken != null) c.setRequestProperty("Authorization", "Bearer " + idToken);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream os = c.getOutputStream()) { os.write(body); }
        }
        int status = c.getResponseCode();
        InputStream is = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (is != null) {
            try (InputStream s = is) {
                byte[] buf = new byte[8192];
                for (int n; (n = s.read(buf)) > 0; ) bytes.write(buf, 0, n);
            }
        }
        if (status >= 400) {
            String code = "UNKNOWN", message = "HTTP " + status;
            try {
                JSONObject error = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getJSONObject("error");
                code = error.optString("status", code);
                message = error.optString("message", message);
            } catch (JSONException ignored) {
            }
            throw new Refused(status, code, message);
        }
        return bytes.toByteArray();
    }

    /** Runs r on the main thread, where the SDKs deliver their events. */
    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Has refresh run now (off the caller's thread) and again after each change of the server's data. */
    public static synchronized void watch(Runnable refresh) {
        watchers.add(refresh);
        REFRESH.execute(refresh);
        if (poller == null) {
            poller = daemon("firebase-changes").newThread(Backend::poll);
            poller.start();
        }
    }

    public static void unwatch(Runnable refresh) {
        watchers.remove(refresh);
    }

    private static void poll() {
        long since = -1;
        while (true) {
            try {
                Object answer = call("GET", "changes?since=" + since, null);
                long version = ((Number) ((Map<?, ?>) answer).get("version")).longValue();
                if (version != since) {
                    since = version;
                    REFRESH.execute(() -> {
                        for (Runnable w : watchers) w.run();
                    });
                }
            } catch (Exception e) {
                try { Thread.sleep(1000); } catch (InterruptedException ie) { return; }
            }
        }
    }

    // ---------------------------------------------------------------- JSON <-> stored values

    /** Stored value (Map/List/String/Number/Boolean/Timestamp) as JSON text. */
    public static String toJson(Object value) {
        Object json = wrap(value);
        return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    }

    private static Object wrap(Object value) {
        if (value == null) return JSONObject.NULL;
        if (value instanceof Timestamp) {
            JSONObject t = new JSONObject();
            try {
                t.put("_seconds", ((Timestamp) value).getSeconds());
                t.put("_nanoseconds", ((Timestamp) value).getNanoseconds());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return t;
        }
        if (value instanceof Map) {
            JSONObject o = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                try { o.put(String.valueOf(e.getKey()), wrap(e.getValue())); } catch (JSONException ex) { throw new IllegalArgumentException(ex); }
            }
            return o;
        }
        if (value instanceof java.util.Collection) {
            JSONArray a = new JSONArray();
            for (Object o : (java.util.Collection<?>) value) a.put(wrap(o));
            return a;
        }
        return value;
    }

    /** JSON value as a stored value: maps, lists, String, Long, Double, Boolean, Timestamp ({"_seconds","_nanoseconds"}). */
    public static Object fromJson(Object json) {
        if (json == null || json == JSONObject.NULL) return null;
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            if (o.length() == 2 && o.has("_seconds") && o.has("_nanoseconds")) {
                return new Timestamp(o.optLong("_seconds"), o.optInt("_nanoseconds"));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                out.put(k, fromJson(o.opt(k)));
            }
            return out;
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) out.add(fromJson(a.opt(i)));
            return out;
        }
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number) return ((Number) json).doubleValue();
        return json;
    }
}
