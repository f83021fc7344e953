package com.dordezo.utils;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * upload binary to the server.
 */
public final class HttpUploader {

    /**
     * input stream uploader
     * 
     * @param path
     *            the http address to request
     * @param params
     *            parameters string written to the request body before the data, followed by '#'
     * @param inputStream
     *            stream to upload
     * @return the server's return info, may be an error message or uploaded file address
     * @throws IOException
     *            if the request fails
     */
    public static String uploadStream(String path, String params, InputStream inputStream) throws IOException {
        String boundary = UUID.randomUUID().toString();
        URL httpUrl = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
        // The read timeout is 100 seconds (100000 ms).
        conn.setReadTimeout(100000);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("connection", "keep-alive");
        conn.setRequestProperty("Charsert", "UTF-8");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded" + ";boundary=" + boundary);

        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(conn.getOutputStream());
            if (!TextUtils.isEmpty(params)) {
                // The body starts with the params text followed by '#', encoded with the platform
                // default charset. This part is left out when params is null or empty.
                dos.write((params + "#").getBytes());
            }
            // With a null stream, only the params part is sent.
            if (inputStream != null) {
                byte[] buf = new byte[1024];
                int len = 0;
                while ((len = inputStream.read(buf)) != -1) {
                    dos.write(buf, 0, len);
                }
                // This method closes the caller's stream once it has been fully copied.
                inputStream.close();
                dos.write("\r\n".getBytes());
            }

            dos.flush();

            // The request completes here. Everything written to dos has to be flushed before this
            // call.
            int res = conn.getResponseCode();

            InputStream input = conn.getInputStream();
            StringBuilder sb1 = new StringBuilder();
            int ss;
            // A response body is only read for status 200. Any other status gives an empty string.
            if (res == 200) {
                Reader reader = new InputStreamReader(input, "UTF-8");
                while ((ss = reader.read()) != -1) {
                    sb1.append((char) ss);
                }
            }

            // The output stream is closed only after the response has been read.
            dos.close();

            return sb1.toString();
        } finally {
            closeQuietly(dos);
            closeQuietly(inputStream);
            conn.disconnect();
        }
    }

    /**
     * file uploader
     * 
     * @param path
     *            the http address to request
     * @param params
     *            parameters string written to the request body before the data, followed by '#'
     * @param files
     *            map of files to upload; only the file contents are sent
     * @return the server's return info, may be an error message or uploaded file address
     * @throws IOException
     *            if the request fails
     */
    public static String uploadFiles(String path, String params, Map<String, File> files) throws IOException {
        String boundary = UUID.randomUUID().toString();
        URL httpUrl = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
        conn.setReadTimeout(100000);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("connection", "keep-alive");
        conn.setRequestProperty("Charsert", "UTF-8");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded" + ";boundary=" + boundary);

        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(conn.getOutputStream());

            if (!TextUtils.isEmpty(params)) {
                dos.write((params + "#").getBytes());
            }
            // Map keys are never sent. File contents are written back to back in the map's iteration
            // order, each followed by CRLF. An empty map sends only the params part.
            for (Map.Entry<String, File> entry : files.entrySet()) {
                // If a file cannot be opened, the upload stops with an IOException after the earlier
                // bytes have already been written.
                InputStream file = new FileInputStream(entry.getValue());
                try {
                    byte[] buf = new byte[1024];
                    int len = 0;
                    while ((len = file.read(buf)) != -1) {
                        dos.write(buf, 0, len);
                    }
                } finally {
                    closeQuietly(file);
                }
                dos.write("\r\n".getBytes());
            }

            dos.flush();

            int res = conn.getResponseCode();

            InputStream input = conn.getInputStream();
            StringBuilder sb1 = new StringBuilder();
            int ss;
            if (res == 200) {
                Reader reader = new InputStreamReader(input, "UTF-8");
                while ((ss = reader.read()) != -1) {
                    sb1.append((char) ss);
                }
            }

            dos.close();

            return sb1.toString();
        } finally {
            closeQuietly(dos);
            conn.disconnect();
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing more can be done here
            }
        }
    }

}
