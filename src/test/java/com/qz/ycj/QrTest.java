/*
 * Scans check-in codes from the SA's main screen by typing them into the scanner's text field. The
 * scanner's result is handed back to the main screen, and the verdict is read on the result screen
 * it starts. Codes are built from the server's check-in URL with its base rewritten to QR_HOST;
 * the unrewritten URL is refused. One test checks the title, text and link the share button fills
 * in.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.view.ViewGroup;

import com.lxq.zxingqr.CaptureActivity;
import com.qz.ycj.api.UserSession;
import com.shop.ui.MainActivity;
import com.shop.ui.ScanQRCodeActivity;
import com.shop.ui.ScanQRCodeSuccActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.onekeyshare.OnekeyShare;

/** Share the app's QR code, scan a customer's check-in code. */
public class QrTest extends AppTestBase {

    /** The host the app's scanner accepts (MainScanClickListener); ycj.server points its requests here. */
    private static final String QR_HOST = "http://203.0.113.1:888";

    @Test
    public void scanOfOwnOrderOnTimeCreditsCouponOnce() {
        // Order 6 is this SA's order and on time: the first scan credits a coupon, and the second
        // reports it was already claimed.
        ScanQRCodeSuccActivity result = scan(qr(6));
        assertEquals("准时到店", text(result, R.id.text_shopname));
        assertEquals("20元保养抵用券", text(result, R.id.text_customer));
        assertTrue(text(result, R.id.text_car_model).contains("已放入"));
        assertEquals("客户已经领过券了", text(scan(qr(6)), R.id.text_shopname));
    }

    @Test
    public void scanOfOtherOrdersIsRefused() {
        // Order 16 belongs to another adviser, order 11 has not been taken yet, and order 7 is
        // answered with a shop name.
        ScanQRCodeSuccActivity other = scan(qr(16));
        assertEquals("到店验证失败", text(other, R.id.text_shopname));
        assertEquals("当前客户订单属于服务顾问 : 李娜", text(other, R.id.text_customer));
        assertEquals("订单还没有被人抢走!", text(scan(qr(11)), R.id.text_customer));
        assertEquals("南山店", text(scan(qr(7)), R.id.text_shopname)); // appointment is tomorrow: 20
    }

    @Test
    public void scannerRefusesCodeOfAnotherHost() {
        MainActivity main = signedInMain();
        // The raw server URL has the wrong host, so the scanner shows a toast and stays open.
        CaptureActivity capture = capture(main, server.checkInUrl(6));
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(!capture.isFinishing());
    }

    @Test
    public void shareFillsTitleTextAndUrl() {
        ScanQRCodeActivity share = launch(ScanQRCodeActivity.class);
        share.findViewById(R.id.button_share).performClick();
        OnekeyShare shown = OnekeyShare.getLastShown();
        assertEquals("本App让你养车更轻松", shown.getTitle());
        assertTrue(shown.getText().startsWith("我正在使用"));
        assertEquals("http://www.app.example/Download/download.html", shown.getUrl());
        // Sharing also starts a system chooser.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
    }

    private String qr(int orderId) {
        // Only the base is swapped; the path and order id stay, so the server still resolves the
        // order.
        return server.checkInUrl(orderId).replace(server.baseUrl(), QR_HOST);
    }

    /** Scans a code from the SA's main screen and opens the result screen the app starts, once it answered. */
    private ScanQRCodeSuccActivity scan(String code) {
        MainActivity main = signedInMain();
        CaptureActivity capture = capture(main, code);
        // A recognised code finishes the scanner; its result is handed back with receiveResult,
        // keyed by the scanner intent.
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Intent next = nextStarted();
        assertEquals(ScanQRCodeSuccActivity.class.getName(), next.getComponent().getClassName());
        ScanQRCodeSuccActivity result = launch(ScanQRCodeSuccActivity.class, next);
        // Different outcomes fill different fields, so either field being non-empty means the
        // answer has arrived.
        assertTrue(waitFor(() -> text(result, R.id.text_shopname).length() > 0
                || text(result, R.id.text_customer).length() > 0));
        return result;
    }

    private MainActivity signedInMain() {
        // Signs in only when no user is held, so two scans in one test share the session.
        if (UserSession.getUser() == null) {
            signIn("sa1", "123456", 1);
        }
        return launch(MainActivity.class);
    }

    /**
     * Intent of the latest scanner opened by capture; scan needs it to hand back the result, so
     * capture must run first.
     */
    private Intent scanner;

    /** Taps the title bar scan button and types the code into the scanner the app opened. */
    private CaptureActivity capture(MainActivity main, String code) {
        // The lookup is scoped to fl_container, so the header button inside it is clicked rather
        // than the first match anywhere in the activity.
        main.findViewById(R.id.fl_container).findViewById(R.id.header_first_button).performClick();
        scanner = nextStarted();
        CaptureActivity capture = launch(CaptureActivity.class, scanner);
        // The scanner's content is a ViewGroup whose first child is the code field and second
        // child the submit view; this code depends on that order.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        return capture;
    }
}
