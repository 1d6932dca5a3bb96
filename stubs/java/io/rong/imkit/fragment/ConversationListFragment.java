// Stand-in for RongCloud IMKit 2.x's ConversationListFragment: a plain list of the connected user's conversations; a row opens its chat.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

public class ConversationListFragment extends ListFragment {

    private ArrayAdapter<Conversation> adapter;
    private Uri uri;

    /**
     * Limits the list to the conversation types named as query parameters, e.g.
     * rong://{package}/conversationlist?group=false; without a uri every type is listed.
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ArrayAdapter<Conversation>(getActivity(), android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Conversation conversation = getItem(position);
                String latest = conversation.getLatestMessage() == null ? ""
                        : "\n" + conversation.getLatestMessage().getContent().getDigest();
                row.setText(title(conversation) + latest);
                return row;
            }
        };
        setListAdapter(adapter);
        setEmptyText("暂无会话");
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Runs only on resume and when the fragment is shown again. IMKit's list also updates itself
     * as messages arrive; this stub does not.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.clear();
            for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
                if (isListed(conversation)) {
                    adapter.add(conversation);
                }
            }
        }
    }

    protected boolean isListed(Conversation conversation) {
        // Only whether the type's query parameter is present counts; its value is ignored. In
        // IMKit that value chooses aggregated (true) or separate (false) display, so here every
        // listed type shows one row per conversation.
        return uri == null || uri.getQueryParameter(conversation.getConversationType().getName()) != null;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Conversation conversation = adapter.getItem(position);
        RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                conversation.getTargetId(), title(conversation));
    }

    /**
     * A group's cached name, else the conversation's own title, else its target id.
     */
    private static String title(Conversation conversation) {
        Group group = conversation.getConversationType() == Conversation.ConversationType.GROUP
                ? RongIM.getInstance().getGroupInfo(conversation.getTargetId()) : null;
        if (group != null && group.getName() != null) {
            return group.getName();
        }
        String title = conversation.getConversationTitle();
        return title != null && title.length() > 0 ? title : conversation.getTargetId();
    }
}
