package com.hc.pettranslation;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.hc.pettranslation.ui.activity.login.*;
import com.hc.pettranslation.ui.activity.main.MainActivity;
import com.hc.pettranslation.ui.activity.web.WebActivity;
import com.hc.pettranslation.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Walks the paths of StartActivity. With first_enter unset, a dialog offers two protocol links,
 * cancel and confirm; confirm stores first_enter false, requests PERMISSIONS, and opens
 * LoginActivity whatever is granted. With first_enter false and a stored account, StartActivity
 * logs in itself: failure shows a toast and stays, and success opens the agreement page until
 * read_protocol is set, then MainActivity.
 */
public class StartActivityTest extends BaseTest {

    /**
     * Order matters, because the requested permissions are compared as a list.
     */
    private static final String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, RECORD_AUDIO};

    /**
     * Setting first_enter false skips the dialog and granting the permissions skips the request,
     * so only the stored account decides what follows.
     */
    private static StartActivity launchWithAccount(String password) {
        SPUtils.setParam("first_enter", false);
        APPConfig.setUserName("test");
        APPConfig.setUserPassword(password);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return start(StartActivity.class, null);
    }

    private static WebActivity openWeb(String page) {
        WebActivity web = start(WebActivity.class, assertOpened(WebActivity.class));
        // The shadow WebView records the URL that initView loaded; page already includes the .html
        // suffix.
        assertEquals("file:///android_asset/" + page, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        return web;
    }

    /**
     * Sets only the password; the caller fills the account field once.
     */
    private static void login(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void firstLaunchDialogLinksOpenBothProtocolPages() {
        start(StartActivity.class, null);
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt);
        Spanned text = (Spanned) prompt.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Spans come in text order, so links[0] must be the user agreement and links[1] the
        // privacy policy.
        assertEquals("《用户协议》", text.toString().substring(text.getSpanStart(links[0]), text.getSpanEnd(links[0])));
        assertEquals("《隐私政策》", text.toString().substring(text.getSpanStart(links[1]), text.getSpanEnd(links[1])));
        links[0].onClick(prompt);
        openWeb("user_agreement.html");
        links[1].onClick(prompt);
        // Pages opened from the dialog carry no isFirst, so the agree button stays hidden.
        assertEquals(View.GONE, openWeb("privacy_policy.html").findViewById(R.id.btn_agree).getVisibility());
    }

    @Test
    public void declineClosesAndTheDialogComesBackNextLaunch() {
        StartActivity activity = start(StartActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancelling leaves first_enter unset, so the next launch shows the dialog again.
        assertTrue(activity.isFinishing());
        start(StartActivity.class, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreeAsksPermissionsThenLoginAndFirstProtocolPageLeadToMain() {
        StartActivity activity = start(StartActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm).performClick();
        assertFalse((boolean) SPUtils.getParam("first_enter", true));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // -1 is PackageManager.PERMISSION_DENIED for all three permissions, yet login still opens.
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{-1, -1, -1});
        LoginActivity login = start(LoginActivity.class, assertOpened(LoginActivity.class));

        ((EditText) login.findViewById(R.id.et_account)).setText("test");
        // LoginActivity's own check stops an empty password before any server call.
        login(login, "");
        assertEquals("请输入账号和密码", toast());
        login(login, "wrong");
        // A wrong password shows the server's message and leaves the login screen open.
        assertEquals("账号或密码错误", toast());
        assertFalse(login.isFinishing());
        login(login, "123456");
        // Success stores the account. Because read_protocol is unset, it opens the user agreement
        // with isFirst true, and that page's agree button leads to MainActivity.
        WebActivity web = openWeb("user_agreement.html");
        assertEquals("test", APPConfig.getUserName());
        assertEquals("123456", APPConfig.getUserPassword());
        assertTrue(login.isFinishing());

        web.findViewById(R.id.btn_agree).performClick();
        assertTrue(APPConfig.isReadProtocol());
        assertOpened(MainActivity.class);
        assertTrue(web.isFinishing());
    }

    @Test
    public void storedAccountOpensFirstProtocolPageUntilReadThenMainOrToastsItsError() {
        StartActivity activity = launchWithAccount("wrong");
        assertEquals("账号或密码错误", toast());
        // With a wrong stored password, nothing is started and StartActivity stays open.
        assertNull(next());
        assertFalse(activity.isFinishing());
        activity = launchWithAccount("123456");
        assertTrue(assertOpened(WebActivity.class).getBooleanExtra("isFirst", false));
        assertTrue(activity.isFinishing());
        // Once read_protocol is set, the same account skips the page and goes to MainActivity.
        APPConfig.setReadProtocol(true);
        launchWithAccount("123456");
        assertOpened(MainActivity.class);
    }

    @Test
    public void appDetailSettingIntentOpensThisAppsDetails() {
        // getAppDetailSettingIntent is static and takes any Context; it targets this package's
        // page in the system settings.
        Intent intent = StartActivity.getAppDetailSettingIntent(RuntimeEnvironment.getApplication());
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:com.hc.pettranslation", intent.getDataString());
    }
}
