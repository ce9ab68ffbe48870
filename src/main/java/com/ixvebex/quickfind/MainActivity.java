/*
 * Hosts the main screen: a ViewPager of three fragments tied to a bottom bar, a login check when
 * the second tab is chosen, and a publish button whose target depends on the stored token and
 * userType. initData builds the fragment list and wires the pager, bar and bar listener. onClick
 * and the bar listener then start other screens. LoginActivity and IssueDiscountActivity get
 * request codes that onActivityResult matches to send the bar back to the first tab.
 */
package com.ixvebex.quickfind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.ixvebex.quickfind.adapter.WorkViewPagerAdapter;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.ui.discounts.DiscountsFragment;
import com.ixvebex.quickfind.ui.discounts.IssueDiscountActivity;
import com.ixvebex.quickfind.ui.issueMsg.SubmitLicenseActivity;
import com.ixvebex.quickfind.ui.login.LoginActivity;
import com.ixvebex.quickfind.ui.mine.MineFragment;
import com.ixvebex.quickfind.ui.work.WorkFragment;
import com.ixvebex.quickfind.utils.CheckNetworkUtils;
import com.ixvebex.quickfind.utils.Constants;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Host screen with three pager tabs driven by the bottom bar, plus a publish button that routes by
 * login state and stored userType.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.barLayout_main)
    BottomBarLayout barLayout_main;

    @BindView(R.id.pager_main)
    ViewPager pager_main; // 主页面

    /**
     * Built only on the first initData call; the null check keeps the existing adapter if initData
     * runs again.
     */
    private WorkViewPagerAdapter fragmentAdapter;

    /**
     * Pages in pager order; bar positions index into this list.
     */
    List<Fragment> fragmentList;

    EaseConversationListFragment conversationListFragment;

    @BindView(R.id.ll_issue)
    LinearLayout ll_issue;

    private String token = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        // The tab listener and the publish click both read the stored token again, so a login or
        // logout since then counts; an empty string means not logged in.
        token = SharedPreferencesUtils.getParam(context, "token", "")+"";

        fragmentList = new ArrayList<>();
        fragmentList.clear();

        // Order matters: index 0 is DiscountsFragment and index 1 is MineFragment, which the
        // currentPosition == 1 check relies on; WorkFragment comes after them.
        fragmentList.add(new DiscountsFragment());

        fragmentList.add(new MineFragment());

        fragmentList.add(new WorkFragment());

        // Only the first call hands fragmentList to a new adapter; later calls reuse the adapter
        // they already have.
        if (fragmentAdapter == null) {
            fragmentAdapter = new WorkViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        }
        pager_main.setAdapter(fragmentAdapter);
        pager_main.setOffscreenPageLimit(0);
        barLayout_main.setViewPager(pager_main);
        barLayout_main.setSmoothScroll(false);

        barLayout_main.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // Only MineFragment's tab needs a login. Without a token the login screen opens
                // with Constants.requestCode, and the tab stays selected until onActivityResult
                // moves the bar back.
                if (currentPosition == 1){
                    token = SharedPreferencesUtils.getParam(context, "token", "")+"";
                    if ("".equals(token)){// 没有登录
                        LoginActivity.openActivity(MainActivity.this, Constants.requestCode);
                    }
                }
            }
        });

        //判断网络状态
        if (!CheckNetworkUtils.checkNetworkState(context)){
            ToastUtil.showShort(context, "未连接到网络");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Starts with plain startActivity, so no result comes back to the caller.
     */
    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login returning Constants.resultCode, or any return from the
        // Constants.mine_discount_list request whatever its result code, selects the first tab.
        // Other results leave the current tab alone.
        if (requestCode == Constants.requestCode&&resultCode == Constants.resultCode){
            barLayout_main.setCurrentItem(0);
        }else if (requestCode == Constants.mine_discount_list){
            barLayout_main.setCurrentItem(0);
        }
    }

    @OnClick({R.id.ll_issue})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_issue:// 发布信息
                // Read again on each tap, so a login finished since initData is seen.
                token = SharedPreferencesUtils.getParam(context, "token", "")+"";
                if ("".equals(token)){// 没有登录
                    LoginActivity.openActivity(this, Constants.requestCode);
                }else {
                    // The default -10 matches no branch. 200 opens IssueDiscountActivity with a
                    // request code, 501 and 503 open SubmitLicenseActivity, 502 only shows a
                    // notice that publishing waits on review, and any other value does nothing.
                    int userType = (int)SharedPreferencesUtils.getParam(context, "userType", -10);
                    if (userType == 200){
                        IssueDiscountActivity.openActivity(context, Constants.mine_discount_list);
                    }else if (userType == 501){
                        SubmitLicenseActivity.openActivity(context);
                    }else if (userType == 502){
                        ToastUtil.showShort(context, "认证发布者信息正在审核中，暂时不能发布信息");
                    }else if (userType == 503){
                        SubmitLicenseActivity.openActivity(context);
                    }
                }
                break;
        }
    }

}
