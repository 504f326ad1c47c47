/*
 * Binds activity records to item_exciting_events rows, showing an image, title, begin time, a
 * status label and a pile of participant avatars. A status string fixed at construction chooses
 * between two versions of the same row. Each bind also writes a derived enroll code from 1 to 4
 * back into the record it shows.
 */
package com.quarador.sznc.ui.exciting_events.adapter;

import android.icu.text.SimpleDateFormat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.Impression.Bean.ImpressDetailBean;
import com.quarador.sznc.ui.exciting_events.bean.ActiveListBean;
import com.quarador.sznc.util.Common;
import com.quarador.sznc.view.ActivityPileLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExcitingEventsListAdapter extends BaseQuickAdapter<ActiveListBean.RecordsBean, BaseViewHolder> {
    /**
     * When non-empty, each row shows the activity address in place of the sign-up count and hides
     * the avatar pile. When empty or null, the row shows the sign-up count.
     */
    String mStatus;

    public ExcitingEventsListAdapter(List<ActiveListBean.RecordsBean> datas, String mStatus) {
        super(R.layout.item_exciting_events, datas);
        this.mStatus = mStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveListBean.RecordsBean item) {
        if (!TextUtils.isEmpty(mStatus)) {
            helper.setVisible(R.id.pile_layout, false);
            // The address icon depends only on a null check, so an empty address string still
            // shows the icon beside blank text.
            if (item.getAddress() != null) {
                helper.setVisible(R.id.icon_adress, true);
            } else {
                helper.setVisible(R.id.icon_adress, false);
            }
            helper.setText(R.id.bm_num, item.getAddress());
        } else {
            helper.setText(R.id.bm_num, item.getUserCount() + "人报名");
        }

        Common.glide((RoundedImageView) helper.getView(R.id.iv_show), item.getImage3());
        if (item.getBeginTime() == null) {
            helper.setVisible(R.id.icon_activity, false);
        } else {
            helper.setVisible(R.id.icon_activity, true);
        }
        helper.setText(R.id.tv_title, item.getName());
        // The begin, end and deadline strings are all parsed with this seconds pattern. The begin
        // time is then shown again to minute precision, so its seconds field is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        try {
            if (item.getBeginTime() != null) {
                Date beginTime = sdf.parse(item.getBeginTime());
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                helper.setText(R.id.tv_time, sdf1.format(beginTime));
            } else {
                helper.setText(R.id.tv_time, "");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // The checks run in priority order against the current time: ended (4) beats
            // registration closed (3), which beats already enrolled when status is "1" (2), and
            // anything else is open (1). For example, a future end time with a past deadline gives
            // 3 whatever the status. If either time fails to parse, the rest of the chain is
            // skipped, so the label keeps the holder's earlier text and enroll is left unchanged.
            if (!TextUtils.isEmpty(item.getEndTime()) && sdf.parse(item.getEndTime()).before(date)) {
                helper.setText(R.id.active_status, "活动结束").setBackgroundRes(R.id.active_status, R.mipmap.icon_active_gray);
                item.setEnroll(4);
            } else if (!TextUtils.isEmpty(item.getLastRegistTime()) && sdf.parse(item.getLastRegistTime()).before(date)) {
                helper.setText(R.id.active_status, "报名截止").setBackgroundRes(R.id.active_status, R.mipmap.icon_active_red);
                item.setEnroll(3);
            } else if ("1".equals(item.getStatus())) {
                helper.setText(R.id.active_status, "已报名").setBackgroundRes(R.id.active_status, R.mipmap.icon_home_nsty_bq);
                item.setEnroll(2);
            } else {
                helper.setText(R.id.active_status, "报名中").setBackgroundRes(R.id.active_status, R.mipmap.icon_active_yellow);
                item.setEnroll(1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ActivityPileLayout activityPileLayout = helper.getView(R.id.pile_layout);
        // Null entries and entries without a head image are skipped, so the pile gets an empty
        // list when no avatars are usable.
        List<String> urls = new ArrayList<>();
        if (item.getUserHeadImgList()!= null && item.getUserHeadImgList().size() > 0) {
            for (ImpressDetailBean.UserHeadImgListBean userHeadImgListBean : item.getUserHeadImgList()) {
                if (userHeadImgListBean!= null && userHeadImgListBean.getHeadImg() != null) {
                    urls.add(userHeadImgListBean.getHeadImg());
                }
            }
        }
        // The pile is filled even in address mode, where it has already been hidden.
        activityPileLayout.setRightToLeft(false);
        activityPileLayout.setUrls(urls);
    }
}
