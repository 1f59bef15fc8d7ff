/*
 * Issues GET requests to one base address and returns the body of a 200 response as bytes, as a
 * string, or by copying it to a stream. Each method builds the request and hands it, with the
 * shared builder, to ClientUtils, which builds a new client for every call. The overloads that
 * take a header collection attach each header to the request before clearing the collection,
 * because the request keeps the Header objects rather than the collection. Any status other than
 * 200 reaches the caller as an IOException.
 */
package net.taldatec.rest.client;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Collection;

import net.taldatec.rest.client.utils.ClientUtils;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * Headers passed in a collection are added to the request; the collection is
 * then cleared and filled with the response headers.
 */

public class HttpClient {

	/**
	 * Created once and shared by every call, since ClientUtils builds a fresh client from it for
	 * each request. Changes made through this protected field apply to all later calls.
	 */
	protected final HttpClientBuilder httpClientBuilder;
	protected final String urlString;

	public HttpClient(String urlString) {
		this.httpClientBuilder = HttpClientBuilder.create();
		this.urlString = urlString;
	}

	public byte[] loadData() throws IOException {
		HttpGet request = new HttpGet(urlString);
		return ClientUtils.loadData(httpClientBuilder, request);
	}

	public byte[] loadData(Collection<Header> headers) throws IOException {
		HttpGet request = new HttpGet(urlString);
		for (Header header : headers) {
			request.addHeader(header);
		}
		// If execution fails before a response arrives, the caller gets the exception and an empty
		// collection.
		headers.clear();
		return ClientUtils.loadData(httpClientBuilder, request, headers);
	}

	public String loadString() throws IOException {
		HttpGet request = new HttpGet(urlString);
		return ClientUtils.loadString(httpClientBuilder, request);
	}

	public String loadString(Collection<Header> headers) throws IOException {
		HttpGet request = new HttpGet(urlString);
		for (Header header : headers) {
			request.addHeader(header);
		}
		headers.clear();
		return ClientUtils.loadString(httpClientBuilder, request, headers);
	}

	public String loadString(String path, Charset charset) throws IOException {
		HttpGet request = new HttpGet(urlString + "/" + path);
		return ClientUtils.loadString(httpClientBuilder, request, charset);
	}

	public String loadString(String path, Charset charset, Collection<Header> headers) throws IOException {
		HttpGet request = new HttpGet(urlString + "/" + path);
		for (Header header : headers) {
			request.addHeader(header);
		}
		headers.clear();
		return ClientUtils.loadString(httpClientBuilder, request, charset, headers);
	}

	public int loadStream(OutputStream stream) throws IOException {
		HttpGet request = new HttpGet(urlString);
		return ClientUtils.loadStream(httpClientBuilder, request, stream);
	}

	public int loadStream(OutputStream stream, Collection<Header> headers) throws IOException {
		HttpGet request = new HttpGet(urlString);
		for (Header header : headers) {
			request.addHeader(header);
		}
		headers.clear();
		return ClientUtils.loadStream(httpClientBuilder, request, stream, headers);
	}

	public String getUrlString() {
		return urlString;
	}

}
