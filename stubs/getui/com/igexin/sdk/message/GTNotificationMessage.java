// Stand-in for the Getui push SDK (com.igexin.sdk), written from the project's calls only.
package com.igexin.sdk.message;

/** A notification the push service showed. */
public class GTNotificationMessage {
    private final String title;
    private final String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
