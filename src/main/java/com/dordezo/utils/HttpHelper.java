/*
 * Sends every HTTP call through one shared asynchronous client. The public methods fall into three
 * groups, each with its own private send overload. The callback overload wraps the JsonCallback in
 * a CallbackJsonHandler. The dialog overload first shows a loading dialog, then wraps it with the
 * callback in a DialogJsonHandler. Both end in the raw overload, which picks the HTTP verb. Only
 * the two get methods use GET, and every other public method posts.
 */
package com.dordezo.utils;

import android.content.Context;

import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * One shared client for every request: GET for get(), POST for the others.
 */
public final class HttpHelper {

	/**
	 * The client is static, so any setting made on it applies to every call made through this
	 * class.
	 */
	private static final AsyncHttpClient client = new AsyncHttpClient() {
		// The client's own HttpContext would be shared by every request, and requests running at
		// once would then swap target hosts and connections in it. Each request gets its own.
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
				HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface handler, Context context) {
			return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(), uriRequest, contentType, handler, context);
		}
	};

	private HttpHelper() {
	}

	/**
	 * With get set, the client sends a GET and puts params in the query string; otherwise it sends
	 * a POST with params as the body.
	 */
	private static void send(boolean get, String url, RequestParams params,
			ResponseHandlerInterface handler) {
		if (get) {
			client.get(url, params, handler);
		} else {
			client.post(url, params, handler);
		}
	}

	/**
	 * No dialog is shown here; the context goes to CallbackJsonHandler along with the callback.
	 */
	private static void send(boolean get, Context context, String url, RequestParams params,
			JsonCallback callback) {
		send(get, url, params, new CallbackJsonHandler(callback, context));
	}

	/**
	 * The dialog is shown at once, before the request is queued. The dialog returned is then
	 * passed to DialogJsonHandler with the callback and the context.
	 */
	private static void send(boolean get, Context context, String url, RequestParams params,
			String msg, JsonCallback callback) {
		send(get, url, params, new DialogJsonHandler(
				LoadingDialogFactory.showLoadingDialog(context, msg), callback, context));
	}

	// (url, params, handler)

	public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
		// This is the only GET in this group; the other six methods below all post.
		send(true, url, params, handler);
	}

	public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
		send(false, url, params, handler);
	}

	/**
	 * request, sendRequest, postQuiet, requestQuietly and requestInBackground all behave exactly
	 * like post, whatever their names suggest.
	 */
	public static void request(String url, RequestParams params, ResponseHandlerInterface handler) {
		send(false, url, params, handler);
	}

	public static void sendRequest(String url, RequestParams params,
			ResponseHandlerInterface handler) {
		send(false, url, params, handler);
	}

	public static void postQuiet(String url, RequestParams params,
			ResponseHandlerInterface handler) {
		send(false, url, params, handler);
	}

	public static void requestQuietly(String url, RequestParams params,
			ResponseHandlerInterface handler) {
		send(false, url, params, handler);
	}

	public static void requestInBackground(String url, RequestParams params,
			ResponseHandlerInterface handler) {
		send(false, url, params, handler);
	}

	// (context, url, params, callback)

	public static void request(Context context, String url, RequestParams params,
			JsonCallback callback) {
		// All five methods in this group post; none of them can send a GET.
		send(false, context, url, params, callback);
	}

	public static void post(Context context, String url, RequestParams params,
			JsonCallback callback) {
		send(false, context, url, params, callback);
	}

	public static void requestJson(Context context, String url, RequestParams params,
			JsonCallback callback) {
		send(false, context, url, params, callback);
	}

	public static void requestWithContext(Context context, String url, RequestParams params,
			JsonCallback callback) {
		send(false, context, url, params, callback);
	}

	public static void sendRequest(Context context, String url, RequestParams params,
			JsonCallback callback) {
		send(false, context, url, params, callback);
	}

	// (context, url, params, message, callback): with a loading dialog

	public static void get(Context context, String url, RequestParams params, String msg,
			JsonCallback callback) {
		// This is the only GET that shows a dialog; the seven other methods in this group post.
		send(true, context, url, params, msg, callback);
	}

	public static void post(Context context, String url, RequestParams params, String msg,
			JsonCallback callback) {
		send(false, context, url, params, msg, callback);
	}

	public static void request(Context context, String url, RequestParams params, String msg,
			JsonCallback callback) {
		send(false, context, url, params, msg, callback);
	}

	public static void postWithDialog(Context context, String url, RequestParams params,
			String msg, JsonCallback callback) {
		send(false, context, url, params, msg, callback);
	}

	public static void requestWithDialog(Context context, String url, RequestParams params,
			String msg, JsonCallback callback) {
		send(false, context, url, params, msg, callback);
	}

	public static void requestWithProgress(Context context, String url, RequestParams params,
			String msg, JsonCallback callback) {
		send(false, context, url, params, msg, callback);
	}

	public static void sendRequest(Context context, String url, RequestParams params,
			String msg, JsonCallback callback) {
		send(false, context, url, params, msg, callback);
	}

	public static void sendRequestWithLoading(Context context, String url,
			RequestParams params, String msg, JsonCallback callback) {
		send(false, context, url, params, msg, callback);
	}
}
