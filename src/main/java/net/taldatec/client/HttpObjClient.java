/*
 * Talks to HttpObjServlet by posting Java-serialized objects and reading serialized answers. post
 * builds the request body from an operation name and its arguments, send runs it and opens the
 * answer stream, and request reads a single answer, rethrowing any TransactException the server
 * sent back. login must come first for logout and for client-side asynchronous execution, since it
 * starts a TransactionHandler that reads the login stream on its own HttpClient.
 */
package net.taldatec.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

import net.taldatec.transaction.AsyncTransaction;
import net.taldatec.transaction.IAsyncResultListener;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * Client of an object server (see HttpObjServlet): a login, whose stream a TransactionHandler
 * reads, and transactions executed on the server.
 */
public class HttpObjClient {

	private static final String CONTENT_TYPE = "application/x-java-serialized-object";

	/**
	 * Shared by every request; the multi-threaded connection manager lets several calls run at
	 * once.
	 */
	private final HttpClient httpClient = new HttpClient(new MultiThreadedHttpConnectionManager());
	private String url;
	private String sessionId;
	private TransactionHandler transactionHandler;

	/**
	 * Opens the login stream; l receives its events (CONNECT, INIT, TRANSACTION, HEARTBEAT,
	 * DISCONNECT) from the TransactionHandler's thread.
	 */
	public void login(IObjEventListener l, String url, Integer clientNo, String uid, String pwd, String appName) throws TransactException {
		// A fresh random id names this login on the server, and logout sends the same id back to
		// end the stream.
		this.sessionId = UUID.randomUUID().toString();
		PostMethod method = post(url, "login", sessionId, clientNo, uid, pwd, appName);
		// Uses its own HttpClient, so the long-lived login response does not hold a connection of
		// httpClient.
		this.transactionHandler = new TransactionHandler(new HttpClient(), method, l, null, false);
		this.transactionHandler.start();
	}

	/**
	 * Ends the login; the TransactionHandler then fires DISCONNECT.
	 */
	public void logout(String url) {
		if (transactionHandler == null) {
			return;
		}
		try {
			// A failed logout request is only printed; the handler is still shut down and cleared.
			request(url, "logout", sessionId);
		} catch (TransactException e) {
			e.printStackTrace();
		}
		transactionHandler.shutdown();
		transactionHandler = null;
	}

	public Serializable execute(String url, Transaction t) throws TransactException {
		return request(url, "execute", t);
	}

	/**
	 * Streams the results of t to l, from the login's cache when t runs on the client, else from
	 * the server.
	 */
	public void execute(String url, AsyncTransaction t, IAsyncResultListener l) throws TransactException {
		if (t.isClient() && transactionHandler != null) {
			transactionHandler.execute(t, l);
			return;
		}
		PostMethod method = post(url, "execute", t);
		try {
			ObjectInputStream in = send(method);
			Object o;
			// The server ends the stream with a null, which stops the loop.
			while ((o = in.readObject()) != null) {
				if (o instanceof TransactException) {
					throw (TransactException) o;
				}
				// A true from the listener aborts the request, dropping the remaining results.
				if (l.processResult((Serializable) o)) {
					method.abort();
					break;
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			// Stream and class errors map to code 15, as in request and send.
			throw new TransactException(15, e);
		} finally {
			method.releaseConnection();
		}
	}

	private Serializable request(String url, Serializable... objects) throws TransactException {
		PostMethod method = post(url, objects);
		try {
			Object o = send(method).readObject();
			if (o instanceof TransactException) {
				throw (TransactException) o;
			}
			return (Serializable) o;
		} catch (IOException | ClassNotFoundException e) {
			throw new TransactException(15, e);
		} finally {
			method.releaseConnection();
		}
	}

	private ObjectInputStream send(PostMethod method) throws IOException, TransactException {
		int status = httpClient.executeMethod(method);
		// Any status other than 200 becomes a TransactException carrying the status as text, e.g.
		// "500".
		if (status != HttpStatus.SC_OK) {
			throw new TransactException(15, status + "");
		}
		return new ObjectInputStream(method.getResponseBodyAsStream());
	}

	private static PostMethod post(String url, Serializable... objects) throws TransactException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		// Closing the stream at the end of the try flushes it before the bytes are taken below.
		try (ObjectOutputStream out = new ObjectOutputStream(bout)) {
			for (Serializable o : objects) {
				out.writeObject(o);
			}
		} catch (IOException e) {
			throw new TransactException(15, e);
		}
		PostMethod method = new PostMethod(url);
		method.setRequestEntity(new ByteArrayRequestEntity(bout.toByteArray(), CONTENT_TYPE));
		return method;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
