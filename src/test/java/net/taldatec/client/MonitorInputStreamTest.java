/*
 * Expects MonitorInputStream to count bytes over single-byte, whole-array and offset reads, adding
 * nothing for the read that returns -1 at end of stream.
 */
package net.taldatec.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class MonitorInputStreamTest {

	@Test
	void countsEachByteOnce() throws IOException {
		MonitorInputStream in = new MonitorInputStream(new ByteArrayInputStream(new byte[10]));
		in.read();
		in.read(new byte[4]);
		in.read(new byte[8], 0, 3);
		// 1 + 4 + 3 bytes from the three reads so far.
		assertEquals(8, in.getBytesRead());
		// Takes only the last 2 of the 10 bytes.
		in.read(new byte[4]);
		assertEquals(-1, in.read(new byte[4]));
		assertEquals(10, in.getBytesRead());
	}
}
