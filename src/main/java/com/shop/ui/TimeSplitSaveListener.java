/*
 * Handles the server's reply to saving a time split schedule, dispatching on STATUS_CODE. On
 * success it shows a toast and formats the schedule's start time with TimeUtils. It hands that
 * time back to the caller as the SPLIT_TIME extra with RESULT_OK, then finishes. A re-login status
 * opens LoginActivity instead. The schedule is captured at construction so the reply can report
 * that schedule's start time.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.qz.ycj.log.Logger;
import com.qz.ycj.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TimeSplitSaveListener
    implements Response.Listener
{

    TimeSplitSaveListener(TimeSplitActivity timesplitactivity, com.qz.ycj.bean.TimeSplitBean.Schedule schedule1)
    {
        super();
        activity = timesplitactivity;
        schedule = schedule1;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleResponse((JSONObject)obj);
    }

    public void handleResponse(JSONObject jsonobject)
    {
        Logger.tag(TimeSplitActivity.TAG, 1).d("Response : %s", new Object[] {
            "saveFeedback"
        });
        Logger.tag(TimeSplitActivity.TAG, 0).e(jsonobject.toString());
        try
        {
            // A missing or non-numeric STATUS_CODE throws JSONException and skips dismissLoading.
            switch (jsonobject.getInt("STATUS_CODE"))
            {
            case 0:
                Logger.tag(TimeSplitActivity.TAG, 0).e("server error : %s", new Object[] {
                    jsonobject.getString("RESULT_MSG")
                });
                break;

            case 1:
                Logger.tag(TimeSplitActivity.TAG, 0).d("request success!");
                Toast.makeText(activity, "\u4FEE\u6539\u6210\u529F", Toast.LENGTH_SHORT).show();
                // Callers receive the formatted start time under SPLIT_TIME, not the raw long.
                String s = TimeUtils.formatTime(schedule.getLongStartTime());
                Intent intent = new Intent();
                intent.putExtra("SPLIT_TIME", s);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;

            case 15:
                Logger.tag(TimeSplitActivity.TAG, 0).e("lack params!", new Object[0]);
                break;

            case 16:
                Logger.tag(TimeSplitActivity.TAG, 0).d("user login on other mobile , please re-login!");
                LoginActivity.start(activity);
                activity.finish();
                break;

            default:
                break;
            }
            // Still runs after finish in the success and re-login branches, since finish only
            // schedules the activity's closing.
            activity.dismissLoading();
        }
        catch(JSONException jsonexception)
        {
            Logger.tag(TimeSplitActivity.TAG, 0).e(jsonexception, "JSONException");
        }
    }

    final TimeSplitActivity activity;
    final com.qz.ycj.bean.TimeSplitBean.Schedule schedule;
}
