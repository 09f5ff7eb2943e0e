package app.action;

import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Bytes of a message for intents and database rows: a proto message in its wire form, a plain
 * bean in Java serialization (read back by the bean's parseFrom).
 */
public class ProtoUtils {

    public static byte[] toByteArray(MessageNano message) {
        return MessageNano.toByteArray(message);
    }

    public static byte[] toByteArray(Serializable bean) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
