/*
 * Binds the views of ImpressDetailActivity's layout to the activity's fields and routes clicks on
 * five of them to its single OnClick method. The constructor looks up each id in the source
 * hierarchy, casts it to the field's type, and keeps each click view in this object so unbind can
 * later detach its listener. unbind clears the activity's fields and those listeners, and works
 * only once per instance. The activity's content view must already be set before construction,
 * because the lookups start at the window's decor view.
 */
package com.quarador.sznc.ui.Impression;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarador.sznc.R;
import com.quarador.sznc.view.PileLayout;

public class ImpressDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private ImpressDetailActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove it; the send-message view
     * has no matching activity field, so its entry here is the only reference to it.
     */
    private View tvPlMoreClickTarget;
    private View ivBackClickTarget;
    private View ivFxClickTarget;
    private View ivScClickTarget;
    private View sendMsgClickTarget;

    public ImpressDetailActivity_ViewBinding(ImpressDetailActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // is reachable; constructing this before the content view is set makes the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ImpressDetailActivity_ViewBinding(ImpressDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception quoting the description string when the id is
        // missing, and the typed variant also checks that the view is of the given class.
        target.showIv = Utils.findRequiredViewAsType(source, R.id.show_iv, "field 'showIv'", ImageView.class);
        target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
        target.jzTime = Utils.findRequiredViewAsType(source, R.id.jz_time, "field 'jzTime'", TextView.class);
        target.scanNum = Utils.findRequiredViewAsType(source, R.id.scan_num, "field 'scanNum'", TextView.class);
        target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pileLayout'", PileLayout.class);
        target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
        target.xcyxInfo = Utils.findRequiredViewAsType(source, R.id.xcyx_info, "field 'xcyxInfo'", RecyclerView.class);
        target.gdyxRecyclerview = Utils.findRequiredViewAsType(source, R.id.gdyx_recyclerview, "field 'gdyxRecyclerview'", RecyclerView.class);
        target.tvPlNum = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tvPlNum'", TextView.class);
        target.plRecyclerview = Utils.findRequiredViewAsType(source, R.id.pl_recyclerview, "field 'plRecyclerview'", RecyclerView.class);
        View view;
        // Looked up once, then cast to the field type and given a listener, so one view object
        // serves both as the field and as the click target.
        view = Utils.findRequiredView(source, R.id.tv_pl_more, "field 'tvPlMore' and method 'OnClick'");
        target.tvPlMore = Utils.castView(view, R.id.tv_pl_more, "field 'tvPlMore'", TextView.class);
        tvPlMoreClickTarget = view;
        // The debouncing listener drops further clicks that arrive before it re-enables itself;
        // every bound view forwards to the same OnClick, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // Stored as a plain View, so no class check is made for this id.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'OnClick'");
        target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
        ivFxClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'OnClick'");
        target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
        ivScClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.hasMsg = Utils.findRequiredViewAsType(source, R.id.has_msg, "field 'hasMsg'", LinearLayout.class);
        target.notMsg = Utils.findRequiredViewAsType(source, R.id.not_msg, "field 'notMsg'", LinearLayout.class);
        // Only the click listener is attached here; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.send_msg_tv, "method 'OnClick'");
        sendMsgClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImpressDetailActivity target = this.target;
        // Clearing target before anything else makes any later call stop at this check instead of
        // touching views that are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the field references means the activity no longer holds its views after
        // teardown.
        target.showIv = null;
        target.detailTitle = null;
        target.jzTime = null;
        target.scanNum = null;
        target.pileLayout = null;
        target.likeNum = null;
        target.titleLl = null;
        target.xcyxInfo = null;
        target.gdyxRecyclerview = null;
        target.tvPlNum = null;
        target.plRecyclerview = null;
        target.tvPlMore = null;
        target.llPl = null;
        target.scrollView = null;
        target.viewStatus = null;
        target.ivBack = null;
        target.ivFx = null;
        target.ll = null;
        target.ivSc = null;
        target.hasMsg = null;
        target.notMsg = null;

        // Listeners are removed as well, since each anonymous listener captured the activity to
        // call target.OnClick.
        tvPlMoreClickTarget.setOnClickListener(null);
        tvPlMoreClickTarget = null;
        ivBackClickTarget.setOnClickListener(null);
        ivBackClickTarget = null;
        ivFxClickTarget.setOnClickListener(null);
        ivFxClickTarget = null;
        ivScClickTarget.setOnClickListener(null);
        ivScClickTarget = null;
        sendMsgClickTarget.setOnClickListener(null);
        sendMsgClickTarget = null;
    }
}
