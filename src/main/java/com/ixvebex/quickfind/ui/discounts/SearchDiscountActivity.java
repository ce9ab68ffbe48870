/*
 * Runs the discount search screen, which shows hot words and the user's past searches as tappable
 * chips and shows the results in a paged list. Submitting a non-empty keyword adds it to the
 * history, saves the history to shared preferences under "history_search_discount", and asks the
 * presenter for page 1. The presenter answers through getDiscountsList and getHotSearchWord. Later
 * pages come from the list's load-more callback, which reuses findWord. Pull-to-refresh from
 * either the swipe layout or the list restarts at page 1 with the current input. Clearing the
 * input hides the results and brings back the search panel.
 */
package com.ixvebex.quickfind.ui.discounts;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.DiscountsListAdapter;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.model.DiscountListBean;
import com.ixvebex.quickfind.model.HotSearchWordBean;
import com.ixvebex.quickfind.presenter.DiscountSearchPresenter;
import com.ixvebex.quickfind.utils.FlowLayout;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.view.VpSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchDiscountActivity extends BaseActivity<DiscountSearchPresenter> implements View.OnClickListener {
    @BindView(R.id.iv_left_back)
    ImageView iv_left_back;
    @BindView(R.id.iv_delete_search)
    ImageView iv_delete_search;
    @BindView(R.id.et_input_discount)
    EditText et_input_discount;
    @BindView(R.id.tv_discount_search)
    TextView tv_discount_search;
    @BindView(R.id.ff_hot)
    FlowLayout ff_hot;
    @BindView(R.id.ff_search)
    FlowLayout ff_search;
    @BindView(R.id.xrv_discount)
    XRecyclerView xrv_discount;
    @BindView(R.id.srl_discount)
    VpSwipeRefreshLayout srl_discount;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.rl_searchWord_clear)
    RelativeLayout rl_searchWord_clear;
    /**
     * Serves as the page size despite its name: it is passed as the size of each request, and
     * loadData compares each response against it to decide whether another page exists.
     */
    private static final int DISCOUNT_MAX_PAGE = 20;
    private List<String> listHot = new ArrayList<>();
    private List<String> listSearch = new ArrayList<>();
    private DiscountsListAdapter discountsListAdapter;
    /**
     * Holds only the rows of the most recent response, because each callback clears it. The
     * adapter keeps the accumulated list.
     */
    List<DiscountListBean.DataBean.RowsBean> discountList = new ArrayList<>();
    /**
     * Updated on each request, but paging in loadData uses the page number the presenter hands
     * back, not this field.
     */
    private int pageNum = 1;
    private String token = "";
    private String industryType = "";
    /**
     * The keyword of the last page-1 request, which onLoadMore reuses for later pages.
     */
    private String findWord = "";
    /**
     * Read from the launching intent and passed to every request unchanged; each is null if the
     * intent did not carry it.
     */
    private String province, city, county, town;


    @OnClick({R.id.iv_left_back, R.id.iv_delete_search, R.id.tv_discount_search, R.id.rl_searchWord_clear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            // Redrawing with the emptied list removes every chip, and saving the empty list
            // overwrites the stored history.
            case R.id.iv_delete_search://清空搜索记录
                listSearch.clear();
                addTextView(ff_search, listSearch);
                //清空缓存
                SharedPreferencesUtils.setDataList(context, "history_search_discount", listSearch);
                break;
            case R.id.tv_discount_search:
                // The duplicate check is an exact string comparison, so entries differing only in
                // spaces or case are both kept; new words go at the end, so the history reads
                // oldest first.
                if (!et_input_discount.getText().toString().equals("")
                        && !listSearch.contains(et_input_discount.getText().toString())) {
                    listSearch.add(et_input_discount.getText().toString());
                    addTextView(ff_search, listSearch);
                }
                // The history is saved only on this non-empty path, so an empty submit only shows
                // the toast.
                if (!et_input_discount.getText().toString().equals("")) {
                    pageNum = 1;
                    findWord = et_input_discount.getText().toString();
                    // Requests page 1 with the keyword and the intent's region, leaving the other
                    // filters empty; the rows arrive later through getDiscountsList.
                    getP().getDiscountsList("", token, pageNum, DISCOUNT_MAX_PAGE, province, city, county, town, "", "", "", "", findWord);
                    ll_search.setVisibility(View.GONE);
                    xrv_discount.setVisibility(View.VISIBLE);
                    //存储搜索集合
                    SharedPreferencesUtils.setDataList(context, "history_search_discount", listSearch);
                } else {
                    ToastUtil.showShort(SearchDiscountActivity.this, "请输入关键词");
                }
                break;
            // Setting empty text also fires afterTextChanged, which brings back the search panel
            // and hides the results list.
            case R.id.rl_searchWord_clear:
                et_input_discount.setText("");
                rl_searchWord_clear.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The token falls back to an empty string when none is stored, and it is sent that way.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        county = getIntent().getStringExtra("county");
        town = getIntent().getStringExtra("town");

        //进入界面先更新缓存集合
        listSearch.addAll(SharedPreferencesUtils.getDataList(context, "history_search_discount"));
        addTextView(ff_search, listSearch);
        initDiscountsListAdapter();
        srl_discount.setColorSchemeResources(R.color.c_ffCC00);
        initSwipeRefresh();

        //输入搜索时监听------------
        et_input_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Both tests are true for the same inputs. Empty text swaps back to the search
                // panel, while any text only reveals the clear button and does not search.
                if (s.toString().equals("") || s.toString().length() == 0) {
                    ll_search.setVisibility(View.VISIBLE);
                    xrv_discount.setVisibility(View.GONE);
                    rl_searchWord_clear.setVisibility(View.INVISIBLE);
                } else {
                    rl_searchWord_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        //获取热搜词
        getP().getHotSearchWordList("02");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_discount;
    }

    @Override
    public DiscountSearchPresenter newP() {
        return new DiscountSearchPresenter();
    }

    //动态添加textView
    @SuppressLint("SetTextI18n")
    public void addTextView(FlowLayout flowLayout, List<String> list) {
        //获取LayoutParams对象，便于修改
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置TextView的margin属性
        lp.setMargins(10, 10, 10, 5);
        // Every call rebuilds the chips from scratch. A null layout is tolerated: the chips are
        // still created but never attached.
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        // One chip per entry, and all chips share the single LayoutParams object built above.
        for (int i = 0; i < list.size(); i++) {
            final TextView tv = new TextView(this);
            //设置TextView的Layout
            tv.setPadding(28, 10, 28, 10);
            // The chip shows a "· " prefix, but tapping it fills in the bare entry.
            tv.setText("· " + list.get(i));
            tv.setMaxEms(10);  //最多字符
            tv.setSingleLine();
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_search_bg);
            //设置tv的Margin属性，tv是动态创建的，取到LayoutParams进行修改
            tv.setLayoutParams(lp);
            //动态将tv添加到root布局中，这里是核心
            if (flowLayout != null) {
                flowLayout.addView(tv, lp);
            }
            //点击词条填入输入框
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Filling the input only triggers the text watcher, which shows the clear
                    // button; the user still has to press search.
                    et_input_discount.setText(list.get(finalI));
                }
            });
        }
    }

    //动态进行刷新
    public void initRefreshSelf() {
        // Posted so it runs after the current layout pass. It always stops the swipe spinner, but
        // it refreshes the list (which ends in onRefreshMethod) only when the input is non-empty.
        srl_discount.post(new Runnable() {
            @Override
            public void run() {
                srl_discount.setRefreshing(false);
                if (!et_input_discount.getText().toString().equals("")) {
                    xrv_discount.onRefresh();
                }

            }
        });
    }

    /**
     * Presenter callback for a page of results: it stops the spinner, replaces discountList with
     * this page's rows, and lets loadData decide whether to append or replace. It expects non-null
     * data and rows, because both are used without checks.
     */
    public void getDiscountsList(DiscountListBean discountListBean, int pagenum) {
        Log.i("discountListBean", discountListBean.toString());
        srl_discount.setRefreshing(false);
        if (discountList != null) {
            discountList.clear();
        }
        List<DiscountListBean.DataBean.RowsBean> rows = discountListBean.getData().getRows();
        Log.i("rows", rows.toString());
        discountList.addAll(rows);
        loadData(pagenum, DISCOUNT_MAX_PAGE);
    }


    /**
     * Words are appended to listHot without clearing it first, so words from repeated calls
     * accumulate. An empty response leaves the hot-word layout as it was.
     */
    public void getHotSearchWord(HotSearchWordBean bean) {
        if (bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                listHot.add(bean.getData().get(i).getWord());
            }
            addTextView(ff_hot, listHot);
        }
    }


    /**
     * The adapter is created only once, so calling this again rebinds the same adapter and
     * replaces the refresh and load-more listener.
     */
    private void initDiscountsListAdapter() {
        if (discountsListAdapter == null) {
            discountsListAdapter = new DiscountsListAdapter(context);
        }
        xrv_discount.verticalLayoutManager(context);
        xrv_discount.setAdapter(discountsListAdapter);
        xrv_discount.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                onRefreshMethod();
            }

            @Override
            public void onLoadMore(int page) {
                // The page number comes from the list view. The keyword is the one page 1 was
                // searched with, so editing the input after a search does not change later pages.
                pageNum = page;
                getP().getDiscountsList("", token, page, DISCOUNT_MAX_PAGE, province, city, county, town, "", "", "", "", findWord);
            }
        });
        xrv_discount.useDefLoadMoreView();
    }

    /**
     * Page 1 replaces the adapter contents and later pages append. A full page means more may
     * exist: 20 rows on page 1 gives setPage(1, 2). A short page marks the end: 7 rows on page 3
     * gives setPage(3, 3).
     */
    private void loadData(int page, int pageSize) {
        if (page > 1) {
            discountsListAdapter.addData(discountList);
        } else {
            discountsListAdapter.setData(discountList);
        }

        if (discountList.size() < pageSize) {
            xrv_discount.setPage(page, page);
        } else {
            xrv_discount.setPage(page, page + 1);
        }

        if (discountsListAdapter.getItemCount() < 1) {
        }

    }

    /**
     * The list's own pull-to-refresh uses the current input and not findWord, so an edited keyword
     * takes effect here. Empty input sends nothing, and unlike the search button this path neither
     * saves history nor makes the list visible.
     */
    private void onRefreshMethod() {
        if (!et_input_discount.getText().toString().equals("")) {
            pageNum = 1;
            findWord = et_input_discount.getText().toString();
            getP().getDiscountsList("", token, pageNum, DISCOUNT_MAX_PAGE, province, city, county, town, "", "", "", "", findWord);
            ll_search.setVisibility(View.GONE);
        }
    }

    /**
     * Swipe refresh with empty input must stop the spinner itself, because no request will arrive
     * to stop it.
     */
    public void initSwipeRefresh() {
        srl_discount.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (et_input_discount.getText().toString().length() > 0) {
                    pageNum = 1;
                    findWord = et_input_discount.getText().toString();
                    getP().getDiscountsList("", token, pageNum, DISCOUNT_MAX_PAGE, province, city, county, town, "", "", "", "", findWord);
                } else {
                    srl_discount.setRefreshing(false);
                    ToastUtil.showShort(SearchDiscountActivity.this.context, "请输入关键词");
                }

            }
        });
    }
}
