/*
 * Runs a prepared request with a client built fresh from the given builder and requires status
 * 200. It returns the body as a byte array or a decoded string, or copies it to a stream and
 * returns the byte count. Any other status raises an IOException whose message is just the numeric
 * code, for example "404". Every loader closes the response and then the client in finally,
 * through closeQuietly, whether it returns or throws. Variants with a header collection add all
 * response headers to it before checking the status, so callers also see the headers of failed
 * answers.
 */
package net.taldatec.rest.client.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Collection;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

public class ClientUtils {

	public static byte[] loadData(HttpClientBuilder httpClientBuilder, HttpUriRequest request) throws IOException {

		// Both start as null so finally can tell which resources exist: if build or execute
		// throws, closeQuietly skips the ones still null.
		CloseableHttpClient httpClient = null;
		CloseableHttpResponse httpResponse = null;

		try {

			httpClient = httpClientBuilder.build();
			httpResponse = httpClient.execute(request);

			if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				// The status is checked before the entity, so an error body is never read; closing
				// the response then releases it.
				throw new IOException(String.valueOf(httpResponse.getStatusLine().getStatusCode()));
			}

			// The body must be read here, because finally closes the response and ends its content
			// stream.
			return EntityUtils.toByteArray(httpResponse.getEntity());

		} finally {

			// The response closes before the client that produced it, and a failure closing one
			// does not stop the other from closing.
			closeQuietly(httpResponse);
			closeQuietly(httpClient);

		}

	}

	public static byte[] loadData(HttpClientBuilder httpClientBuilder, HttpUriRequest request, Collection<Header> headers) throws IOException {

		CloseableHttpClient httpClient = null;
		CloseableHttpResponse httpResponse = null;

		try {

			httpClient = httpClientBuilder.build();
			httpResponse = httpClient.execute(request);

			// Headers are appended, not swapped in. The HttpClient wrappers clear the collection
			// first, but a direct caller that passes a filled collection keeps its old entries.
			for (Header header : httpResponse.getAllHeaders()) {
				headers.add(header);
			}

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return EntityUtils.toByteArray(httpResponse.getEntity());
			} else {
				throw new IOException(String.valueOf(httpResponse.getStatusLine().getStatusCode()));
			}

		} finally {

			closeQuietly(httpResponse);
			closeQuietly(httpClient);

		}

	}

	public static String loadString(HttpClientBuilder httpClientBuilder, HttpUriRequest request) throws IOException {

		CloseableHttpClient httpClient = null;
		CloseableHttpResponse httpResponse = null;

		try {

			httpClient = httpClientBuilder.build();
			httpResponse = httpClient.execute(request);

			if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new IOException(String.valueOf(httpResponse.getStatusLine().getStatusCode()));
			}

			// Without a charset argument, EntityUtils decodes with the charset named in the
			// response's Content-Type, or else with a library default.
			return EntityUtils.toString(httpResponse.getEntity());

		} finally {

			closeQuietly(httpResponse);
			closeQuietly(httpClient);

		}

	}

	public static String loadString(HttpClientBuilder httpClientBuilder, HttpUriRequest request, Collection<Header> headers) throws IOException {

		CloseableHttpClient httpClient = null;
		CloseableHttpResponse httpResponse = null;

		try {

			httpClient = httpClientBuilder.build();
			httpResponse = httpClient.execute(request);

			for (Header header : httpResponse.getAllHeaders()) {
				headers.add(header);
			}

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return EntityUtils.toString(httpResponse.getEntity());
			} else {
				throw new IOException(String.valueOf(httpResponse.getStatusLine().getStatusCode()));
			}

		} finally {

			closeQuietly(httpResponse);
			closeQuietly(httpClient);

		}

	}

	public static String loadString(HttpClientBuilder httpClientBuilder, HttpUriRequest request, Charset charset) throws IOException {

		CloseableHttpClient httpClient = null;
		CloseableHttpResponse httpResponse = null;

		try {

			httpClient = httpClientBuilder.build();
			httpResponse = httpClient.execute(request);

			if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new IOException(String.valueOf(httpResponse.getStatusLine().getStatusCode()));
			}

			// charset is only a fallback: a charset given in the response's Content-Type takes
			// precedence.
			return EntityUtils.toString(httpResponse.getEntity(), charset);

		} finally {

			closeQuietly(httpResponse);
			closeQuietly(httpClient);

		}

	}

	public static String loadString(HttpClientBuilder httpClientBuilder, HttpUriRequest request, Charset charset, Collection<Header> headers) throws IOException {

		CloseableHttpClient httpClient = null;
		CloseableHttpResponse httpResponse = null;

		try {

			httpClient = httpClientBuilder.build();
			System.err.println("Headers..." + request.getAllHeaders());
			httpResponse = httpClient.execute(request);

			for (Header header : httpResponse.getAllHeaders()) {
				headers.add(header);
			}

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return EntityUtils.toString(httpResponse.getEntity(), charset);
			} else {
				throw new IOException(String.valueOf(httpResponse.getStatusLine().getStatusCode()));
			}

		} finally {

			closeQuietly(httpResponse);
			closeQuietly(httpClient);

		}

	}

	public static int loadStream(HttpClientBuilder httpClientBuilder, HttpUriRequest request, OutputStream output) throws IOException {

		CloseableHttpClient httpClient = null;
		CloseableHttpResponse httpResponse = null;

		try {

			httpClient = httpClientBuilder.build();
			httpResponse = httpClient.execute(request);

			if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new IOException(String.valueOf(httpResponse.getStatusLine().getStatusCode()));
			}

			// The content stream is not closed here; closing the response in finally releases it.
			return copy(httpResponse.getEntity().getContent(), output);

		} finally {

			closeQuietly(httpResponse);
			closeQuietly(httpClient);

		}

	}

	public static int loadStream(HttpClientBuilder httpClientBuilder, HttpUriRequest request, OutputStream output, Collection<Header> headers) throws IOException {

		CloseableHttpClient httpClient = null;
		CloseableHttpResponse httpResponse = null;

		try {

			httpClient = httpClientBuilder.build();
			httpResponse = httpClient.execute(request);

			for (Header header : httpResponse.getAllHeaders()) {
				headers.add(header);
			}

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return copy(httpResponse.getEntity().getContent(), output);
			} else {
				throw new IOException(String.valueOf(httpResponse.getStatusLine().getStatusCode()));
			}

		} finally {

			closeQuietly(httpResponse);
			closeQuietly(httpClient);

		}

	}

	/**
	 * Moves input to output in 8192-byte chunks until read returns -1, and returns the total bytes
	 * moved. For example, a 20000-byte body takes at least three reads (8192, 8192, 3616) and
	 * returns 20000. Neither stream is closed or flushed.
	 */
	private static int copy(InputStream input, OutputStream output) throws IOException {
		int size = 0;
		int BUFFER_SIZE = 8192;
		byte[] buffer = new byte[BUFFER_SIZE];
		int len;
		while ((len = input.read(buffer)) != -1) {
			output.write(buffer, 0, len);
			size += len;
		}
		return size;
	}

	/**
	 * Swallows close failures so they cannot replace the result or exception already leaving the
	 * try block. A null argument means the resource was never created.
	 */
	private static void closeQuietly(final Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ioe) {
				// ignore
			}
		}
	}

}
