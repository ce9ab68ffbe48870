/*
 * Shows the job-hunting screen: a rotating banner, a paged grid of industry filters with page
 * dots, job-type and sort tabs, an area picker and a paged job list. Every list request goes
 * through the presenter's getJobList with the shared filter fields (token, province, city, county,
 * town, industryType, jobType, order) and a page number. The public methods getJobList,
 * getIndustry, getWorkBanner and the get...Data area methods take response beans and update the
 * views. Startup runs NetCheck, which asks for the location permission and then either locates
 * once or reuses the chosen area before loading page one. Each tab, industry tap or picked area
 * changes one filter field and reloads from page one.
 */
package com.ixvebex.quickfind.ui.work;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.SelectViewPagerAdapter;
import com.ixvebex.quickfind.adapter.WorkGridViewAdapter;
import com.ixvebex.quickfind.adapter.WorkListAdapter;
import com.ixvebex.quickfind.model.BannerBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.IndustryTypeWorkBean;
import com.ixvebex.quickfind.model.JobListBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.VillageBean;
import com.ixvebex.quickfind.ui.issueMsg.SubmitLicenseActivity;
import com.ixvebex.quickfind.ui.login.LoginActivity;
import com.ixvebex.quickfind.utils.AreaPickerView;
import com.ixvebex.quickfind.utils.CheckNetworkUtils;
import com.ixvebex.quickfind.utils.Constants;
import com.ixvebex.quickfind.utils.GlideImageLoader;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.view.VpSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 找活
 */
