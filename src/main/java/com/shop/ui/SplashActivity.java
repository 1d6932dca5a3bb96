/*
 * Startup screen that initialises the application and fades the logo in. After a delay it routes
 * by session state: the intro for a fresh install, login for a signed-out user, or automatic login
 * otherwise. The routing runnables are posted to a Handler held by this activity.
 * checkServerStatus sends the auto-login request, and replies go to the response and error
 * listeners.
 */
package com.shop.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.qz.ycj.ApplicationLoader;
import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.log.Logger;

public class SplashActivity extends BaseActivity {

    static final String TAG = SplashActivity.class.getSimpleName();

    private ImageView logoView;

    private Handler handler;

    public SplashActivity() {
        // A Handler built with no arguments binds to the looper of the thread that constructs it,
        // so the delayed runnables run on that thread.
        handler = new Handler();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void bindContent(View contentView) {
        hideTopBar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ApplicationLoader.initOnStartup();
        logoView = (ImageView) findViewById(R.id.welcome_logo);

        // Fades from 30% to full opacity over 1.5 seconds.
        AlphaAnimation fadeAnimation = new AlphaAnimation(0.3f, 1.0f);
        fadeAnimation.setDuration(1500L);
        logoView.startAnimation(fadeAnimation);

        // Checked in order: a logged-out state waits 3 s for the intro, a stored signed-out user
        // waits 1.5 s for login, and any other stored user waits 1 s for automatic login. If
        // neither isLoggedOut nor hasUser is true, nothing is posted.
        if (UserSession.isLoggedOut()) {
            Logger.with(TAG, 0).e("first time install");
            handler.postDelayed(new IntroStarter(this), 3000L);
        } else if (UserSession.hasUser()) {
            Logger.with(TAG, 0).e("client activated");
            if (UserSession.getUser().isSignOut()) {
                Logger.with(TAG, 0).e("user is sign out");
                handler.postDelayed(new LoginStarter(this), 1500L);
            } else {
                handler.postDelayed(new AutoLoginRunnable(this), 1000L);
            }
        }
    }

    final void checkServerStatus() {
        CarHomeApiClient.getInstance(this).loginAuto(
                new LoginAutoResponseListener(this),
                new SplashErrorListener(this)
        );
    }
}
