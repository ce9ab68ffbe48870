/*
 * Job search screen. It shows hot words and saved search history as rows of tappable chips, sends
 * keyword searches with the caller's region to the presenter, and pages the results into an
 * XRecyclerView. initData loads the token from preferences and the region from intent extras. It
 * then restores the history list saved under "history_search_work", sets up the adapter and both
 * refresh paths, and requests hot words. getSearchJobList and getHotSearchWord receive result
 * beans and render them. The history panel and the result list swap visibility depending on
 * whether the input box holds text.
 */
package com.ixvebex.quickfind.ui.work;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.WorkListAdapter;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.model.HotSearchWordBean;
import com.ixvebex.quickfind.model.JobListBean;
import com.ixvebex.quickfind.presenter.WorkSearchPresenter;
import com.ixvebex.quickfind.utils.FlowLayout;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.view.VpSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchWorkActivity extends BaseActivity<WorkSearchPresenter> implements View.OnClickListener{
    /**
     * Used as the number of rows per request and, in loadData, as the threshold that decides
     * whether another page may follow.
     */
    private static final int WORK_MAX_PAGE = 20;
    @BindView(R.id.et_input_work)
    EditText et_input_work;
    @BindView(R.id.tv_work_search)
    TextView tv_work_search;
    @BindView(R.id.iv_left_back)
    ImageView iv_left_back;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ff_hot)
    FlowLayout ff_hot;
    @BindView(R.id.ff_search)
    FlowLayout ff_search;
    @BindView(R.id.srl_work)
    VpSwipeRefreshLayout srl_work;
    @BindView(R.id.xrv_work)
    XRecyclerView xrv_work;
    @BindView(R.id.iv_delete_search)
    ImageView iv_delete_search;
    @BindView(R.id.rl_searchWord_clear)
    RelativeLayout rl_searchWord_clear;
    private WorkListAdapter workListAdapter;
    private List<String> listHot = new ArrayList<>();
    private List<String> listSearch = new ArrayList<>();
    /**
     * Holds only the most recent response's rows. getSearchJobList empties it each time, and the
     * adapter accumulates rows across pages.
     */
    private List<JobListBean.DataBean.RowsBean> workList = new ArrayList<>();
    /**
     * The page last requested by a new search or a load-more. getSearchJobList takes its own
     * pageNum argument instead of reading this field.
     */
    private int pageNum = 1;
    /**
     * The token falls back to "" when it is not stored. The region values are taken from intent
     * extras unchanged, so an absent extra is null, and they are passed as-is on every getJobList
     * call.
     */
    private String token,province,city,county,town;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_work;
    }

    @Override
    public WorkSearchPresenter newP() {
        return new WorkSearchPresenter();
    }

    @OnClick({R.id.iv_left_back,R.id.tv_work_search,R.id.iv_delete_search,R.id.rl_searchWord_clear})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_left_back:
              finish();
              break;
            // The keyword joins history before the empty check, and only if an exactly equal entry
            // is not already there. addTextView leaves empty entries out of the chip row.
            case R.id.tv_work_search:
                if(!listSearch.contains(et_input_work.getText().toString())) {
                    listSearch.add(et_input_work.getText().toString());
                    addTextView(ff_search, listSearch);
                }
                if (et_input_work.getText().toString().equals("")){
                    ToastUtil.showShort(SearchWorkActivity.this,"请输入关键词");
                }else {
                    // A new search always restarts at page 1. It hides the history panel, shows
                    // the results, and saves the whole history list.
                    pageNum = 1;
                    getP().getJobList("", token, pageNum, WORK_MAX_PAGE, province, city, county, town, "", "", -1, "",et_input_work.getText().toString());
                    ll_search.setVisibility(View.GONE);
                    xrv_work.setVisibility(View.VISIBLE);
                    SharedPreferencesUtils.setDataList(context,"history_search_work",listSearch);
                }
                break;
            // Empties both the in-memory history and the saved copy, then redraws the history row
            // with no chips.
            case R.id.iv_delete_search:
                listSearch.clear();
                addTextView(ff_search, listSearch);
                SharedPreferencesUtils.setDataList(context,"history_search_work",listSearch);
                break;
            case R.id.rl_searchWord_clear:
                // Clearing the text also triggers afterTextChanged, which brings the history panel
                // back and hides the results.
                et_input_work.setText("");
                rl_searchWord_clear.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        token = (String) SharedPreferencesUtils.getParam(context, "token","");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        county = getIntent().getStringExtra("county");
        town = getIntent().getStringExtra("town");
        // History is loaded before the first addTextView call, so the chip row starts with the
        // saved searches.
        listSearch.addAll(SharedPreferencesUtils.getDataList(context, "history_search_work"));
        addTextView(ff_search, listSearch);
        initWorkListAdapter();
        initSwipeRefresh();
        srl_work.setColorSchemeResources(R.color.c_ffCC00);
        et_input_work.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both tests check for empty text. An empty box restores the history view and
                // hides the clear button; any text shows the clear button.
                if (s.toString().equals("")||s.toString().length()==0){
                    ll_search.setVisibility(View.VISIBLE);
                    xrv_work.setVisibility(View.GONE);
                    rl_searchWord_clear.setVisibility(View.INVISIBLE);
                }else {
                    rl_searchWord_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        getP().getHotSearchWordList("01");
    }

    /**
     * Rebuilds a chip row from list by removing all children, then adding one TextView per
     * non-empty entry. A chip shows "· " plus the entry on a single line, limited to 10 ems.
     * Tapping it only copies the entry into the input box; it does not start a search. All chips
     * share one LayoutParams object. When fl is null, chips are built but never added.
     */
    @SuppressLint("SetTextI18n")
    public void addTextView(FlowLayout fl, List<String> list) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 5);
        if (fl != null) {
            fl.removeAllViews();
        }
        for(int i=0;i<list.size();i++){
            final TextView tv = new TextView(this);
            tv.setPadding(28,10,28,10);
            tv.setText("· "+list.get(i));
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setBackgroundResource(R.drawable.shape_search_bg);
            tv.setLayoutParams(params);
            if (fl != null && !list.get(i).equals("")) {
                fl.addView(tv,params);
            }
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_input_work.setText(list.get(finalI));
                }
            });
        }
    }
    /**
     * A pull-to-refresh reloads page 1 only when the input is non-empty. Otherwise it stops the
     * spinner at once and shows a toast. This path passes 1 directly and leaves the pageNum field
     * unchanged.
     */
    public void initSwipeRefresh() {
        srl_work.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (et_input_work.getText().toString().length()>0) {
                    xrv_work.onRefresh();
                    getP().getJobList("", token, 1, WORK_MAX_PAGE, province, city, county, town, "", "", -1, "",et_input_work.getText().toString());
                }else {
                    srl_work.setRefreshing(false);
                    ToastUtil.showShort(context,"请输入关键词");
                }
            }
        });
    }

    /**
     * Posting to srl_work delays the work until the view's message queue runs it. At that point
     * the spinner is stopped and the list's own refresh is started.
     */
    public void initRefreshSelf() {
        srl_work.post(new Runnable() {
            @Override
            public void run() {
                srl_work.setRefreshing(false);
                xrv_work.onRefresh();
            }
        });
    }

    /**
     * The adapter is created only once and reused on later calls. The item click callback only
     * forwards to the default behaviour.
     */
    private void initWorkListAdapter() {
        if (workListAdapter == null) {
            workListAdapter = new WorkListAdapter(context);
        }
        xrv_work.setAdapter(workListAdapter);
        xrv_work.verticalLayoutManager(context);
        workListAdapter.setRecItemClick(new RecyclerItemCallback<JobListBean.DataBean.RowsBean, WorkListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, JobListBean.DataBean.RowsBean model, int tag, WorkListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
            }
        });
        xrv_work.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                onRefreshMethod();
            }

            @Override
            public void onLoadMore(int page) {
                // load-more records the page it was given and requests it with whatever text is in
                // the input box at that moment.
                pageNum = page;
                getP().getJobList("", token, page, WORK_MAX_PAGE, province, city, county, town, "", "", -1, "",et_input_work.getText().toString());
            }
        });
        xrv_work.useDefLoadMoreView();
    }

    private void onRefreshMethod() {
        // An empty input makes the refresh do nothing, so the history panel stays as it is.
        if (!et_input_work.getText().toString().equals("")) {
            pageNum = 1;
            getP().getJobList("", token, pageNum, WORK_MAX_PAGE, province, city, county, town, "", "", -1, "",et_input_work.getText().toString());
            ll_search.setVisibility(View.GONE);
        }
    }

    public void getSearchJobList(JobListBean jobListBean, int pageNum) {
        // Stops the swipe spinner first, so it ends even when the response holds no rows. It then
        // swaps workList for this response's rows and lets loadData apply them for pageNum.
        srl_work.setRefreshing(false);
        if (workList != null) {
            workList.clear();
        }
        workList.addAll(jobListBean.getData().getRows());
        loadData(pageNum, WORK_MAX_PAGE);
    }

    public void getHotSearchWord(HotSearchWordBean bean){
        // Words are appended to listHot without clearing it first. An empty response leaves the
        // hot row unchanged.
        if (bean.getData().size()>0){
            for (int i=0;i<bean.getData().size();i++){
                listHot.add(bean.getData().get(i).getWord());
            }
            addTextView(ff_hot,listHot);
        }
    }

    private void loadData(int page, int pageSize) {
        // Page 1 or lower replaces the adapter's contents; later pages are appended.
        if (page > 1) {
            workListAdapter.addData(workList);
        } else {
            workListAdapter.setData(workList);
        }
        // The second setPage argument equals page when the rows fall short of pageSize, and page +
        // 1 otherwise. For example, page 2 with 7 rows gives setPage(2, 2), while page 2 with 20
        // rows gives setPage(2, 3).
        if (workList.size() < pageSize) {
            xrv_work.setPage(page, page);
        } else {
            xrv_work.setPage(page, page + 1);
        }
    }
}
