// Stand-in for RongCloud IMKit 2.x's ConversationFragment: a plain chat view (messages, the input plugins, a text box) for the conversation its activity's URI names.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type;
    private String targetId;
    private ArrayAdapter<Message> adapter;

    /**
     * The activity's data is rong://{package}/conversation/{type}?targetId=..
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        type = Conversation.ConversationType.setValue(uri.getLastPathSegment());
        targetId = uri.getQueryParameter("targetId");
        final Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        ListView list = new ListView(context);
        adapter = new ArrayAdapter<Message>(context, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Message message = getItem(position);
                view.setText(senderName(message) + ": " + message.getContent().getDigest());
                return view;
            }
        };
        list.setAdapter(adapter);
        // Only message clicks reach the ConversationBehaviorListener, and its return value is
        // ignored; the portrait, long-click and link events the real kit reports never fire here.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                if (listener != null) {
                    listener.onMessageClick(context, view, adapter.getItem(position));
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout plugins = new LinearLayout(context);
        for (final InputProvider.ExtendProvider provider : RongIM.getInputExtensionProviders(type)) {
            Button button = new Button(context);
            button.setText(provider.obtainPluginTitle(context));
            button.setCompoundDrawablesWithIntrinsicBounds(null, provider.obtainPluginDrawable(context), null, null);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    provider.setCurrentFragment(ConversationFragment.this);
                    provider.onPluginClick(v);
                }
            });
            plugins.addView(button);
        }
        root.addView(plugins);

        LinearLayout inputRow = new LinearLayout(context);
        final EditText input = new EditText(context);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    RongIM.getInstance().sendMessage(type, targetId, TextMessage.obtain(text));
                    input.setText("");
                    refresh();
                }
            }
        });
        inputRow.addView(send);
        root.addView(inputRow);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * The list reloads only on resume and after a local send, so messages arriving while the
     * screen is open stay hidden until then, unlike the real kit, which adds them as they come.
     */
    private void refresh() {
        adapter.clear();
        adapter.addAll(RongIMClient.getInstance().getMessages(type, targetId));
    }

    /**
     * A group nickname first, then the name attached to the message, else the user id.
     */
    private String senderName(Message message) {
        if (type == Conversation.ConversationType.GROUP) {
            GroupUserInfo info = RongIM.getInstance().getGroupUserInfo(targetId, message.getSenderUserId());
            if (info != null && info.getNickname() != null) {
                return info.getNickname();
            }
        }
        UserInfo user = message.getContent().getUserInfo();
        return user != null && user.getName() != null ? user.getName() : message.getSenderUserId();
    }
}
