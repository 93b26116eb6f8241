package com.belneno.procuratorate.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.belneno.procuratorate.AppTest;
import com.belneno.procuratorate.bean.LoginResultBean;
import com.belneno.procuratorate.ui.activity.MainActivity;
import com.belneno.procuratorate.utils.LoginUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadMonitor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.utils.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;


/**
 * Steps shared by the main-screen and mine-tab tests: log in through the backend, open the main
 * screen on a tab, hand pictures back as the picker would, pull a refresh layout, catch the
 * downloads the screens start.
 */
abstract class MineSteps extends AppTest {
    /** The downloads the screens hand to FileDownloader, each paused there: StartPageTest walks one to the installer. */
    private final List<BaseDownloadTask> downloads = new ArrayList<>();

    @Before
    public void catchDownloads() {
        FileDownloadMonitor.setGlobalMonitor(new FileDownloadMonitor.IMonitor() {
            @Override
            public void onRequestStart(int count, boolean serial, FileDownloadListener listener) {
            }

            @Override
            public void onRequestStart(BaseDownloadTask task) {
                downloads.add(task);
                task.pause();
            }

            @Override
            public void onTaskBegin(BaseDownloadTask task) {
            }

            @Override
            public void onTaskStarted(BaseDownloadTask task) {
            }

            @Override
            public void onTaskOver(BaseDownloadTask task) {
            }
        });
    }

    @After
    public void releaseDownloads() {
        FileDownloadMonitor.releaseGlobalMonitor();
    }

    /** SMS login as LoginPresenter does it; the account is stored as LoginUtils.loginSuccessful stores it. */
    protected UserInfoResultBean.UserInfoBean loginAsUser(String phone) throws IOException {
        post("getVerificationCode", "phoneNumber", phone);
        return store(post("belneno/user/login", "phone", phone, "verificationCode", server.smsCode(phone)), 2);
    }

    /** Password login of the seeded administrator (adminId 1). */
    protected static UserInfoResultBean.UserInfoBean loginAsAdmin() throws IOException {
        return store(post("belneno/yj-admin/login", "userName", "admin", "password", "admin123"), 1);
    }

    private static UserInfoResultBean.UserInfoBean store(String reply, int accountType) {
        UserInfoResultBean.UserInfoBean user = JSON.parseObject(reply, LoginResultBean.class).getResult();
        assertNotNull(reply, user);
        new LoginUtils(Robolectric.buildActivity(AppCompatActivity.class).get()).loginSuccessful(user, null, accountType);
        return user;
    }

    /** The backend's address of a file it serves. */
    protected static String fileUrl(String name) {
        return CommonUtil.getApplicationMetaValue(RuntimeEnvironment.getApplication(), "ENVIRONMENT") + "files/" + name;
    }

    /** The screen handed FileDownloader one download: of the URL, into the APK in its downloads dir. */
    protected void assertDownloadHandedOn(Activity activity, String url) {
        assertEquals(1, downloads.size());
        assertEquals(url, downloads.get(0).getUrl());
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), activity.getPackageName() + ".apk");
        assertEquals(apk.getAbsolutePath(), downloads.get(0).getPath());
    }

    /** The main screen as LoginUtils.jumpMainActivity opens it. */
    protected static MainActivity openMain(int actionIntent) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("action_intent", actionIntent).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    protected static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** A picture file on the device, as the picker's gallery would list it. */
    protected static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.copy(Paths.get("stubs/server/files/news_red.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** Answers the PictureSelector that the screen started with the chosen pictures, as the picker does. */
    protected static void pick(Activity from, File... pictures) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no picker started", request);
        assertEquals(PictureConfig.CHOOSE_REQUEST, request.requestCode);
        List<LocalMedia> chosen = new ArrayList<>();
        for (File picture : pictures) {
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getPath());
            media.setAndroidQToPath(picture.getPath());
            media.setMimeType("image/png");
            chosen.add(media);
        }
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The picture Glide was last asked to show in the view (a URL, or "" for the default head). */
    protected static Object glideModel(ImageView view) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertNotNull("nothing loaded into the view", request);
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
