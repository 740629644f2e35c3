/*
 * Converts objects to and from byte arrays with Java object streams, and returns null instead of
 * throwing when a step fails.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializationUtils {
    /**
     * A null argument is ignored, and any exception from close() is printed rather than thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static byte[] serialize(Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ObjectOutputStream out = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            out = new ObjectOutputStream(byteArrayOutputStream);
            out.writeObject(obj);
            // Flushing pushes the object stream's buffered data into the byte stream before it is
            // copied out.
            out.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // This also covers NotSerializableException, which extends IOException, so an object
            // graph that cannot be serialized yields null.
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(out);
            closeQuietly(byteArrayOutputStream);
        }
    }

    public static Object deserialize(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ByteArrayInputStream byteArrayInputStream = null;
        ObjectInputStream in = null;
        Object obj = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bytes);
            in = new ObjectInputStream(byteArrayInputStream);
            obj = in.readObject();
        } catch (Exception e) {
            // Any failure, such as a corrupt stream or a ClassNotFoundException, leaves obj null,
            // and that result cannot be told apart from a serialized null.
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(byteArrayInputStream);
        }
        return obj;
    }
}
