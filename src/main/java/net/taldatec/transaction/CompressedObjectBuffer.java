/*
 * Packs a vector of objects into one gzip-compressed byte array of Java serialization, and unpacks
 * it again into a caller's vector.
 */
package net.taldatec.transaction;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Several objects sent as one, serialized and zipped.
 */
public class CompressedObjectBuffer implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte[] data;

	public CompressedObjectBuffer(Vector<Serializable> objects) throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		// Closing the object stream at the end of the try also finishes the gzip stream; only
		// after that are all the bytes in bout for toByteArray.
		try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(bout))) {
			out.writeObject(objects);
		}
		data = bout.toByteArray();
	}

	/**
	 * Adds the objects, in their order, to v.
	 */
	@SuppressWarnings("unchecked")
	public void getObjects(Vector<Serializable> v) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new ByteArrayInputStream(data)))) {
			// Appends to v without clearing it, so any earlier contents stay in front.
			v.addAll((Vector<Serializable>) in.readObject());
		}
	}
}
