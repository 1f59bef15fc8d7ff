/*
 * Adds POST variants to the GET client. Each builds a request at the base address plus "/" plus
 * the path, attaches the given entity as the body, and passes it to the same ClientUtils loaders.
 * Status checking, closing and the collection of response headers therefore work as they do for
 * GET. The overloads that take headers copy the caller's headers onto the request, clear the
 * collection, and pass it on to receive the response headers.
 */
package net.taldatec.rest.client;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Collection;

import net.taldatec.rest.client.utils.ClientUtils;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;

public class RestClient extends HttpClient {

	public RestClient(String urlString) {
		super(urlString);
	}

	/**
	 * These overloads take an entity, so they sit beside the inherited GET methods of the same
	 * name without replacing them; loadString(String, Charset) still sends a GET.
	 */
	public byte[] loadData(String path, HttpEntity httpEntity) throws IOException {
		HttpPost request = new HttpPost(urlString + "/" + path);
		request.setEntity(httpEntity);
		return ClientUtils.loadData(httpClientBuilder, request);
	}

	public byte[] loadData(String path, HttpEntity httpEntity, Collection<Header> headers) throws IOException {
		HttpPost request = new HttpPost(urlString + "/" + path);
		for (Header header : headers) {
			request.addHeader(header);
		}
		headers.clear();
		request.setEntity(httpEntity);
		return ClientUtils.loadData(httpClientBuilder, request, headers);
	}

	public String loadString(String path, HttpEntity httpEntity) throws IOException {
		HttpPost request = new HttpPost(urlString + "/" + path);
		request.setEntity(httpEntity);
		return ClientUtils.loadString(httpClientBuilder, request);
	}

	public String loadString(String path, HttpEntity httpEntity, Collection<Header> headers) throws IOException {
		HttpPost request = new HttpPost(urlString + "/" + path);
		for (Header header : headers) {
			request.addHeader(header);
		}
		headers.clear();
		request.setEntity(httpEntity);
		return ClientUtils.loadString(httpClientBuilder, request, headers);
	}

	/**
	 * charset decodes the body only when the response's Content-Type carries no charset of its
	 * own.
	 */
	public String loadString(String path, HttpEntity httpEntity, Charset charset) throws IOException {
		HttpPost request = new HttpPost(urlString + "/" + path);
		request.setEntity(httpEntity);
		return ClientUtils.loadString(httpClientBuilder, request, charset);
	}

	public String loadString(String path, HttpEntity httpEntity, Charset charset, Collection<Header> headers) throws IOException {
		HttpPost request = new HttpPost(urlString + "/" + path);
		for (Header header : headers) {
			request.addHeader(header);
		}
		headers.clear();
		request.setEntity(httpEntity);
		return ClientUtils.loadString(httpClientBuilder, request, charset, headers);
	}

	/**
	 * Returns the number of body bytes written to output, and leaves output open and unflushed for
	 * the caller to manage.
	 */
	public int loadStream(String path, HttpEntity httpEntity, OutputStream output) throws IOException {
		HttpPost request = new HttpPost(urlString + "/" + path);
		request.setEntity(httpEntity);
		return ClientUtils.loadStream(httpClientBuilder, request, output);
	}

	public int loadStream(String path, HttpEntity httpEntity, OutputStream output, Collection<Header> headers) throws IOException {
		HttpPost request = new HttpPost(urlString + "/" + path);
		for (Header header : headers) {
			request.addHeader(header);
		}
		headers.clear();
		request.setEntity(httpEntity);
		return ClientUtils.loadStream(httpClientBuilder, request, output, headers);
	}

}
