package com.quarador.sznc.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.quarador.sznc.R;
import com.quarador.sznc.my.MyAreaTest;
import com.quarador.sznc.ui.feedback.FeedBackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FeedBackTest extends MyAreaTest {

    private FeedBackActivity feedback() {
        login();
        View tab = myTab();
        click(tab.findViewById(R.id.ll_yjfk));
        return open(FeedBackActivity.class, next(main));
    }

    private static void fill(FeedBackActivity screen, String content, String mobile, String email) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.tv_email)).setText(email);
    }

    private JsonArray stored() {
        return backend.data().getAsJsonArray("feedback");
    }

    @Test
    public void feedbackWithContactsIsSubmittedAndKept() {
        FeedBackActivity screen = feedback();
        fill(screen, "希望增加更多亲子采摘活动", "13800138000", "lu@example.com");
        assertEquals("12 / 200", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
        click(screen.findViewById(R.id.tv_sub));
        toast("提交成功");
        assertTrue(screen.isFinishing());

        assertEquals(1, stored().size());
        JsonObject fb = stored().get(0).getAsJsonObject();
        assertEquals("希望增加更多亲子采摘活动", fb.get("content").getAsString());
        assertEquals("13800138000", fb.get("mobile").getAsString());
        assertEquals("lu@example.com", fb.get("email").getAsString());
        assertEquals("1", fb.get("userId").getAsString());
    }

    @Test
    public void contentIsRequiredAndLimitedAndContactsAreChecked() {
        FeedBackActivity screen = feedback();
        fill(screen, "", "", "");
        click(screen.findViewById(R.id.tv_sub));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        fill(screen, "好", "1380013800", "");
        click(screen.findViewById(R.id.tv_sub));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        fill(screen, "好", "", "lu@example");
        click(screen.findViewById(R.id.tv_sub));
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().size());
        assertFalse(screen.isFinishing());

        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 250; i++) {
            longText.append('字');
        }
        EditText content = screen.findViewById(R.id.et_content);
        content.setText(longText);
        assertEquals(200, content.length());
        assertEquals("200 / 200", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
    }

    /**
     * Photos are chosen (gallery and camera, at most 4) and the form is sent. The Qiniu SDK cannot
     * reach the stand-in here (README): every upload fails, the user is told, and the feedback is
     * still sent, as the code does, without picture addresses.
     */
    @Test
    public void upToFourPhotosAreChosenAndAFailedUploadStillSendsTheFeedback() {
        FeedBackActivity screen = feedback();
        RecyclerView grid = screen.findViewById(R.id.recyclerview_photo);
        assertEquals(1, grid.getAdapter().getItemCount());

        addPhotos(screen, R.id.tv_photo, PictureSelectorActivity.class, "a.png", "b.png", "c.png", "d.png");
        assertEquals(4, grid.getChildCount());
        assertNull(grid.findViewById(R.id.iv_add));

        click(grid.getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(4, grid.getAdapter().getItemCount());
        addPhotos(screen, R.id.tv_camera, PictureSelectorCameraEmptyActivity.class, "e.png");
        assertEquals(4, grid.getChildCount());
        assertNull(grid.findViewById(R.id.iv_add));

        fill(screen, "采摘园的照片", "", "");
        click(screen.findViewById(R.id.tv_sub));
        toast("上传失败");
        waitFor("the feedback on the stand-in", () -> stored().size() == 1);
        assertEquals("采摘园的照片", stored().get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("", stored().get(0).getAsJsonObject().get("imgUrl").getAsString());
        waitFor("the screen to close", screen::isFinishing);
    }

    private void addPhotos(FeedBackActivity screen, int source, Class<?> picker, String... names) {
        RecyclerView grid = screen.findViewById(R.id.recyclerview_photo);
        click(grid.findViewById(R.id.iv_add));
        click(popup().findViewById(source));
        assertEquals(picker.getName(), cls(next(screen)));
        pick(names);
    }
}
