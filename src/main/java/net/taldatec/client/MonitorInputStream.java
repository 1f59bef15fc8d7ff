/*
 * Wraps a socket input stream so that read timeouts are retried instead of failing, pausing 20
 * milliseconds between tries, until shutDown is called; a read then throws IOException "Stopped".
 * It also counts the bytes it has delivered. shutDown wakes a pausing reader through the shared
 * monitor, so the reader checks the stop flag at once rather than after the pause.
 */
package net.taldatec.client;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public class MonitorInputStream extends FilterInputStream {

	private Object readSem = new Object();
	private boolean stop = false;
	private long bytesRead = 0;
	
	public MonitorInputStream(InputStream in) {
		super(in);
	}

	@Override
	public int read(byte b[], int off, int len) throws IOException {
		while (!stop) {
			try {
				int bytes = super.read(b, off, len);
				if (bytes > 0) {
					bytesRead += bytes;
				}
				return bytes;
			} catch (SocketTimeoutException ste) {
				synchronized (readSem) {
					try {
						readSem.wait(20);
					} catch (InterruptedException ie) {
					}
				}
				if (stop) {
					break;
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
				throw ioe;
			}
		}
		throw new IOException("Stopped");
	}

	/**
	 * Hands on to read(b, 0, b.length), which counts the bytes once.
	 */
	@Override
	public int read(byte b[]) throws IOException {
		return read(b, 0, b.length);
	}

	@Override
	public int read() throws IOException {
		while (!stop) {
			try {
				int b = super.read();
				// The -1 returned at end of stream is not counted.
				if (b >= 0) {
					bytesRead++;
				}
				return b;
			} catch (SocketTimeoutException ste) {
				synchronized (readSem) {
					try {
						readSem.wait(20);
					} catch (InterruptedException ie) {
					}
				}
				if (stop) {
					break;
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
				throw ioe;
			}
		}
		throw new IOException("Stopped");
	}

	public void shutDown() {
		// The flag is set before notifying, so a reader woken from its wait sees it and stops.
		stop = true;
		synchronized (readSem) {
			readSem.notifyAll();
		}
	}
	
	public void close() throws IOException {
		super.close();
	}
	
	/**
	 * @return Returns the bytesRead.
	 */
	public long getBytesRead() {
		return bytesRead;
	}
}
