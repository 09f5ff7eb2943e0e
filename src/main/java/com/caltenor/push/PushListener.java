package com.caltenor.push;

public interface PushListener {

    /**
     * Receives the client id forwarded by the push receiver.
     */
    void onClientIdReceived(String clientId);

    /**
     * on message received
     * @param taskId task id
     * @param message push message
     * @param messageId message id
     */
    void onMessageReceived(String taskId,String message, String messageId);
}
