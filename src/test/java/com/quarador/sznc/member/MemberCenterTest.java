/*
 * Tests the member centre screen reached from MyAreaTest's My tab. memberCentre logs in, opens the
 * screen from the tab's VIP row, and waits until the beginner list has 2 rows, the daily list has
 * 4, and the private user bean is loaded. Each test calls it first because it sets the three
 * fields. The tests then read the level, points and task rows, and tap each task's state label to
 * see what, if anything, is started.
 */
package com.quarador.sznc.member;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarador.sznc.R;
import com.quarador.sznc.my.MyAreaTest;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.member_center.MemberCenterActivity;
import com.quarador.sznc.ui.my.PersonalInfoActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberCenterTest extends MyAreaTest {
    private MemberCenterActivity centre;
    private RecyclerView beginner;
    private RecyclerView daily;

    /** My tab -> 会员中心, with the VIP info and the user loaded. */
    private void memberCentre() {
        login();
        View tab = myTab();
        click(tab.findViewById(R.id.ll_vip));
        centre = open(MemberCenterActivity.class, next(main));
        beginner = centre.findViewById(R.id.vip_xsrw_recyclerview);
        daily = centre.findViewById(R.id.vip_mrrw_recyclerview);
        // Both lists and the user bean must be ready before any test reads or taps.
        waitFor("the tasks and the user", () -> beginner.getChildCount() == 2 && daily.getChildCount() == 4
                && userLoaded());
    }

    private boolean userLoaded() {
        try {
            // The private field is read by reflection; if it is renamed, every test fails with an
            // AssertionError.
            Field f = MemberCenterActivity.class.getDeclaredField("mMyUserInfoBean");
            f.setAccessible(true);
            return f.get(centre) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> row(RecyclerView list, int i) {
        return texts(list.getChildAt(i));
    }

    private static void tapTask(RecyclerView list, int i) {
        // The tap goes to the row's tv_state view, the task's action label, not to the whole row.
        tap(list, list.getChildAt(i).findViewById(R.id.tv_state));
    }

    @Test
    public void memberCentreShowsLevelPointsAndTasksAndTheProfileTaskOpensTheProfile() {
        memberCentre();
        List<String> shown = texts(centre.getWindow().getDecorView());
        // Passing the shown texts as the message prints them all when one is missing.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                "会员中心", "LV.2", "620/2000", "升级LV.3", "新手任务", "每日任务")));
        // The progress equals the 620 in 620/2000.
        assertEquals(620, ((SeekBar) centre.findViewById(R.id.seek_bar)).getProgress());
        assertEquals(Arrays.asList("完善个人资料", "设置头像和昵称", "去完善"), row(beginner, 0));
        assertEquals(Arrays.asList("完成首单", "任意订单完成后获得", "已完成"), row(beginner, 1));

        tapTask(beginner, 0);
        // The bean extra is JSON text holding the user, whose sysUser.realName is checked.
        Intent profile = shadowOf(centre).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), cls(profile));
        JsonObject bean = JsonParser.parseString(profile.getStringExtra("bean")).getAsJsonObject();
        assertEquals("山野小鹿", bean.getAsJsonObject("sysUser").get("realName").getAsString());
        open(PersonalInfoActivity.class, profile);
    }

    @Test
    public void shopTaskSwitchesToTheShopTabAndDoneOrCountedTasksHaveNoAction() {
        memberCentre();
        // code 3 is drawn as done; codes 4 and 5 count the times (points rounded up) with no button
        assertEquals(Arrays.asList("每日登录", "每天打开应用得2积分", "已完成"), row(daily, 0));
        assertEquals(Arrays.asList("逛逛商城", "浏览农场好物得5积分", "去逛逛"), row(daily, 1));
        assertEquals(Arrays.asList("分享好物", "每分享一次得5积分", "4/10次"), row(daily, 2));
        assertEquals(Arrays.asList("评价订单", "每评价一单得10积分", "3/10次"), row(daily, 3));

        tapTask(beginner, 1);
        tapTask(daily, 0);
        // Neither done task starts anything, so no activity is queued.
        assertNull(shadowOf(centre).getNextStartedActivity());

        tapTask(daily, 1);
        assertEquals(MainActivity.class.getName(), cls(shadowOf(centre).getNextStartedActivity()));
        // The main screen's radio group ends with id 1 checked.
        assertEquals(1, ((RadioGroup) main.findViewById(R.id.rg_main)).getCheckedRadioButtonId());
    }
}
