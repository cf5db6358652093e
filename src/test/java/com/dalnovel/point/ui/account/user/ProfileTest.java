/*
 * Checks the profile page, opened by its route, against a stub server. The page must show the
 * user's stored name and gender, and a saved new name must update both the server record and
 * UserManager. A photo from the gallery must be uploaded and then saved as the avatar. The gallery
 * is never run: the test writes a small JPEG to the cache directory and calls the selector's
 * result listener directly, as a finished pick would. The waits poll UserManager, an event bus
 * flag and the server's user record.
 */
package com.dalnovel.point.ui.account.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile: the profile page shows the user's name and, in its gender row, gender; a new name saved reaches the
 * server and the app's user, and the save toasts the server's words; a photo picked in the gallery is uploaded and saved
 * as the user's avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedNameReachesTheServer() {
        CartTestSupport.login("layla@shop.test");
        // The server-side record is looked up by the token the login stored in UserManager, so
        // later checks read what the server saved.
        ShopState.User user = server.state().userByToken(UserManager.getInstance().getUserToken());
        ActivityUserInfo page = CartTestSupport.open("/ui/account/user/ActivityUserInfo", new ViewParamsModel());
        TextView name = page.findViewById(R.id.et_username);
        // The name shown matches the part of the login address before '@'.
        assertEquals("layla", name.getText().toString());
        assertEquals("Gender|Male|", CartTestSupport.texts(page.findViewById(R.id.cl_gender)));

        name.setText("Layla Ali");
        page.findViewById(R.id.btn_save).performClick();
        // The save is answered asynchronously, so the test waits on UserManager before checking
        // the server record and the toast.
        CartTestSupport.idleUntil(() -> "Layla Ali".equals(UserManager.getInstance().getUserName()), 10_000);
        assertEquals("Layla Ali", user.userName);
        assertEquals("Layla Ali", UserManager.getInstance().getUserName());
        assertEquals("Your profile is saved", CartTestSupport.toast());
    }

    @Test
    public void pickedPhotoBecomesTheAvatar() throws IOException {
        CartTestSupport.login("omar@shop.test");
        ShopState.User user = server.state().userByToken(UserManager.getInstance().getUserToken());
        ActivityUserInfo page = CartTestSupport.open("/ui/account/user/ActivityUserInfo", new ViewParamsModel());
        // the gallery takes no tap within 600 ms of the last one (or of the clock's start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.iv_edit_avatar).performClick();
        // Robolectric records the started intent, so the tap is checked to open the picture
        // selector's activity.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());

        // the user picks a photo: the gallery hands it to the app's result listener
        File photo = new File(page.getCacheDir(), "me.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 RGB_565 bitmap, compressed as JPEG at quality 90, gives a real image file
            // to upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg");
        // The media item gets the file as both its path and its sandbox path.
        media.setSandboxPath(photo.getPath());
        boolean[] uploaded = new boolean[1];
        // uploaded flips when anything is posted on key_update_img, which the test takes as the
        // sign that the upload finished.
        LiveEventBus.get("key_update_img").observeForever(o -> uploaded[0] = true);
        // The listener comes from the selector's global config and is called with a mutable
        // one-item list.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        CartTestSupport.idleUntil(() -> uploaded[0], 10_000);
        // Save is tapped only after the upload event, so the saved profile can carry the uploaded
        // image's address.
        page.findViewById(R.id.btn_save).performClick();
        CartTestSupport.idleUntil(() -> !user.headImage.isEmpty(), 10_000);
        // The server stores an address containing /upload/, not the local file path.
        assertTrue(user.headImage, user.headImage.contains("/upload/"));
    }
}
