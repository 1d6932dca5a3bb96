// Stand-in for the ZXing scanner activity of com.lxq.zxingqr: the camera is not rebuilt; the text the camera would read is typed in, and the caller's host rule is kept.
package com.lxq.zxingqr;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class CaptureActivity extends Activity {

    public static final String EXTRA_RESULT = "intent_extra_scan_result_text";
    private static final String EXTRA_HOST = "intent_extra_scan_host";

    private String host;
    private EditText input;

    /**
     * Only a code whose host (and port, when it has one) equals host is accepted; a null host
     * accepts any text.
     */
    public static void start(Activity activity, int requestCode, String host) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra(EXTRA_HOST, host);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = getIntent().getStringExtra(EXTRA_HOST);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setHint("二维码内容");
        layout.addView(input);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScanned(input.getText().toString().trim());
            }
        });
        layout.addView(confirm);
        setContentView(layout);
    }

    void onScanned(String text) {
        Uri uri = Uri.parse(text);
        String scannedHost = uri.getHost() == null ? null
                : uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        if (host != null && !host.equals(scannedHost)) {
            Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_RESULT, text);
        setResult(RESULT_OK, result);
        finish();
    }
}
