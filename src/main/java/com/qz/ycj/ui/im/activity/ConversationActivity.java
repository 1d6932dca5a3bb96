/*
 * Group chat screen opened with a URI whose targetId query parameter names the group. On start it
 * fetches the group's members, and the response listener stores them in members and removes the
 * conversation if the current user is absent. Results return through onActivityResult: code 7
 * appends a newly added member, and code 6 forwards the chat to the chosen contact. A successful
 * forward removes the conversation, and the removal callback finishes the screen.
 */
package com.qz.ycj.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.ContactBean;
import com.shop.ui.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class ConversationActivity extends BaseActivity {
    static final String TAG = ConversationActivity.class.getSimpleName();

    private final int requestCode = 7;
    /**
     * Null until GroupMembersResponseListener stores the parsed list; the add-member button and
     * forwardUser both depend on it.
     */
    ArrayList<ContactBean> members;
    /**
     * Group id from the launch URI, used for the member request, the member screen and the forward
     * request.
     */
    String targetId;

    @Override
    protected int getLayoutResId() {
        return 2130968671;
    }

    @Override
    protected void bindContent(View content) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("与XXX对话中");
        Intent intent = getIntent();
        // The launch Intent must carry a URI, because getData is dereferenced directly.
        targetId = intent.getData().getQueryParameter("targetId");
        setFirstButtonIcon(2130837626, new AddMemberClickListener(this));
        loadGroupMembers(targetId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 6 carries a single contact chosen in the contact picker's mode-1 result.
        if (requestCode == 6) {//转接
            if (resultCode == RESULT_OK) {
                ContactBean bean = data.getParcelableExtra("intent_extra_single_choice_model");
                if (bean != null) {
                    forwardUser(bean.getRyUserId());
                }
            }
        } else if (requestCode == 7) {//添加新成员
            if (resultCode == RESULT_OK) {
                ContactBean bean = data.getParcelableExtra("intent_extra_add_new_member");
                // Before the member list has loaded (members is null) the reload brings the new
                // member with the rest.
                if (bean != null && members != null) {
                    members.add(bean);
                }
            }
        }
    }

    private void loadGroupMembers(String groupId) {
        showLoading("dialog_get_group_member");
        CarHomeApiClient api =
                CarHomeApiClient.getInstance(this);
        GroupMembersResponseListener b = new GroupMembersResponseListener(this, groupId);
        GroupMembersErrorListener e = new GroupMembersErrorListener(this);
        api.getGroupMembers(groupId, b, e);
    }

    private void forwardUser(String ryUserId) {
        showLoading("dialog_forward_user");
        // The forward source is the one other member of a three-person group; any other group size
        // yields null and ends the forward here.
        ContactBean otherMember = pickOtherMember(members);
        if (otherMember == null) {
            dismissLoading();
            return;
        }
        String fromId = otherMember.getRyUserId();
        if (fromId == null) {
            return;
        }
        String curUserId = UserSession.getUser().getRyUserId();
        String groupId = targetId;
        CarHomeApiClient api =
                CarHomeApiClient.getInstance(this);
        ForwardUserResponseListener b = new ForwardUserResponseListener(this, groupId);
        ForwardUserErrorListener e = new ForwardUserErrorListener(this);
        // Sends the current user, the picked other member, the chosen contact and the group id;
        // ForwardUserResponseListener removes the conversation on success.
        api.forwardUser(curUserId, fromId, ryUserId, groupId, b, e);
    }

    final void removeConversation(String targetId) {
        // The IM library removes the local group conversation asynchronously, and
        // RemoveConversationCallback finishes this screen on success.
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, targetId, new RemoveConversationCallback(this));
    }

    /**
     * Linear scan comparing each member's IM user id with the logged-in user's; members must be
     * non-null.
     */
    boolean containsCurrentUser(ArrayList<ContactBean> members) {
        boolean inGroup = false;
        for (ContactBean member : members) {
            String iteratorRyUserId = member.getRyUserId();
            if (UserSession.getUser().getRyUserId().equals(iteratorRyUserId)) {
                inGroup = true;
                break;
            }
        }
        return inGroup;
    }

    /**
     * Example: given the current user, member B and a member whose id equals the fixed excluded
     * id, B is returned; with two or four members the loop is skipped and null comes back.
     */
    private ContactBean pickOtherMember(ArrayList<ContactBean> members) {
        ContactBean other = null;
        if (members == null) {
            return other;
        }
        if (members.size() == 3) {
            for (ContactBean processBean : members) {
                String ryUserId = processBean.getRyUserId();
                if (!ryUserId.equals(UserSession.getUser().getRyUserId())
                        && !ryUserId.equals("852963147")) {
                    other = processBean;
                    break;
                }
            }
        }
        return other;
    }
}
