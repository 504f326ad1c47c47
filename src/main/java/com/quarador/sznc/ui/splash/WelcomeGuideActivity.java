package com.quarador.sznc.ui.splash;

import android.content.Intent;
import android.view.View;

import com.quarador.sznc.R;
import com.quarador.sznc.base.BaseActivity;
import com.quarador.sznc.base.SPFixed;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.util.MSPUtils;

/**
 * First-start guide. Leaving it stores "isfrist" as false, so later starts go from the splash
 * straight to the main screen and MyApplication sets up its SDKs.
 */
public class WelcomeGuideActivity extends BaseActivity {

    @Override
    protected int setActivityLayoutID() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    protected int setTittleColor() {
        return R.color.colorTransparent;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MSPUtils.put(SPFixed.IsFirst, false);
                startActivity(new Intent(WelcomeGuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
