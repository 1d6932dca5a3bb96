// Stand-in for RongCloud Push's PushNotificationMessage: what a push notification for a conversation carries.
package io.rong.push.notification;

import android.os.Bundle;

import io.rong.imlib.model.Conversation;

public class PushNotificationMessage {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String pushContent;

    /**
     * Read from the extras "conversationType" (its lower-case name), "targetId" and "pushContent".
     */
    public PushNotificationMessage(Bundle extras) {
        conversationType = Conversation.ConversationType.setValue(extras.getString("conversationType", ""));
        targetId = extras.getString("targetId");
        pushContent = extras.getString("pushContent");
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushContent() {
        return pushContent;
    }
}
