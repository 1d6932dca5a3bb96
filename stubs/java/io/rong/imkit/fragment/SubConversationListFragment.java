// Stand-in for RongCloud IMKit 2.x's SubConversationListFragment: the conversation list of the one type its activity's URI names (?type=group).
package io.rong.imkit.fragment;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

public class SubConversationListFragment extends ConversationListFragment {

    @Override
    protected boolean isListed(Conversation conversation) {
        Uri data = getActivity().getIntent().getData();
        String type = data == null ? null : data.getQueryParameter("type");
        return type == null || conversation.getConversationType().getName().equals(type);
    }
}