public class WorkFragment extends XLazyFragment<WorkPresenter> implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.fl_work_address)
    FrameLayout fl_work_address;
    @BindView(R.id.tv_main_address)
    TextView tv_main_address;
    @BindView(R.id.iv_issue_work)
    ImageView iv_issue_work;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_input_work)
    TextView et_input_work;
    @BindView(R.id.abl_work)
    AppBarLayout abl_work;
    @BindView(R.id.pager_work_select)
    ViewPager pager_work_select;
    @BindView(R.id.ll_work_dot)
    LinearLayout ll_work_dot;
    @BindView(R.id.banner_work)
    Banner banner_work;
    @BindView(R.id.rl_long_work)
    RelativeLayout rl_long_work;
    @BindView(R.id.rl_short_work)
    RelativeLayout rl_short_work;
    @BindView(R.id.rl_hour_work)
    RelativeLayout rl_hour_work;
    @BindView(R.id.ll_new_work)
    LinearLayout ll_new_work;
    @BindView(R.id.ll_read_work)
    LinearLayout ll_read_work;
    @BindView(R.id.tv_long_work)
    TextView tv_long_work;
    @BindView(R.id.tv_short_work)
    TextView tv_short_work;
    @BindView(R.id.tv_hour_work)
    TextView tv_hour_work;
    @BindView(R.id.tv_new_work)
    TextView tv_new_work;
    @BindView(R.id.tv_read_work)
    TextView tv_read_work;
    @BindView(R.id.iv_new_work)
    ImageView iv_new_work;
    @BindView(R.id.iv_read_work)
    ImageView iv_read_work;
    @BindView(R.id.view_long_work)
    View view_long_work;
    @BindView(R.id.view_short_work)
    View view_short_work;
    @BindView(R.id.view_hour_work)
    View view_hour_work;
    @BindView(R.id.srl_work)
    VpSwipeRefreshLayout srl_work;
    @BindView(R.id.xrv_work)
    XRecyclerView xrv_work;
    @BindView(R.id.ll_net_fail)
    LinearLayout ll_net_fail;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.ll_unCollect)
    LinearLayout ll_unCollect;
    @BindView(R.id.tv_unCollect)
    TextView tv_unCollect;

    //数据
    private List<View> mPagerList;
    /**
     * Industry list shown in the grid pages; the item at overall index 0 is treated as "all" and
     * clears industryType when tapped.
     */
    private List<IndustryTypeWorkBean.DataBean> mDatas;
    /**
     * Within-page grid index of each industry tap, seeded with 0; the second-to-last entry is the
     * previous selection whose colour is reset on the next tap.
     */
    private List<Integer> posList;
    List<JobListBean.DataBean.RowsBean> workList = new ArrayList<>();   //展示的工作数据集合
    private WorkListAdapter workListAdapter;
    /**
     * Rows requested per job-list page; loadData also compares a page's row count against it to
     * decide whether a next page exists.
     */
    private final static int WORK_MAX_PAGE = 20;
    private int pageNum = 1;
    /**
     * Number of industries per grid page, used for the industry pager only, not for the job list.
     */
    private int pageSize = 10;
    /**
     * Index of the industry page now shown in the ViewPager, kept in step by the page-change
     * listener in setOvalLayout.
     */
    private int curIndex = 0;
    private int pageCount;
    private int leftOrRight = -1;  //翻页方向 1：向后翻页 2：向前翻页
    /**
     * Set when the industry pager changes page and cleared on the next grid tap, so that tap
     * resets the previous selection on the neighbouring page instead of on the current one.
     */
    private boolean isScrolling = false;    //是否滑动
    private LayoutInflater inflater;

    //地址相关的
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener;
    /**
     * Created on the first address click and reused afterwards.
     */
    private AreaPickerView areaPickerView;
    /**
     * These lists are handed to the picker by reference; the get...Data methods clear and refill
     * them in place, so the picker sees the new items after notifyData.
     */
    private List<ProvinceBean.DataBean> ProvinceItems = new ArrayList<>();
    private List<CityBean.DataBean> CityItems = new ArrayList<>();
    private List<CountyBean.DataBean> CountyItems = new ArrayList<>();
    private List<TownBean.DataBean> TownItems = new ArrayList<>();
    private List<VillageBean.DataBean> VillageItems = new ArrayList<>();
    //选中的地址
    private String province = "", city = "", county = "", town = "";

    //参数
    private String token = "";      //用户唯一身份标识
    private int jobType = 1;    //职位工作类型 1-长期 2-短期 3-小时工
    private String industryType = "";   //行业类别，没有筛选传空
    private String order = "n";                //排序 n-最新 r-热度
    /**
     * Item counts of the last province and city lists loaded.
     */
    int sizeProvince = 0, sizeCity = 0, sizeCounty = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public WorkPresenter newP() {
        return new WorkPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The token is read before NetCheck so the requests it triggers carry it; an empty token
        // is how the issue button detects a user who is not logged in.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");    //用户唯一身份标识
        NetCheck();
        //设置work布局adapter
        initWorkListAdapter();
        // Seeded with index 0 so the first tap has a previous entry to compare with.
        posList = new ArrayList<>();
        posList.add(0);     //默认是全部
        inflater = LayoutInflater.from(context);

    }


    /**
     * The adapter is built once and reused; refreshes replace or append its data through loadData.
     */
    private void initWorkListAdapter() {
        if (workListAdapter == null) {
            workListAdapter = new WorkListAdapter(context);
        }

        initSwipeRefresh();
        xrv_work.setAdapter(workListAdapter);
        //设置垂直布局
        xrv_work.verticalLayoutManager(context);
        //默认加载更多
        xrv_work.useDefLoadMoreView();
        xrv_work.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                onRefreshMethod();
            }

            @Override
            public void onLoadMore(int page) {
                // The page number supplied by XRecyclerView becomes pageNum for the request, and
                // getJobList later uses it to choose between append and replace.
                pageNum = page;
                //获取职位列表接口
                getP().getJobList("", token, pageNum, WORK_MAX_PAGE, province, city, county, town, "", "", industryType, jobType, order, "");
            }
        });

    }

    /**
     * Shows the spinner and reloads page one with the current filters; the tabs, the sort buttons
     * and the industry grid all reload through here.
     */
    private void onRefreshMethod() {
        swipeRefreshView();
        //获取职位列表接口
        pageNum = 1;
        getP().getJobList("", token, pageNum, WORK_MAX_PAGE, province, city, county, town, "", "", industryType, jobType, order, "");
    }

    private void swipeRefreshView() {
        srl_work.post(new Runnable() {
            @Override
            public void run() {
                srl_work.setRefreshing(true);
            }
        });
    }

    /**
     * 网络检查
     */
    private void NetCheck() {
        // Online: shows the spinner only if no jobs are listed yet, starts the permission and
        // location flow, then loads the banner and industries. Offline: stops the spinner and
        // shows the retry panel handled in onClick.
        boolean netState = CheckNetworkUtils.checkNetworkState(context);
        if (netState) {
            if (workList.size() == 0) {
                swipeRefreshView();
            }
            //权限申请
            initPermissions();

            ll_net_fail.setVisibility(View.GONE);
            getP().getWorkBanner("job");      //获取轮播图片
            // Industries are fetched only while none are held; later checks rebuild the grid pages
            // from the list already held.
            if (mDatas == null || mDatas.size() == 0) {
                getP().getIndustryList();   //获取行业列表
            } else {
                initIndustry();
            }

        } else {
            srl_work.setRefreshing(false);
            ll_net_fail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the image URLs in banner order and configures the slider; with no images the caller
     * does not reach this method.
     */
    public void initBanner(List<BannerBean.DataBean> bannerList) {
        List<String> banners = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            banners.add(bannerList.get(i).getBannerImage());
        }
        //设置banner样式
        banner_work.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        banner_work.setIndicatorGravity(BannerConfig.CENTER);
        //设置是否自动轮播（不设置则默认自动）
        banner_work.isAutoPlay(true);
        //设置图片加载器
        banner_work.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        banner_work.setImages(banners);
        //设置banner动画效果
        banner_work.setBannerAnimation(Transformer.DepthPage);
        //设置轮播间隔时间
        banner_work.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner_work.start();

    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Banner autoplay follows the fragment's lazy start and stop, so it runs only while the
        // fragment is visible.
        banner_work.startAutoPlay();
    }

    @Override
    protected void onStopLazy() {
        super.onStopLazy();
        banner_work.stopAutoPlay();
    }

    @Override
    protected void onDestoryLazy() {
        super.onDestoryLazy();
        // The client exists only if initLocation ran, hence the null check.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();     //销毁定位客户端。
        }
    }

    /**
     * Draws one dot per industry page and marks the current page's dot; relies on pageCount and
     * curIndex being set by initIndustry first.
     */
    public void setOvalLayout() {

        //添加对应页数的圆圈到ll_work_dot布局
        ll_work_dot.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ll_work_dot.addView(inflater.inflate(R.layout.layout_dot, null));
        }

        //当前页的圆点设为选中
        ImageView currentDot = ll_work_dot.getChildAt(curIndex).findViewById(R.id.iv_rectangle);
        currentDot.setImageResource(R.mipmap.rectangle_selected);

        // setOnPageChangeListener keeps a single listener, so calling this again replaces the old
        // one rather than adding another.
        pager_work_select.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Unmarks the dot of the page being left before marking the new one, so exactly
                // one dot is shown as selected.
                ImageView currentDot = ll_work_dot.getChildAt(curIndex).findViewById(R.id.iv_rectangle);
                currentDot.setImageResource(R.mipmap.rectangle);
                currentDot = ll_work_dot.getChildAt(position).findViewById(R.id.iv_rectangle);
                currentDot.setImageResource(R.mipmap.rectangle_selected);
                // Direction records which neighbour holds the previous selection: moving from page
                // 2 to 1 gives 2, from 1 to 2 gives 1; an equal index leaves it unchanged.
                if (curIndex > position) {
                    leftOrRight = 2;
                } else if (curIndex < position) {
                    leftOrRight = 1;
                }
                isScrolling = true;
                curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.fl_work_address, R.id.iv_issue_work,
            R.id.ll_new_work, R.id.ll_read_work,
            R.id.rl_long_work, R.id.rl_hour_work,
            R.id.rl_short_work, R.id.ll_search, R.id.ll_net_fail})
    @Override
    public void onClick(View view) {
        // Each tab and sort case sets its filter field, restyles the buttons and reloads page one
        // via onRefreshMethod.
        switch (view.getId()) {
            case R.id.fl_work_address:  //找活地址
                // The province list is requested before the picker opens; when it arrives,
                // getProvinceData refreshes the picker's first level.
                getP().getProvinceList();
                initAddressPicker();
                break;
            case R.id.iv_issue_work:    //发布需求
                // Without a token the user is sent to login with Constants.requestCode, and
                // onActivityResult reloads the list once login returns.
                if (!token.equals("")) {
                    // userType is read with -10 as the default when missing; any value not listed
                    // in the cases below does nothing.
                    int userType = (int) SharedPreferencesUtils.getParam(context, "userType", -10);
                    switch (userType) {
                        case 200:
                            IssueWorkActivity.openActivity(context);
                            break;
                        case 501:
                            SubmitLicenseActivity.openActivity(context);
                            break;
                        case 502:
                            ToastUtil.showShort(context, "认证发布者信息正在审核中，暂时不能发布信息");
                            break;
                        case 503:
                            SubmitLicenseActivity.openActivity(context);
                            break;
                    }
                } else {
                    LoginActivity.openActivity(context, Constants.requestCode);
                }

                break;
            // The selected tab gets the dark 18sp text and a visible underline, and the other two
            // get grey 15sp text with the underline hidden; the three job-type cases differ only
            // in which tab that is and in jobType.
            case R.id.rl_long_work: //长期工
                jobType = 1;
                tv_long_work.setTextColor(getResources().getColor(R.color.c_08090c));
                tv_long_work.setTextSize(18);
                view_long_work.setVisibility(View.VISIBLE);
                tv_short_work.setTextColor(getResources().getColor(R.color.c_9c9ea6));
                tv_short_work.setTextSize(15);
                view_short_work.setVisibility(View.INVISIBLE);
                tv_hour_work.setTextColor(getResources().getColor(R.color.c_9c9ea6));
                tv_hour_work.setTextSize(15);
                view_hour_work.setVisibility(View.INVISIBLE);
                onRefreshMethod();
                break;
            case R.id.rl_short_work:   //短期工
                jobType = 2;
                tv_long_work.setTextColor(getResources().getColor(R.color.c_9c9ea6));
                tv_long_work.setTextSize(15);
                view_long_work.setVisibility(View.INVISIBLE);
                tv_short_work.setTextColor(getResources().getColor(R.color.c_08090c));
                tv_short_work.setTextSize(18);
                view_short_work.setVisibility(View.VISIBLE);
                tv_hour_work.setTextColor(getResources().getColor(R.color.c_9c9ea6));
                tv_hour_work.setTextSize(15);
                view_hour_work.setVisibility(View.INVISIBLE);
                onRefreshMethod();
                break;
            case R.id.rl_hour_work:     //小时工
                jobType = 3;
                tv_long_work.setTextColor(getResources().getColor(R.color.c_9c9ea6));
                tv_long_work.setTextSize(15);
                view_long_work.setVisibility(View.INVISIBLE);
                tv_short_work.setTextColor(getResources().getColor(R.color.c_9c9ea6));
                tv_short_work.setTextSize(15);
                view_short_work.setVisibility(View.INVISIBLE);
                tv_hour_work.setTextColor(getResources().getColor(R.color.c_08090c));
                tv_hour_work.setTextSize(18);
                view_hour_work.setVisibility(View.VISIBLE);
                onRefreshMethod();

                break;
            case R.id.ll_search:    //搜索
                // The search screen receives the current area so it can search within it.
                Intent intent = new Intent(context, SearchWorkActivity.class);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("county", county);
                intent.putExtra("town", town);
                startActivity(intent);
                break;
            // Order "n" sorts by newest and "r" by popularity; each case highlights its own button
            // and greys the other.
            case R.id.ll_new_work:  //最新
                order = "n";
                tv_new_work.setTextColor(getResources().getColor(R.color.c_ffCC00));
                iv_new_work.setImageResource(R.mipmap.time_selected);
                tv_read_work.setTextColor(getResources().getColor(R.color.c_999999));
                iv_read_work.setImageResource(R.mipmap.hot_gray);
                ll_new_work.setBackgroundResource(R.drawable.shape_ffffcc);
                ll_read_work.setBackgroundResource(R.drawable.shape_f1f1f1);
                onRefreshMethod();
                break;
            case R.id.ll_read_work: //热度
                order = "r";
                tv_new_work.setTextColor(getResources().getColor(R.color.c_999999));
                iv_new_work.setImageResource(R.mipmap.time);
                tv_read_work.setTextColor(getResources().getColor(R.color.c_ffCC00));
                iv_read_work.setImageResource(R.mipmap.hot_ffcc00);
                ll_new_work.setBackgroundResource(R.drawable.shape_f1f1f1);
                ll_read_work.setBackgroundResource(R.drawable.shape_ffffcc);
                onRefreshMethod();
                break;
            case R.id.ll_net_fail:  //网络
                // The retry hides the error panel, shows the loading layout for 3000 ms, then
                // reruns NetCheck, which shows the error panel again if still offline.
                ll_net_fail.setVisibility(View.GONE);
                layout_loading.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NetCheck();
                        layout_loading.setVisibility(View.GONE);
                    }
                }, 3000);
                break;
        }
    }

    /**
     * Left empty; pull-to-refresh is gated by the listener added in initSwipeRefresh.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    /**
     * Sets up pull-down refresh for page one and ties its enabled state to the app bar position.
     */
    public void initSwipeRefresh() {
        // 设置刷新进度颜色
        srl_work.setColorSchemeResources(R.color.c_ffCC00);
        // 下拉刷新监听
        srl_work.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike onRefreshMethod this skips swipeRefreshView, since the layout already
                // shows its spinner when pulled.
                pageNum = 1;
                //获取职位列表接口
                getP().getJobList("", token, pageNum, WORK_MAX_PAGE, province, city, county, town, "", "", industryType, jobType, order, "");
            }
        });

        abl_work.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded and negative values mean it
                // is collapsing, so pulling down only refreshes when the bar is at the top.
                if (verticalOffset >= 0) {
                    srl_work.setEnabled(true);
                } else {
                    srl_work.setEnabled(false);

                }
            }
        });
    }

    /**
     * pageNum == 1 时，展示数据
     * pageNum != 1  加载更多数据
     */
    public void getJobList(JobListBean jobListBean, int pageNum) {
        // Clears the spinner first so it stops for both empty and non-empty results.
        srl_work.setRefreshing(false);      //刷新数据成功，结束刷新动画
        if (workList != null) {
            // workList holds only the rows of the latest response; loadData decides whether they
            // replace or extend the adapter's data.
            workList.clear();
            List<JobListBean.DataBean.RowsBean> rows = jobListBean.getData().getRows();
            workList.addAll(rows);
            // An empty first page swaps the list for the no-data panel; an empty later page leaves
            // the list and the paging state as they were.
            if (rows.size() == 0) {
                if (pageNum == 1) {
                    xrv_work.setVisibility(View.GONE);
                    ll_unCollect.setVisibility(View.VISIBLE);
                    tv_unCollect.setText(R.string.noData);
                }
            } else {
                xrv_work.setVisibility(View.VISIBLE);
                ll_unCollect.setVisibility(View.GONE);
                loadData(pageNum, WORK_MAX_PAGE);
            }
        }
    }

    /**
     * With WORK_MAX_PAGE 20, a first page of 20 rows calls setPage(1, 2) so more can load, while 7
     * rows calls setPage(1, 1) and load-more stops.
     */
    private void loadData(int pageIndex, int pageSize) {
        if (pageIndex > 1) {
            workListAdapter.addData(workList);
        } else {
            workListAdapter.setData(workList);
        }
        if (workList.size() < pageSize) {
            //没有下一页
            xrv_work.setPage(pageIndex, pageIndex);
        } else {
            //有下一页
            xrv_work.setPage(pageIndex, pageIndex + 1);
        }
    }

    /**
     * Locates once in high-accuracy mode; both the success and failure branches of the listener
     * fill the area fields and request the job list.
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        county = aMapLocation.getDistrict();
                        tv_main_address.setText(county);
                        province = aMapLocation.getProvince();
                        city = aMapLocation.getCity();
                        getP().getJobList("", token, pageNum, WORK_MAX_PAGE, province, city, county, town, "", "", industryType, jobType, order, "");
                    }else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        Log.i("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // On failure a fixed default area is shown and used for the request, so
                        // the list still loads.
                        province = "北京市";
                        city = "北京市";
                        county = "朝阳区";
                        tv_main_address.setText(county);
                        getP().getJobList("", token, pageNum, WORK_MAX_PAGE, province, city, county, town, "", "", industryType, jobType, order, "");
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    /**
     * onNext runs whether or not the permission was granted; only the picture cache cleanup
     * depends on the grant.
     */
    private void initPermissions() {
        RxPermissions permissions = new RxPermissions(context);
        permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // If the permission is refused, the location answers error 12 and its
                        // failure branch loads the list for the default area.
                        // An empty county means no area yet, either located or picked.
                        // Otherwise the chosen area is reused without locating again.
                        if (county.equals("")) {
                            initLocation();
                        } else {
                            tv_main_address.setText(county);
                            getP().getJobList("", token, pageNum, WORK_MAX_PAGE, province, city, county, town, "", "", industryType, jobType, order, "");
                        }
                        if (aBoolean) {         //是否已授权
                            PictureFileUtils.deleteCacheDirFile(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * ================================获取省市区的数据==================
     */

    public void getProvinceData(ProvinceBean provinceBean) {
        // Replaces the held provinces in place and refreshes picker level 0 if the picker already
        // exists.
        ProvinceItems.clear();
        ProvinceItems.addAll(provinceBean.getData());
        sizeProvince = provinceBean.getData().size();
        if (areaPickerView != null) {
            areaPickerView.notifyData(0);
        }
    }

    public void getCityData(CityBean cityBean) {
        // Each level copies the response into a new list, then clears and refills the shared list
        // the picker reads.
        ArrayList<CityBean.DataBean> cityData = new ArrayList<>(cityBean.getData());
        CityItems.clear();
        CityItems.addAll(cityData);
        sizeCity = cityData.size();
        if (areaPickerView != null) {
            areaPickerView.notifyData(1);
        }
    }

    public void getCountyData(CountyBean countyBean) {
        ArrayList<CountyBean.DataBean> countyData = new ArrayList<>(countyBean.getData());
        CountyItems.clear();
        CountyItems.addAll(countyData);
        if (areaPickerView != null) {
            areaPickerView.notifyData(2);
        }
    }

    public void getTownData(TownBean townBean) {
        ArrayList<TownBean.DataBean> townData = new ArrayList<>(townBean.getData());
        TownItems.clear();
        //添加全部元素
        TownBean.DataBean town0 = new TownBean.DataBean();
        town0.setTownId(-10L);
        town0.setTownName("全部");
        TownItems.add(0, town0);
        TownItems.addAll(townData);
        if (areaPickerView != null) {
            areaPickerView.notifyData(3);
        }
    }

    public void getVillageData(VillageBean villageBean) {
        ArrayList<VillageBean.DataBean> villageData = new ArrayList<>(villageBean.getData());
        VillageItems.clear();
        VillageItems.addAll(villageData);
        if (areaPickerView != null) {
            areaPickerView.notifyData(4);
        }

    }

    /**
     * The picker is built once over the shared lists; its three listeners are set again on each
     * open, replacing the previous ones.
     */
    private void initAddressPicker() {
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(context, R.style.Dialog, ProvinceItems, CityItems, CountyItems, TownItems, VillageItems);
        }
        //在areaPickerView内部调用
        areaPickerView.setOnClickAreaListener(new AreaPickerView.OnClickAreaListener() {
            @Override
            public void onClickArea(long areaId, int position) {
                // Levels 0 to 3 each request the next data set for the clicked area id; any other
                // level requests nothing.
                switch (position) {
                    case 0:
                        getP().getProvinceList();
                        break;
                    case 1:
                        getP().getCityList(areaId);
                        break;
                    case 2:
                        getP().getCountyList(areaId);
                        break;
                    case 3:
                        getP().getTownList(areaId);
                        break;
                }
            }
        });

        //获取选择的地址信息，在areaPickerView内部调用
        areaPickerView.setOnSelectCallback(new AreaPickerView.OnSelectCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelect(List<Long> areaId, List<String> areaName) {
                //选择地址后刷新数据
                province = areaName.get(0);
                city = areaName.get(1);
                county = areaName.get(2);
                // Choosing 全部 labels the screen with the county and sends an empty town, so the
                // search covers the whole county.
                if ("全部".equals(areaName.get(3))) {
                    tv_main_address.setText(areaName.get(2));
                    town = "";
                } else {
                    tv_main_address.setText(areaName.get(3));
                    town = areaName.get(3);
                }
                areaPickerView.dismiss();
                // After a pick the list restarts at page one with the new area.
                swipeRefreshView();
                pageNum = 1;
                getP().getJobList("", token, pageNum, WORK_MAX_PAGE, province, city, county, town, "", "", industryType, jobType, order, "");
            }
        });

        //滑动省份时获取城市数据
        areaPickerView.setCityDataListener(new AreaPickerView.CityDataListener() {
            @Override
            public void getCityDataListener(int provinceId) {
                getP().getCityList(provinceId);
            }
        });

        areaPickerView.show();
    }

    //活动返回的值进行处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the login screen with the matching codes reloads the token and
        // refreshes page one.
        if (requestCode == Constants.requestCode && resultCode == Constants.resultCode) {
            pageNum = 1;
            token = (String) SharedPreferencesUtils.getParam(context, "token", "");    //用户唯一身份标识
            getP().getJobList("", token, pageNum, WORK_MAX_PAGE, province, city, county, town, "", "", industryType, jobType, order, "");
        }
    }


    //======================================行业选择=====================

    private void initIndustry() {
        // With 23 industries and pageSize 10, pageCount is ceil(2.3) = 3; each page is a GridView
        // whose adapter gets the page index so it shows its own slice.
        if (mDatas.size() > 0) {
            pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);    //分页

            mPagerList = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                //每个页面都是Inflate一个布局文件
                final GridView gridView = (GridView) inflater.inflate(R.layout.layout_gridview, pager_work_select, false);
                gridView.setAdapter(new WorkGridViewAdapter(context, mDatas, i, pageSize));
                mPagerList.add(gridView);

                //点击事件
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Converts the within-page index to an index into mDatas: item 4 on page 1
                        // becomes 4 + 1 * 10 = 14.
                        position = position + curIndex * pageSize;
                        // The within-page index is recorded, since it is the child index used to
                        // find the view again.
                        posList.add(position - curIndex * pageSize);
                        String industryName = mDatas.get(position).getTypeName();
                        // The tapped item is highlighted before the previous selection is reset
                        // below.
                        TextView tv_current = gridView.getChildAt(position - curIndex * pageSize).findViewById(R.id.tv_grid_item);
                        tv_current.setTextColor(getResources().getColor(R.color.c_ffCC00));
                        //记录选中的行业，第一项为全部
                        if (position == 0) {
                            industryType = "";
                        } else {
                            industryType = industryName;
                        }
                        // The list reloads as soon as industryType is set; the colour reset after
                        // it only touches the grid views.
                        onRefreshMethod();

                        //重置上次选中的item的颜色
                        int posSize = posList.size();
                        int pagerSize = mPagerList.size();
                        /**
                         * 翻页后，上次选中的item在前一页或后一页；
                         * 未翻页时，上次选中的item在当前页
                         */
                        if (isScrolling) {
                            if (leftOrRight == 1 && pagerSize > 1) {
                                GridView gridView_last = (GridView) mPagerList.get(curIndex - 1);
                                TextView tv_last_page = gridView_last.getChildAt(posList.get(posSize - 2))
                                        .findViewById(R.id.tv_grid_item);
                                tv_last_page.setTextColor(getResources().getColor(R.color.c_333333));
                            } else if (leftOrRight == 2 && pagerSize > 1) {
                                GridView gridView_last = (GridView) mPagerList.get(curIndex + 1);
                                TextView tv_last_page = gridView_last.getChildAt(posList.get(posSize - 2))
                                        .findViewById(R.id.tv_grid_item);
                                tv_last_page.setTextColor(getResources().getColor(R.color.c_333333));
                            }
                            isScrolling = false;
                        } else {
                            // Without a page change the previous item is reset only when it
                            // differs from the one just tapped, so re-tapping keeps the highlight.
                            if (posSize > 1 && position - curIndex * pageSize != posList.get(posSize - 2)) {
                                TextView tv_last = gridView.getChildAt(posList.get(posSize - 2))
                                        .findViewById(R.id.tv_grid_item);
                                tv_last.setTextColor(getResources().getColor(R.color.c_333333));
                            }
                        }
                    }
                });
            }

            //设置Adapter
            pager_work_select.setAdapter(new SelectViewPagerAdapter(mPagerList));
            //绘制圆点
            setOvalLayout();
        }
    }


    public void getIndustry(IndustryTypeWorkBean bean) {
        // Creates the list on first use and appends each response, then rebuilds the grid pages
        // and dots.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(bean.getData());  //将行业添加到集合中
        initIndustry();
    }

    //============================== 轮播图数据 ==================================

    public void getWorkBanner(BannerBean banner) {
        // An empty banner response leaves the banner unconfigured.
        if (banner.getData().size() > 0) {
            initBanner(banner.getData());
        }
    }

}
