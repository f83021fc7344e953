// Stub server (part): one request as the handlers see it: path, parameters from the query string
// and from an application/x-www-form-urlencoded body (UTF-8), and the raw body for the uploads.
package com.dordezo.stub;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    final String method;
    final String host;
    final String path;
    final byte[] body;
    final Map<String, String> params = new LinkedHashMap<>();
    /** The file part of a raw-body upload, else empty. */
    byte[] data = new byte[0];

    Req(String method, String host, String path, String rawQuery, byte[] body, boolean formBody) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.body = body;
        if (rawQuery != null) {
            // A second '?' can follow when a helper appends parameters to a URL that has one.
            parseForm(rawQuery.replace('?', '&'));
        }
        if (formBody && body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /**
     * Raw-body upload (HttpUploader): {"token":"..","uid":"..",...}#<file bytes>\r\n. Split at the
     * first '#', read the JSON-ish head into params, strip the trailing CRLF.
     */
    void parseUpload() {
        int hash = -1;
        for (int i = 0; i < body.length; i++) {
            if (body[i] == '#') {
                hash = i;
                break;
            }
        }
        String head = new String(body, 0, Math.max(hash, 0), StandardCharsets.UTF_8);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"([^\"]*)\"\\s*:\\s*\"([^\"]*)\"").matcher(head);
        while (m.find()) {
            params.put(m.group(1), m.group(2));
        }
        int end = body.length;
        if (end - hash - 1 >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
            end -= 2;
        }
        data = hash < 0 ? new byte[0] : java.util.Arrays.copyOfRange(body, hash + 1, end);
    }

    private void parseForm(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // not encoded (some URLs are built by plain concatenation)
        }
    }

    /** The parameter, trimmed, or "" when absent. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The first present one of several names (the app spells some keys differently per screen). */
    String p(String... names) {
        for (String n : names) {
            if (params.containsKey(n) && !p(n).isEmpty()) {
                return p(n);
            }
        }
        return "";
    }

    String need(String name, String what) {
        String v = p(name);
        if (v.isEmpty()) {
            throw new Fail("请填写" + what);
        }
        return v;
    }

    int num(String name, int dflt) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Keyword params where spaces arrive as the literal text "%20". */
    String keyword(String name) {
        return p(name).replace("%20", " ").trim();
    }
}
