/*
 * Carries one player notification: its type, the song it concerns, and optional data such as a
 * SongProgress or an exception.
 */
package com.caltenor.kaoji.module.player;

public class PlayerEvent<T> {
    public PlayerEventType type;
    public Object data;

    public T songInfo;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // type must be set before toString is called; songInfo and data are optional.
        sb.append(type.toString());
        if (songInfo != null) {
            sb.append(" song info: " + songInfo.toString());
        }
        if (data != null) {
            sb.append(" data: " + data.toString());
        }
        return sb.toString();
    }
}
