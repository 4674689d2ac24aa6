/*
 * Reads streams fully into byte arrays and posts a byte body to a fixed HTTP endpoint.
 * PostRequester sends the body as multipart/form-data and can ask for gzip. It inflates a gzip
 * response while a CountingInputStream counts the compressed bytes. The outcome goes into an
 * HttpResult: status is -1 by default and on any failure, 0 on success, and -8 when a 200 response
 * has no input stream.
 */
package net.jalvovia;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public final class StreamUtils {

	/**
	 * Thin alias of readAll.
	 */
	public static byte[] readStream(InputStream is) {
		return readAll(is);
	}

	/**
	 * Reads in 1 KB chunks until read returns -1. It rethrows an IOException as an unchecked
	 * RuntimeException and leaves the input open.
	 */
	public static byte[] readAll(InputStream input) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;

		while (true) {
			try {
				len = input.read(buffer);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			if (len == -1) {
				break;
			} else {
				output.write(buffer, 0, len);
			}
		}
		return output.toByteArray();
	}

	public static final class PostRequester {
		/**
		 * Only controls the Accept-Encoding request header; the response is inflated whenever its
		 * Content-Encoding says gzip.
		 */
		public boolean gzipEnabled = true;

		/**
		 * A null body returns status -1 at once. Any non-200 code leaves status -1 with
		 * responseCode set.
		 */
		public final HttpResult post(byte[] postRequestData, int timeout) {
			HttpResult result = new HttpResult();
			result.status = -1;

			if (postRequestData != null) {
				CountingInputStream gzIn = null;
				GZIPInputStream in = null;
				HttpURLConnection urlConn = null;
				try {
					URL url = new URL("http://service.example/v4/cpsn");
					urlConn = (HttpURLConnection) url.openConnection();
				} catch (Exception e) {
					// left null; the request below then fails and is handled there
					urlConn = null;
				}
				try {
					// 120000 ms gives two minutes for both connecting and reading.
					int conn_timeout = 120000;
					urlConn.setConnectTimeout(conn_timeout);
					urlConn.setReadTimeout(conn_timeout);
					// Add DoInput flag to support get response.
					urlConn.setDoInput(true);
					urlConn.setDoOutput(true);
					urlConn.setUseCaches(false);
					urlConn.setRequestMethod("POST");
					if (gzipEnabled) {
						urlConn.setRequestProperty("Accept-Encoding", "gzip");
					}
					urlConn.setRequestProperty("Charset", "UTF-8");
					// postRequestData is written verbatim, so its parts must already be framed
					// with this boundary.
					String boundary = "----------------------------7d92221b604bc";
					String contentType = "multipart/form-data; boundary=" + boundary;
					urlConn.setRequestProperty("Content-Type", contentType);
					urlConn.connect();
					DataOutputStream sendBuf = new DataOutputStream(urlConn.getOutputStream());

					sendBuf.write(postRequestData, 0, postRequestData.length);
					sendBuf.flush();
					int resCode = urlConn.getResponseCode();
					result.responseCode = resCode;
					if (resCode == HttpURLConnection.HTTP_OK) {
						InputStream serverInfo = urlConn.getInputStream();
						if (serverInfo != null) {
							String encoding = urlConn.getHeaderField("Content-Encoding");
							if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
								// The counter sits beneath the GZIP stream, so it counts
								// compressed bytes taken off the wire.
								gzIn = new CountingInputStream(serverInfo);
								in = new GZIPInputStream(gzIn);
								result.body = StreamUtils.readStream(in);
							} else {
								result.body = StreamUtils.readStream(serverInfo);
							}

							result.status = 0;
							result.length = urlConn.getContentLength();

							// Example: a 300-byte gzip body that inflates to 2000 bytes gives
							// length 300 and body.length 2000. A plain response gives the body
							// length.
							if (gzIn != null) {
								result.length = gzIn.getCount();
							} else {
								result.length = result.body == null ? 0 : result.body.length;
							}
						} else {
							result.status = -8;
						}

						{
							if (sendBuf != null) {
								sendBuf.close();
							}
							if (serverInfo != null) {
								serverInfo.close();
							}
							if (in != null) {
								in.close();
							}
							if (urlConn != null) {
								urlConn.disconnect();
							}
						}
					}
				} catch (Exception e) {
					// Any exception is swallowed here, including readAll's RuntimeException. The
					// result keeps whatever fields were already set.
					e.printStackTrace();
				}
			}
			return result;
		}
	}

	/**
	 * status is -1, 0 or -8 as set by post. responseCode is the HTTP code, and length is the
	 * received byte count.
	 */
	public static final class HttpResult {
		public byte[] body;
		public int length;
		public int responseCode;
		public int status;
	}

	/**
	 * Delegates everything to the wrapped stream. Only the read methods add to count; skip is not
	 * counted and reset does not roll it back.
	 */
	public static final class CountingInputStream extends InputStream {

		public int count = 0;
		public InputStream in;

		public CountingInputStream(InputStream in) {
			this.in = in;
		}

		public int available() throws IOException {
			return this.in.available();
		}

		public void close() throws IOException {
			this.in.close();
		}

		public int getCount() {
			return this.count;
		}

		public void mark(int readlimit) {
			this.in.mark(readlimit);
		}

			public boolean markSupported() {
				return this.in.markSupported();
			}

			public int read() throws IOException {
				int ret = this.in.read();
				// read returns -1 at end of stream, so only real bytes add to the count.
				if (ret >= 0) {
					this.count = (1 + this.count);
				}
				return ret;
			}

			public int read(byte[] buffer) throws IOException {
				int ret = this.in.read(buffer);
				if (ret > 0) {
					this.count += ret;
				}
				return ret;
			}

			public int read(byte[] buffer, int offset, int length) throws IOException {
				int ret = this.in.read(buffer, offset, length);
				if (ret > 0) {
					this.count += ret;
				}
				return ret;
			}

			public void reset() throws IOException {
				synchronized (this) {
					this.in.reset();
				}
			}

			public long skip(long ns) throws IOException {
				return this.in.skip(ns);
			}
		}
}
