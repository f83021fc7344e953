/*
 * Callback contract taking an HttpResponse, a URI, header arrays, int counters, and a status with
 * headers, body and Throwable together.
 */
package com.loopj.android.http;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public interface ae {
    void a(int number);

    void a(URI uri);

    void a(HttpResponse response);

    void a(Header[] headers);

    void b(int current, int total);

    void b(int status, Header[] headers, byte[] body, Throwable error);

    boolean c();

    void e();

    void f();

    void g();
}
