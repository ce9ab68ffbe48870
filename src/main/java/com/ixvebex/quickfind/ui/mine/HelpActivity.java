/*
 * Shows the help center: a title bar whose back arrow finishes the activity, above the layout
 * returned by getLayoutId.
 */
package com.ixvebex.quickfind.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.utils.TitleBarLayout;

/**
 * 帮助中心
 * */
public class HelpActivity extends BaseActivity {

    @BindView(R.id.tbl_help)
    TitleBarLayout tbl_help;

    
    @Override
    public void initData(Bundle savedInstanceState) {
        tbl_help.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbl_help.setTitle("帮助中心");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public Object newP() {
        // Returns no presenter.
        return null;
    }

    /**
     * Convenience launcher; the screen takes no extras, so any activity can open it by passing
     * just itself.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity,HelpActivity.class);
        activity.startActivity(intent);
    }

}
