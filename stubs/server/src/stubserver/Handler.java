/*
 * Stand-in for the app's backend server (the real one can't be had): part of the small test
 * server under stubs/server.
 */
package stubserver;

/**
 * One endpoint. The returned object is either a {@link Reply} (from Reply.ok / Reply.fail) or
 * the answer's data itself (a JsonElement, Map, List or plain object), which is sent as
 * Reply.ok(data).
 */
public interface Handler {
    Object handle(Request r) throws Exception;
}
