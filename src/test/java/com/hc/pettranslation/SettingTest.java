/*
 * Drives HelpActivity and GuideActivity as a user would, often starting the next screen from the
 * very intent the previous click fired, so its extras pass through unchanged. Results are read
 * through the idle-based helpers of BaseTest.
 */
package com.hc.pettranslation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.*;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hc.pettranslation.ui.activity.main.MainActivity;
import com.hc.pettranslation.ui.activity.setting.*;
import com.hc.pettranslation.ui.customerview.LoadDialog;
import com.hc.pettranslation.ui.viewmodel.HelpViewModel;
import com.hc.pettranslation.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

// The guide and help centre screens, as the main screen opens them.
public class SettingTest extends BaseTest {

    /**
     * JUnit creates a new instance for every test, so each test gets a fresh HelpActivity started
     * with no intent. Tests that must reach the screen from MainActivity reassign it.
     */
    private HelpActivity help = start(HelpActivity.class, null);

    private void click(int id) {
        help.findViewById(id).performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private int visibility(int id) {
        return help.findViewById(id).getVisibility();
    }

    /**
     * Checks the opened guide's title and that its list has three rows. It also checks that the
     * third row shows the third entry of the given arrays, for example guide_cat_title[2] in text1
     * and guide_cat_answer[2] in text2.
     */
    private static GuideActivity openFromMain(int entry, String title, int titles, int answers) {
        start(MainActivity.class, null).findViewById(entry).performClick();
        GuideActivity guide = start(GuideActivity.class, assertOpened(GuideActivity.class));
        assertEquals(title, text(guide.findViewById(R.id.title)));
        RecyclerView list = guide.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(guide.getResources().getStringArray(titles)[2], text(list.getChildAt(2).findViewById(android.R.id.text1)));
        assertEquals(guide.getResources().getStringArray(answers)[2], text(list.getChildAt(2).findViewById(android.R.id.text2)));
        return guide;
    }

    @Test
    public void mainEntriesListTheCatOrDogGuideAndBackCloses() {
        openFromMain(R.id.tv_cat, "吸猫指南", R.array.guide_cat_title, R.array.guide_cat_answer);
        // The dog entry is opened from a new MainActivity, and only the dog guide is checked for
        // closing on iv_back.
        GuideActivity guide = openFromMain(R.id.tv_dog, "遛狗指南", R.array.guide_dog_title, R.array.guide_dog_answer);
        guide.findViewById(R.id.iv_back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void showsVersionAndTheContactCardThatIsTollChooses() {
        start(MainActivity.class, null).findViewById(R.id.tv_help).performClick();
        help = start(HelpActivity.class, assertOpened(HelpActivity.class));
        assertEquals("帮助中心", text(help.findViewById(R.id.title)));
        // The label is a fixed prefix followed by the version name.
        assertEquals("软件版本：V.1.0.0", text(help.findViewById(R.id.tv_app_version)));
        // With is_toll unset, SPUtils gives false, so rl_online_qq shows and rl_qq is hidden.
        assertEquals(View.VISIBLE, visibility(R.id.rl_online_qq));
        assertEquals(View.GONE, visibility(R.id.rl_qq));
        // These are written before a new HelpActivity starts, so its rows and tv_kefu reflect
        // them. The chat intent of the clicked row carries the stored number.
        SPUtils.setParam("is_toll", true);
        SPUtils.setParam("qq", "10001");
        help = start(HelpActivity.class, null);
        assertEquals(View.GONE, visibility(R.id.rl_online_qq));
        assertEquals(View.VISIBLE, visibility(R.id.rl_qq));
        assertEquals("10001", text(help.findViewById(R.id.tv_kefu)));
        click(R.id.rl_qq);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", next().getDataString());
    }

    @Test
    public void protocolRowsOpenPagesZeroAndOne() {
        click(R.id.rl_user_protocol);
        // A default of -1 makes a missing id fail rather than pass as 0.
        assertEquals(0, next().getIntExtra("id", -1));
        click(R.id.rl_privacy_protocol);
        assertEquals(1, next().getIntExtra("id", -1));
    }

    @Test
    public void checkVersionOfflineToastsWithoutAskingTheViewModel() {
        shadowOf(help.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.rl_check_version);
        // With no active network the click only shows a toast. checkLiveData stays null, which
        // shows checkVersion never ran, because a ViewModelProvider on the same activity returns
        // that activity's existing HelpViewModel.
        assertEquals("没有网络", toast());
        assertNull(new ViewModelProvider(help).get(HelpViewModel.class).checkLiveData.getValue());
    }

    @Test
    public void checkVersionOnlineShowsLoaderThenLatest() {
        click(R.id.rl_check_version);
        // The check runs right after the click: setValue(true) has shown the loader synchronously.
        // The false value is queued and only arrives when toast() idles the looper, which also
        // dismisses the loader.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader instanceof LoadDialog && loader.isShowing());
        assertEquals("当前已是最新版本！", toast());
        assertFalse(loader.isShowing());
    }

    @Test
    public void onlineQQOpensChatOrWithoutQQCopiesTheNumber() {
        click(R.id.rl_online_qq);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", next().getDataString());
        // With checkActivities(true), starting an intent that no activity resolves throws. The
        // second click therefore takes the fallback, which copies the number to the clipboard.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.rl_online_qq);
        assertEquals("手机未安装QQ，客服QQ已复制", toast());
        ClipboardManager clipboard = help.getSystemService(ClipboardManager.class);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareCopiesTheApkAndOffersItOrToasts() throws Exception {
        PackageManager pm = help.getPackageManager();
        File apk = new File(pm.getPackageInfo(help.getPackageName(), 0).applicationInfo.sourceDir);
        click(R.id.rl_shape_app);
        File copy = new File(help.getCacheDir(), "宠物翻译 v1.0.0.apk");
        // The copy in the cache directory, named from the app label and version name, must match
        // the installed APK byte for byte.
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(copy.toPath()));
        Uri stream = next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The name has spaces and non-ASCII characters, so it appears encoded after the cache path
        // segment.
        assertEquals("content://com.hc.pettranslation.fileprovider/cache/" + Uri.encode(copy.getName()), stream.toString());
        // A sourceDir pointing at a file that does not exist makes the copy fail, so the share
        // shows a toast and starts nothing.
        shadowOf(pm).getInternalMutablePackageInfo(help.getPackageName()).applicationInfo.sourceDir = "/missing.apk";
        click(R.id.rl_shape_app);
        assertEquals("无法分享", toast());
        assertNull(next());
    }

    @Test
    public void feedbackOpensMailCallPhoneDialsAndBackCloses() {
        click(R.id.rl_feedback);
        Intent mail = next();
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("宠物翻译意见反馈", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // callPhone is public and is called directly; it fires a tel: intent for the number it is
        // given.
        help.callPhone("10086");
        assertEquals("tel:10086", next().getDataString());
        click(R.id.iv_back);
        assertTrue(help.isFinishing());
    }
}
