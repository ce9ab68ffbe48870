/*
 * Feedback screen. On start it reads the stored token and asks AdvicePresenter for past feedback,
 * which returns through getAdvice and fills the XRecyclerView. Submitting non-empty text calls the
 * presenter's postAdvice. Its success callback, postAdvice here, clears the input and the list and
 * then fetches again, so the list is rebuilt rather than appended to. Both public callbacks share
 * adviceList. Pull-to-refresh only shows the spinner for two seconds.
 */
package com.ixvebex.quickfind.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.AdviceAdapter;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.model.AdviceBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.presenter.AdvicePresenter;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class AdviceActivity extends BaseActivity<AdvicePresenter> implements View.OnClickListener {
    @BindView(R.id.tbl_advice)
    TitleBarLayout tbl_advice;
    @BindView(R.id.srl_collect_work)
    SwipeRefreshLayout srl_collect_work;
    @BindView(R.id.et_advice)
    EditText et_advice;
    @BindView(R.id.tv_advice_commit)
    TextView tv_advice_commit;
    @BindView(R.id.xrl_advice)
    XRecyclerView xrl_advice;
    private AdviceAdapter adviceAdapter;
    /**
     * Read once in initData with "" as the default and turned into a String by concatenation;
     * every request reuses it.
     */
    private String token;
    /**
     * Created lazily by whichever callback runs first. getAdvice appends to it, so it must be
     * cleared before a re-fetch.
     */
    private List<AdviceBean.DataBean> adviceList ;

    @Override
    public void initData(Bundle savedInstanceState) {
        token = SharedPreferencesUtils.getParam(context,"token","")+"";
        tbl_advice.setTitle("意见反馈");
        tbl_advice.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initSwipeRefresh();
        // Initial load; the result arrives in getAdvice.
        getP().getAdvice(token);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    public AdvicePresenter newP() {
        return new AdvicePresenter();
    }

    public void initSwipeRefresh() {
        //进度动画的颜色
        srl_collect_work.setColorSchemeResources(R.color.c_ffCC00);
        srl_collect_work.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // The spinner is stopped after 2000 ms and no data is requested, so pulling does
                // not reload the list.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        srl_collect_work.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    public void postAdvice(DefaultBean2 defaultBean2){
        ToastUtil.showShort(this,"提交成功！");
        et_advice.setText("");
        // Clearing here stops the next fetch from stacking entries. With 3 old items and 4
        // returned, the list ends with 4, not 7.
        if(adviceList == null){
            adviceList = new ArrayList<>();
        }else {
            adviceList.clear();
        }
        getP().getAdvice(token);
    }

    public void getAdvice(AdviceBean bean){
        if(adviceList == null){
            adviceList = new ArrayList<>();
        }
        // This appends, so two loads without the clear in postAdvice would show every entry twice.
        adviceList.addAll(bean.getData());
        // On an empty result the adapter is neither built nor updated, so any list already on
        // screen stays as it was.
        if(adviceList.size()>0) {
            initAdviceAdapter();
        }
    }

    private void initAdviceAdapter() {
        // The adapter is reused across loads; only the layout manager and the data are set again
        // each time.
        if (adviceAdapter == null) {
            adviceAdapter = new AdviceAdapter(context);
        }
        xrl_advice.verticalLayoutManager(context);
        adviceAdapter.setData(adviceList);
        xrl_advice.setAdapter(adviceAdapter);
    }

    @Override
    @OnClick({R.id.tv_advice_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_advice_commit:// 提交
                // Both tests reject only exactly empty text, so input made only of spaces is still
                // sent.
                if(et_advice.getText().toString().equals("")||et_advice.getText().toString().length()==0){
                    ToastUtil.showShort(this,"请输入您的意见或建议");
                }else {
                    getP().postAdvice(token,et_advice.getText().toString());
                }
                break;
            default:
                break;
        }
    }
}
