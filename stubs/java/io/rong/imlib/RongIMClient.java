// Stand-in for RongCloud IMLib 2.x's RongIMClient: the IM cloud is not rebuilt; connection, conversations and messages are kept in memory on this device, per connected user.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    private static final RongIMClient instance = new RongIMClient();
    private static final String TOKEN_PREFIX = "token-";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Conversations per user id, then per "type/targetId". */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<String, Map<String, Conversation>>();
    /**
     * Messages live only in this process's memory and are lost when it ends, unlike IMLib, which
     * keeps them in a database on the device.
     */
    private final Map<String, List<Message>> messages = new HashMap<String, List<Message>>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener connectionStatusListener;
    private OnReceiveMessageListener receiveMessageListener;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * The app's server hands out tokens "token-{userId}". An empty token is an error, any other
     * form is incorrect; otherwise that user is connected. Status changes and the answer come on
     * the main thread.
     */
    public void connect(final String token, final ConnectCallback callback) {
        // The RongCloud client hands the token to its server, which resolves the user or rejects
        // the token. This stub uses no network: the user id is just the text after "token-", so
        // any token of that form connects.
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.length() == 0) {
                    setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                    callback.onError(ErrorCode.PARAMETER_ERROR);
                } else if (!token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
                    setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                    callback.onTokenIncorrect();
                } else {
                    synchronized (RongIMClient.this) {
                        currentUserId = token.substring(TOKEN_PREFIX.length());
                    }
                    setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    callback.onSuccess(currentUserId);
                }
            }
        });
    }

    public void disconnect() {
        synchronized (this) {
            currentUserId = null;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        synchronized (this) {
            status = newStatus;
        }
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                if (connectionStatusListener != null) {
                    connectionStatusListener.onChanged(newStatus);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mainHandler.post(notify);
        }
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private Map<String, Conversation> userConversations() {
        Map<String, Conversation> map = conversations.get(currentUserId);
        if (map == null) {
            map = new LinkedHashMap<String, Conversation>();
            conversations.put(currentUserId, map);
        }
        return map;
    }

    /**
     * The conversation, created empty with the given title when the user has none yet.
     */
    public synchronized Conversation getOrCreateConversation(Conversation.ConversationType type, String targetId, String title) {
        Map<String, Conversation> map = userConversations();
        Conversation conversation = map.get(key(type, targetId));
        if (conversation == null) {
            conversation = new Conversation(type, targetId, title);
            conversation.setSentTime(System.currentTimeMillis());
            map.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    /**
     * The user's conversations, the latest active first.
     */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<Conversation>(userConversations().values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    /**
     * Drops the conversation and its messages; the callback gets whether there was one.
     */
    public void removeConversation(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        final boolean removed;
        synchronized (this) {
            removed = userConversations().remove(key(type, targetId)) != null;
            // IMLib's removeConversation only takes the conversation off the list and keeps its
            // messages. This stub deletes the messages as well, so reopening the chat shows none.
            messages.remove(messageKey(type, targetId));
        }
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(removed);
                }
            });
        }
    }

    /**
     * Keeps a message in its conversation (created when missing). A message from another user is
     * one received: it goes to the OnReceiveMessageListener.
     */
    public Message insertMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        Message message;
        synchronized (this) {
            message = new Message(type, targetId, senderUserId, content, System.currentTimeMillis());
            getOrCreateConversation(type, targetId, null).setLatestMessage(message);
            String listKey = messageKey(type, targetId);
            List<Message> list = messages.get(listKey);
            if (list == null) {
                list = new ArrayList<Message>();
                messages.put(listKey, list);
            }
            list.add(message);
        }
        // IMLib's insertMessage only writes to local storage and does not call the receive
        // listener. This stub passes messages from other users to that listener, and left is
        // always 0 rather than the number still queued.
        if (receiveMessageListener != null && senderUserId != null && !senderUserId.equals(getCurrentUserId())) {
            receiveMessageListener.onReceived(message, 0);
        }
        return message;
    }

    /** The key of a conversation's message list: per signed-in user. */
    private String messageKey(Conversation.ConversationType type, String targetId) {
        return currentUserId + "/" + key(type, targetId);
    }

    /**
     * The conversation's messages, oldest first.
     */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(messageKey(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<Message>(list);
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {

        /**
         * left is the number of messages still to come in this batch.
         */
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        PARAMETER_ERROR
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * onSuccess gets the connected user id.
     */
    public abstract static class ConnectCallback extends ResultCallback<String> {

        public abstract void onTokenIncorrect();
    }
}
