package anywheresoftware.b4a.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's HttpClient: requests sent off the main thread with java.net, answers raised as events. */
public class HttpClientWrapper {
	private static final int TIMEOUT_MS = 30000;
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/**
	 * Sends the request on another thread; on the main thread raises <event>_responsesuccess(response, taskId)
	 * for a 2xx answer, else <event>_responseerror(response, reason, statusCode, taskId), with a null response
	 * and status -1 when no answer came.
	 */
	public void Execute(final BA ba, final HttpUriRequestWrapper request, final int taskId) {
		if (eventName == null) {
			throw new IllegalStateException("HttpClient should first be initialized.");
		}
		final String event = eventName;
		background(() -> {
			HttpResponeWrapper response;
			String reason;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
				try {
					connection.setConnectTimeout(TIMEOUT_MS);
					connection.setReadTimeout(TIMEOUT_MS);
					connection.setRequestMethod(request.method);
					if (request.body != null) {
						connection.setDoOutput(true);
						connection.setFixedLengthStreamingMode(request.body.length);
						try (OutputStream out = connection.getOutputStream()) {
							out.write(request.body);
						}
					}
					int status = connection.getResponseCode();
					reason = connection.getResponseMessage();
					InputStream in;
					try {
						in = connection.getInputStream();
					} catch (IOException e) {
						in = connection.getErrorStream();
					}
					response = new HttpResponeWrapper(status, in == null ? new byte[0] : readAll(in));
				} finally {
					connection.disconnect();
				}
			} catch (Exception e) {
				BA.handler.post(() -> ba.setLastException(e));
				ba.raiseEventFromDifferentThread(HttpClientWrapper.this, event + "_responseerror", null, e.toString(),
						-1, taskId);
				return;
			}
			if (response.statusCode / 100 == 2) {
				ba.raiseEventFromDifferentThread(HttpClientWrapper.this, event + "_responsesuccess", response, taskId);
			} else {
				ba.raiseEventFromDifferentThread(HttpClientWrapper.this, event + "_responseerror", response,
						reason == null ? "" : reason, response.statusCode, taskId);
			}
		});
	}

	private static void background(Runnable work) {
		Thread thread = new Thread(work, "HttpClient");
		thread.setDaemon(true);
		thread.start();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try (InputStream input = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = input.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}

	/** A request: its method, URL and body. */
	public static class HttpUriRequestWrapper {
		String method;
		String url;
		byte[] body;

		public void InitializeGet(String url) {
			this.method = "GET";
			this.url = url;
			this.body = null;
		}

		/** A POST whose body is the given bytes. */
		public void InitializePost2(String url, byte[] data) {
			this.method = "POST";
			this.url = url;
			this.body = data;
		}
	}

	/** An answer, its body already read in full. */
	public static class HttpResponeWrapper {
		final int statusCode;
		private byte[] body;

		HttpResponeWrapper(int statusCode, byte[] body) {
			this.statusCode = statusCode;
			this.body = body;
		}

		public String GetString(String charset) {
			return new String(body, Charset.forName(charset));
		}

		/**
		 * Writes the body to out on another thread (closing it when asked), then raises
		 * <eventName>_streamfinish(success, taskId) on the main thread.
		 */
		public void GetAsynchronously(final BA ba, String eventName, final OutputStream out, final boolean close,
				final int taskId) {
			final String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
			final byte[] data = body;
			background(() -> {
				boolean success = true;
				try {
					try {
						out.write(data);
						out.flush();
					} finally {
						if (close) {
							out.close();
						}
					}
				} catch (IOException e) {
					success = false;
					BA.handler.post(() -> ba.setLastException(e));
				}
				ba.raiseEventFromDifferentThread(HttpResponeWrapper.this, event, success, taskId);
			});
		}

		/** Frees the body; the connection itself was closed once the body was read. */
		public void Release() {
			body = new byte[0];
		}
	}
}
