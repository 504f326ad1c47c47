package com.quarador.sznc.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelectorActivity;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.my.ChangeNickNameActivity;
import com.quarador.sznc.ui.my.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInfoTest extends MyAreaTest {

    private PersonalInfoActivity profile() {
        login();
        View tab = myTab();
        click(tab.findViewById(R.id.iv_tx));
        PersonalInfoActivity profile = open(PersonalInfoActivity.class, next(main));
        assertTrue(texts(profile.getWindow().getDecorView()).contains("山野小鹿"));
        return profile;
    }

    @Test
    public void newNicknameIsSavedAndShowsOnTheProfileAndTheMyTab() {
        PersonalInfoActivity profile = profile();
        click(profile.findViewById(R.id.ll_name));
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(20, request.requestCode);
        assertEquals(ChangeNickNameActivity.class.getName(), cls(request.intent));

        ChangeNickNameActivity nick = open(ChangeNickNameActivity.class, request.intent);
        ((EditText) nick.findViewById(R.id.tv_name)).setText("  稻田守望者 ");
        click(nick.findViewById(R.id.tv_bc));
        toast("设置成功");
        assertTrue(nick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        assertEquals("稻田守望者", shadowOf(nick).getResultIntent().getStringExtra("name"));
        assertEquals("稻田守望者", user().get("nickName").getAsString());

        shadowOf(profile).receiveResult(request.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertTrue(texts(profile.getWindow().getDecorView()).contains("稻田守望者"));

        View tab = backToMyTab();
        waitFor("the new name on the My tab", () -> texts(tab).contains("稻田守望者"));
    }

    @Test
    public void emptyNicknameIsRefusedWithoutARequest() {
        PersonalInfoActivity profile = profile();
        click(profile.findViewById(R.id.tv_name));
        ChangeNickNameActivity nick = open(ChangeNickNameActivity.class, shadowOf(profile).getNextStartedActivityForResult().intent);
        ((EditText) nick.findViewById(R.id.tv_name)).setText("   ");
        click(nick.findViewById(R.id.tv_bc));
        assertEquals("非法昵称，请换一个昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        assertEquals("山野小鹿", user().get("nickName").getAsString());
    }

    /**
     * The avatar goes picker -> getQnToken -> Qiniu upload -> admin/my/avatar. The Qiniu SDK cannot
     * reach the stand-in here (README), so the upload fails: the user is told so and the avatar on
     * the stand-in stays as it was; admin/my/avatar ("设置成功") is not reached.
     */
    @Test
    public void avatarFromTheGalleryIsPickedAndItsFailedUploadIsReported() {
        PersonalInfoActivity profile = profile();
        click(profile.findViewById(R.id.ll_tx));
        View sheet = popup();
        assertTrue(texts(sheet).toString(), texts(sheet).containsAll(Arrays.asList("拍照", "从相册选择", "取消")));
        click(sheet.findViewById(R.id.tv_photo));
        assertEquals(PictureSelectorActivity.class.getName(), cls(next(profile)));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        pick("avatar.png");
        toast("上传失败");
        assertEquals("http://appapi.example/img/avatar_1.png", user().get("avatar").getAsString());
    }
}
