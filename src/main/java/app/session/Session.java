/*
 * Holds a session's token in a single public mutable string field.
 */
package app.session;

public class Session {
    public String token;
}
