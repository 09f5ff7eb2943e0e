package com.caltenor.kaoji.bean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

/**
 * The signed-in user as the login and register answers send it. userId 0 means logged out.
 * SessionManager keeps it in the database as Java-serialized bytes and reads it back through
 * parseFrom, in the same way as Data.Student.
 */
public class UserProfile implements Serializable {

    /**
     * Must stay unchanged so that rows written earlier keep reading.
     */
    private static final long serialVersionUID = 1L;

    private String phone;
    private int userId;

    /**
     * Reads a UserProfile written with Java serialization. Only UserProfile and String may appear
     * in the stream; any other class aborts the read with InvalidClassException.
     */
    public static UserProfile parseFrom(byte[] data) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois = new ObjectInputStream(bais) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!name.equals(UserProfile.class.getName())
                        && !name.equals(String.class.getName())) {
                    throw new InvalidClassException(name, "Unexpected class");
                }
                return super.resolveClass(desc);
            }
        };
        return (UserProfile) ois.readObject();
    }

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
