/*
 * Shows a discount feed filtered by region, industry category and sort order, with a banner, a
 * paged category grid and a location or area picker. initData reads the saved token, checks the
 * network, sets up the list and asks the presenter for the user type. The presenter answers
 * through the public callbacks: banner, industries, list pages, area levels and user type. Every
 * list request passes the shared fields province, city, county, town, industryType and order. When
 * no county is known yet, a one-shot location lookup fills in the region before the first list
 * request, with a fixed region used if the lookup fails.
 */
package com.ixvebex.quickfind.ui.discounts;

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
import com.ixvebex.quickfind.adapter.DiscountGridviewAdapter;
import com.ixvebex.quickfind.adapter.DiscountsListAdapter;
import com.ixvebex.quickfind.adapter.SelectViewPagerAdapter;
import com.ixvebex.quickfind.model.BannerBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountListBean;
import com.ixvebex.quickfind.model.IndustryDiscountTypeBean;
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
 * Lazy-loaded fragment that reaches DiscountsPresenter through getP(). The presenter's responses
 * arrive through the public methods near the end of the class. ButterKnife routes the listed view
 * clicks to onClick.
 */
public class DiscountsFragment extends XLazyFragment<DiscountsPresenter> implements View.OnClickListener {
    @BindView(R.id.fl_discount_address)
    FrameLayout fl_discount_address;
    @BindView(R.id.banner_discount)
    Banner banner_discount;
    @BindView(R.id.pager_discount_select)
    ViewPager pager_discount_select;
    @BindView(R.id.ll_discount_dot)
    LinearLayout ll_discount_dot;
    @BindView(R.id.tv_discount_address)
    TextView tv_discount_address;
    @BindView(R.id.ll_search_discount)
    LinearLayout ll_search_discount;
    @BindView(R.id.tv_discount_search)
    TextView tv_discount_search;
    @BindView(R.id.tv_new_discount)
    TextView tv_new_discount;
    @BindView(R.id.view_new_discount)
    View view_new_discount;
    @BindView(R.id.tv_read_discount)
    TextView tv_read_discount;
    @BindView(R.id.view_read_discount)
    View view_read_discount;
    @BindView(R.id.xrv_discount)
    XRecyclerView xrv_discount;
    @BindView(R.id.ll_unCollect)
    LinearLayout ll_unCollect;
    @BindView(R.id.tv_unCollect)
    TextView tv_unCollect;
    @BindView(R.id.ll_new_discount)
    LinearLayout ll_new_discount;
    @BindView(R.id.ll_read_discount)
    LinearLayout ll_read_discount;
    @BindView(R.id.srl_discount)
    VpSwipeRefreshLayout srl_discount;
    @BindView(R.id.iv_issue_discount)
    ImageView iv_issue_discount;
    @BindView(R.id.abl_discount)
    AppBarLayout abl_discount;
    @BindView(R.id.iv_new_discount)
    ImageView iv_new_discount;
    @BindView(R.id.iv_read_discount)
    ImageView iv_read_discount;

    @BindView(R.id.ll_net_fail)
    LinearLayout ll_net_fail;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;

    /**
     * These are created again each time initLocation runs, and the client is set to locate once.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * The AreaPickerView gets these same five list objects, so the data callbacks clear and refill
     * them in place instead of assigning new lists.
     */
    private List<ProvinceBean.DataBean> ProvinceItems = new ArrayList<>();//省
    private List<CityBean.DataBean> CityItems = new ArrayList<>();//市
    private List<CountyBean.DataBean> CountyItems = new ArrayList<>();//县
    private List<TownBean.DataBean> TownItems = new ArrayList<>();//镇
    private List<VillageBean.DataBean> VillageItems = new ArrayList<>();//村

    private AreaPickerView areaPickerView;

    /**
     * An empty county makes the permission callback run a location lookup instead of loading the
     * list directly.
     */
    private String province = "";//获取的或调试的省
    private String city = "";//获取的或调试的市
    private String county = "";//获取的或调试的县/区
    /**
     * Empty means every town; the picker's "全部" entry sets it back to empty.
     */
    private String town = "";
    /**
     * "n" is set by the newest tab and "r" by the most-read tab, and each list request sends the
     * current value.
     */
    private String order = "n";
    /**
     * Empty means all categories; it is set when the grid's first item is clicked.
     */
    private String industryType = "";
    private DiscountsListAdapter discountsListAdapter;
    private LayoutInflater inflater;

    private String token = "";
    /**
     * Holds only the rows of the latest response, cleared on each one; the adapter keeps the rows
     * on screen across pages.
     */
    private List<DiscountListBean.DataBean.RowsBean> discountList = new ArrayList<>();

    private List<View> mPagerList;
    private List<IndustryDiscountTypeBean.DataBean> mDatas;
    /**
     * Number of category icons per grid page.
     */
    private int iconPageSize = 10;
    private int pageCount;
    /**
     * Index of the pager page now on screen; item clicks use it to turn a grid position into an
     * index into mDatas.
     */
    private int curIndex = 0;
    /**
     * Positions within a page of each grid click, in order; the second-to-last entry is the item
     * whose highlight is cleared.
     */
    private List<Integer> posList;
    /**
     * 1 after moving to a higher page, 2 after moving to a lower one; it starts at -1.
     */
    private int leftOrRight = -1;
    private boolean isScrolling = false;

    /**
     * Page number sent with list requests. Refreshes set it to 1, and load-more sets it to the
     * page XRecyclerView asks for.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page; loadData also compares a response's size to it to decide whether
     * more pages exist.
     */
    private final static int DISCOUNT_MAX_PAGE = 20;
    private int pageSize = 1;

    int sizeProvince = 0;
    int sizeCity = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        // An empty string means no login; the issue button reads the token again on each tap.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        // On the first run mDatas is null, so NetCheck only requests the industries and builds no
        // grid yet.
        NetCheck();
        initDiscountsListAdapter();
        inflater = LayoutInflater.from(context);
        // The reply reaches getUserType(DefaultBean2), which stores the value that the issue
        // button reads.
        getP().getUserType(token);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discounts_new;
    }

    @Override
    public DiscountsPresenter newP() {
        return new DiscountsPresenter();
    }

    public void initBanner(List<BannerBean.DataBean> bannerList) {
        // Only the image URL of each banner entry is passed to the Banner view, in list order.
        List<String> banners = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            banners.add(bannerList.get(i).getBannerImage());
        }
        //Banner属性设置
        banner_discount.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //指示位置
        banner_discount.setIndicatorGravity(BannerConfig.CENTER);
        //是否自动播放
        banner_discount.isAutoPlay(true);
        //设置加载图片的类
        banner_discount.setImageLoader(new GlideImageLoader());
        //设置图片地址
        banner_discount.setImages(banners);
        //设置播放动画
        banner_discount.setBannerAnimation(Transformer.DepthPage);
        //设置播放间隔
        banner_discount.setDelayTime(3000);
        //开启轮播
        banner_discount.start();
    }

    /**
     * 行业分类分页的小圆点
     */
    public void setOvalLayout() {
        // Cleared first so that rebuilding the grid does not leave dots from earlier builds; one
        // dot is added per page.
        ll_discount_dot.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ll_discount_dot.addView(inflater.inflate(R.layout.layout_dot, null));
        }
        //默认选中第一项添加进去的点
        ((ImageView) ll_discount_dot.getChildAt(curIndex).findViewById(R.id.iv_rectangle)).setImageResource(R.mipmap.rectangle_selected);
        // Swaps the selected dot from the old page to the new one and records the direction and
        // the page change for the grid's click handler.
        pager_discount_select.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                ((ImageView) ll_discount_dot.getChildAt(curIndex).findViewById(R.id.iv_rectangle)).setImageResource(R.mipmap.rectangle);
                ((ImageView) ll_discount_dot.getChildAt(position).findViewById(R.id.iv_rectangle)).setImageResource(R.mipmap.rectangle_selected);

                // For example, moving from page 0 to page 1 sets 1, and moving back sets 2; an
                // equal index leaves the previous value.
                if (curIndex > position) {
                    leftOrRight = 2;
                } else if (curIndex < position) {
                    leftOrRight = 1;
                }

                // Tells the next grid click that the previously highlighted item may sit on
                // another page.
                isScrolling = true;
                curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.fl_discount_address, R.id.iv_issue_discount, R.id.ll_net_fail, R.id.ll_new_discount, R.id.ll_read_discount, R.id.ll_search_discount, R.id.tv_discount_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_discount_address://切换地址
                initAddressPicker();
                break;

            // Both search views open the search screen with the current region, so the search
            // starts in the area shown.
            case R.id.tv_discount_search:
            case R.id.ll_search_discount://搜索优惠
                Intent intent = new Intent(context, SearchDiscountActivity.class);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("county", county);
                intent.putExtra("town", town);
                startActivity(intent);
                break;

            // Restyles both tabs so that only the newest tab looks active, then reloads from page
            // 1 with order "n".
            case R.id.ll_new_discount://最新
                order = "n";
                tv_new_discount.setTextColor(getResources().getColor(R.color.c_08090c));
                tv_new_discount.setTextSize(18);
                view_new_discount.setVisibility(View.VISIBLE);
                iv_new_discount.setImageResource(R.mipmap.time_selected);

                tv_read_discount.setTextColor(getResources().getColor(R.color.c_9c9ea6));
                tv_read_discount.setTextSize(15);
                view_read_discount.setVisibility(View.GONE);
                iv_read_discount.setImageResource(R.mipmap.collect);

                onRefreshMethod();

                break;

            // Mirror of the newest tab: the most-read tab becomes active, and the list reloads
            // from page 1 with order "r".
            case R.id.ll_read_discount://热读
                order = "r";
                tv_new_discount.setTextColor(getResources().getColor(R.color.c_9c9ea6));
                tv_new_discount.setTextSize(15);
                view_new_discount.setVisibility(View.GONE);
                iv_new_discount.setImageResource(R.mipmap.time);
                tv_read_discount.setTextColor(getResources().getColor(R.color.c_08090c));
                tv_read_discount.setTextSize(18);
                view_read_discount.setVisibility(View.VISIBLE);
                iv_read_discount.setImageResource(R.mipmap.collect_selected);

                onRefreshMethod();
                break;

            case R.id.iv_issue_discount://发布优惠
                // The stored userType is -10 when none was saved. 200 opens the issue screen, 501
                // and 503 open license submission, 502 shows an under-review toast, and any other
                // value does nothing.
                token = (String) SharedPreferencesUtils.getParam(context, "token", "");
                if (!token.equals("")) {
                    int userType = (int) SharedPreferencesUtils.getParam(context, "userType", -10);
                    if (userType == 200) {
                        IssueDiscountActivity.openActivity(context, Constants.mine_discount_list);
                    } else if (userType == 501) {
                        SubmitLicenseActivity.openActivity(context);
                    } else if (userType == 502) {
                        ToastUtil.showShort(context, "认证发布者信息正在审核中，暂时不能发布信息");
                    } else if (userType == 503) {
                        SubmitLicenseActivity.openActivity(context);
                    }
                } else {
                    // An empty token means no login. The token is read again on each tap.
                    LoginActivity.openActivity(context, Constants.requestCode);
                }
                break;

            // Hides the error view and shows the loading view for 3000 ms, then checks again;
            // NetCheck shows the error view again if there is still no network.
            case R.id.ll_net_fail://网络错误布局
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

            default:
                break;
        }
    }

    public void initSwipeRefresh() {
        // Pull-to-refresh runs the same reload as the sort tabs.
        srl_discount.setColorSchemeResources(R.color.c_ffCC00);
        srl_discount.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                onRefreshMethod();
            }
        });

        // Pulling is allowed only while the app bar is fully expanded (offset 0 or more). Once it
        // collapses, pulling is turned off unless a refresh is already running.
        abl_discount.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    srl_discount.setEnabled(true);
                } else {
                    if (!srl_discount.isRefreshing()) {
                        srl_discount.setEnabled(false);
                    }
                }
            }
        });
    }

    //网络状态检测
    private void NetCheck() {
        // With a network, the spinner is shown only when no rows are loaded yet. The location
        // permission request leads on to the list load. Industries are fetched only if none are
        // cached, otherwise the grid is rebuilt from mDatas. Without a network, the spinner stops
        // and the error view appears.
        if (CheckNetworkUtils.checkNetworkState(context)) {
            if (discountList.size() == 0) {
                swipeRefreshView();
            }
            initPermissions();
            getP().getDiscountBanner("discount");

            if (mDatas == null || mDatas.size() == 0) {
                getP().getDiscountIndustry();
            } else {
                initIndustry();
            }
            ll_net_fail.setVisibility(View.GONE);
        } else {
            srl_discount.setRefreshing(false);
            ll_net_fail.setVisibility(View.VISIBLE);
        }
    }

    private void initPermissions() {
        RxPermissions permissions = new RxPermissions(context);
        // onNext runs whether the permission is granted or not, so the list is loaded in both
        // cases.
        permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A refused permission still loads the list: the location then fails
                        // with error 12 and falls back to the default region.
                        if (county.equals("")) {
                            // The region is still unknown, so the location lookup supplies it and
                            // sends the first list request.
                            initLocation();
                        } else {
                            // The region is already set by an earlier lookup or by the picker, so
                            // it is reused with the current pageNum.
                            tv_discount_address.setText(county);
                            getP().getDiscountsList("", token, pageNum, DISCOUNT_MAX_PAGE,
                                    province, city, county, town, "", "",
                                    industryType, order, "");
                        }
                        //当获得定位的权限时
                        if (aBoolean) {
                            // Only a granted permission clears the picture library's cache
                            // directory.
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

    private void swipeRefreshView() {
        // Posted so that it runs after the layout pass, since setting refresh on a view that is
        // not yet laid out may show no spinner.
        srl_discount.post(new Runnable() {
            @Override
            public void run() {
                srl_discount.setRefreshing(true);
            }
        });
    }

    //下拉刷新的方法
    private void onRefreshMethod() {
        swipeRefreshView();
        // Page 1 makes loadData replace the adapter's rows instead of appending.
        pageNum = 1;
        getP().getDiscountsList("", token, pageNum, DISCOUNT_MAX_PAGE,
                province, city, county, town, "", "",
                industryType, order, "");
    }

    //获取当前区域信息
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationListener = new AMapLocationListener() {
            // The client is set to locate once, so this callback drives one list request per
            // initLocation call.
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                if (aMapLocation != null) {
                    // Error code 0 is success; the district, province and city of the fix become
                    // the filter.
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        county = aMapLocation.getDistrict();
                        tv_discount_address.setText(county);
                        province = aMapLocation.getProvince();
                        city = aMapLocation.getCity();

                        // Provinces are requested only when a province name was resolved, so the
                        // picker's first column is ready.
                        if (province.length() != 0) {
                            getP().getProvinceList();
                        }

                        getP().getDiscountsList("", token, pageNum, DISCOUNT_MAX_PAGE,
                                province, city, county, town, "", "",
                                industryType, order, "");

                    } else {
                        //定位失败
                        Log.i("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());

                        // Only code 12 shows the toast asking the user to turn location on; the
                        // other errors are logged only.
                        if (aMapLocation.getErrorCode() == 12) {
                            //无权限
                            ToastUtil.showShort(context, "请开启定位功能");
                        }

                        // Any failure falls back to this fixed region, and town keeps its value,
                        // so the list still loads.
                        province = "北京市";
                        city = "北京市";
                        county = "朝阳区";

                        getP().getDiscountsList("", token, pageNum, DISCOUNT_MAX_PAGE,
                                province, city, county, town, "", "",
                                industryType, order, "");
                    }
                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);

        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    //获取优惠列表
    public void getDiscountsList(DiscountListBean discountListBean, int pagenum) {
        // Presenter callback for one page of results. It stops the spinner and replaces
        // discountList with this page's rows. An empty page shows the no-data view only when the
        // field pageNum is 1; a later empty page leaves the visible list as it was. Otherwise
        // loadData gets the page number passed in by the presenter.
        srl_discount.setRefreshing(false);
        if (discountList != null) {
            discountList.clear();
            List<DiscountListBean.DataBean.RowsBean> rows = discountListBean.getData().getRows();
            discountList.addAll(rows);

            if (rows.size() == 0) {

                if (pageNum == 1) {
                    xrv_discount.setVisibility(View.GONE);
                    ll_unCollect.setVisibility(View.VISIBLE);
                    tv_unCollect.setText(R.string.noData);
                }
            } else {
                xrv_discount.setVisibility(View.VISIBLE);
                ll_unCollect.setVisibility(View.GONE);

                // The empty view was shown by an earlier empty response, so it is hidden again
                // here.
                loadData(pagenum, DISCOUNT_MAX_PAGE);
            }

        }
    }

    //配置LoadMore的布局
    private void initDiscountsListAdapter() {

        // The swipe refresh is set up here too, so initData only has to call this one method.
        initSwipeRefresh();
        // The adapter is created once and reused, so the rows it holds survive a rebuild of the
        // list view.
        if (discountsListAdapter == null) {
            discountsListAdapter = new DiscountsListAdapter(context);

        }

        xrv_discount.verticalLayoutManager(context);
        xrv_discount.setAdapter(discountsListAdapter);
        // A pull on the list reloads page 1. Load-more asks for the page the view reports, with
        // the same filters.
        xrv_discount.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                onRefreshMethod();
            }

            @Override
            public void onLoadMore(int page) {
                pageNum = page;
                getP().getDiscountsList("", token, pageNum, DISCOUNT_MAX_PAGE,
                        province, city, county, town, "", "",
                        industryType, order, "");
            }
        });
        xrv_discount.useDefLoadMoreView();
    }

    //加载更多
    private void loadData(int page, int pageSize) {
        // Page 1 replaces the adapter's rows and later pages append theirs.
        if (page > 1) {
            discountsListAdapter.addData(discountList);
        } else {
            discountsListAdapter.setData(discountList);
        }
        // Passes the current page and the page count. With 20 rows per page, 20 rows on page 1
        // gives setPage(1, 2), so load-more stays on. 7 rows gives setPage(1, 1), which marks the
        // last page.
        if (discountList.size() < pageSize) {
            xrv_discount.setPage(page, page);
        } else {
            xrv_discount.setPage(page, page + 1);
        }
    }

    /**
     * 获取省
     *
     * @param provinceBean
     */
    public void getProvinceData(ProvinceBean provinceBean) {
        // Refilled in place because the picker holds this same list, then column 0 of the picker
        // is redrawn if it exists.
        ProvinceItems.clear();
        ProvinceItems.addAll(provinceBean.getData());
        sizeProvince = provinceBean.getData().size();

        if (areaPickerView != null) {
            areaPickerView.notifyData(0);
        }
    }

    /**
     * 获取市
     */
    public void getCityData(CityBean cityBean) {
        // Copied before the shared list is cleared, then column 1 is redrawn; notifyData indices 0
        // to 4 follow the order province, city, county, town, village.
        ArrayList<CityBean.DataBean> cityData = new ArrayList<>(cityBean.getData());
        CityItems.clear();
        CityItems.addAll(cityData);
        sizeCity = cityData.size();

        if (areaPickerView != null) {
            areaPickerView.notifyData(1);
        }
    }

    /**
     * 获取县（区）
     */
    public void getCountyData(CountyBean countyBean) {
        // Same refill pattern for the county column, index 2.
        ArrayList<CountyBean.DataBean> countyData = new ArrayList<>(countyBean.getData());
        CountyItems.clear();
        CountyItems.addAll(countyData);

        if (areaPickerView != null) {
            areaPickerView.notifyData(2);
        }
    }

    /**
     * 获取乡（镇）
     */
    public void getTownData(TownBean townBean) {
        // The copy is made before the clear, and the added "全部" entry then goes in front of the
        // response rows.
        ArrayList<TownBean.DataBean> townData = new ArrayList<>(townBean.getData());
        TownItems.clear();

        //在集合首位加一个“全部”选项
        TownBean.DataBean town0 = new TownBean.DataBean();
        // This entry takes id -10 and sits at index 0. Choosing it in the picker makes onSelect
        // set town to "" and show the county name instead.
        town0.setTownId(-10L);
        town0.setTownName("全部");

        TownItems.add(0, town0);
        TownItems.addAll(townData);

        if (areaPickerView != null) {
            areaPickerView.notifyData(3);
        }
    }

    /**
     * 获取村
     */
    public void getVillageData(VillageBean villageBean) {
        // Refilled in place for column 4; when the picker has not been created yet, the data just
        // waits in the list.
        ArrayList<VillageBean.DataBean> villageData = new ArrayList<>(villageBean.getData());
        VillageItems.clear();
        VillageItems.addAll(villageData);

        if (areaPickerView != null) {
            areaPickerView.notifyData(4);
        }
    }

    //切换地址选择
    private void initAddressPicker() {

        // Created once with the five shared lists, so later data callbacks update the same dialog;
        // the listeners are set again on each open.
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(context, R.style.Dialog, ProvinceItems, CityItems, CountyItems, TownItems, VillageItems);
        }
        areaPickerView.setOnClickAreaListener(new AreaPickerView.OnClickAreaListener() {
            @Override
            public void onClickArea(long areaId, int position) {

                // Maps a click to the next level's request: 0 loads provinces, 1 loads cities of
                // areaId, 2 counties and 3 towns. Other positions request nothing.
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
                    default:
                        break;
                }
            }
        });
        areaPickerView.setOnSelectCallback(new AreaPickerView.OnSelectCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelect(List<Long> areaId, List<String> areaName) {
                // Expects at least four names, ordered province, city, county, town.
                province = areaName.get(0);
                city = areaName.get(1);
                county = areaName.get(2);
                // "全部" is the entry getTownData puts first. Choosing it filters by county only and
                // shows the county name; otherwise the town is both filter and label.
                if ("全部".equals(areaName.get(3))) {
                    tv_discount_address.setText(areaName.get(2));
                    town = "";
                } else {
                    tv_discount_address.setText(areaName.get(3));
                    town = areaName.get(3);
                }
                // The dialog closes and the spinner shows, then the list reloads from page 1 for
                // the new region.
                areaPickerView.dismiss();
                swipeRefreshView();

                //点击选择区域后自动选择地址进行请求
                pageNum = 1;
                getP().getDiscountsList("", token, pageNum, DISCOUNT_MAX_PAGE,
                        province, city, county, town, "", "",
                        industryType, order, "");

            }
        });
        areaPickerView.setCityDataListener(new AreaPickerView.CityDataListener() {
            @Override
            public void getCityDataListener(int provinceId) {
                // Cities are requested by province id.
                getP().getCityList(provinceId);
            }
        });
        areaPickerView.show();
    }

    /**
     * Appends to mDatas and rebuilds the grid. NetCheck requests industries only while mDatas is
     * null or empty.
     */
    public void getIndustry(IndustryDiscountTypeBean bean) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(bean.getData());
        initIndustry();
    }

    private void initIndustry() {

        // Restarted for each rebuild, with the seed 0 needed by the index-2 lookups. The new pager
        // shows its first page, so the page index and the swipe flag start again too.
        posList = new ArrayList<>();
        posList.add(0);
        curIndex = 0;
        isScrolling = false;

        // One grid per page, rounded up: 23 categories at 10 per page give ceil(2.3) = 3 pages.
        if (mDatas.size() > 0) {
            pageCount = (int) Math.ceil(mDatas.size() * 1.0 / iconPageSize);
            mPagerList = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                // Not attached here; the pager adapter adds each grid when its page is shown.
                GridView gridView = (GridView) inflater.inflate(R.layout.layout_gridview, pager_discount_select, false);

                // Each grid gets the full category list plus its page index and page size.
                gridView.setAdapter(new DiscountGridviewAdapter(context, mDatas, i, iconPageSize));
                mPagerList.add(gridView);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Uses the page on screen, not the loop index. Item 4 on page 1 gives pos
                        // = 4 + 1 * 10 = 14.
                        int pos = position + curIndex * iconPageSize;
                        // Stores the position within the page, which is what getChildAt needs
                        // below.
                        posList.add(position);
                        String industryName = mDatas.get(pos).getTypeName();
                        // Highlights the clicked item; the code below clears the previous
                        // highlight.
                        TextView tv_current = gridView.getChildAt(position).findViewById(R.id.tv_grid_item);
                        tv_current.setTextColor(getResources().getColor(R.color.c_ffCC00));

                        //第一项为全部，传空
                        if (pos == 0) {
                            industryType = "";
                        } else {
                            industryType = industryName;
                        }

                        onRefreshMethod();
                        int posSize = posList.size();
                        int pagerSize = mPagerList.size();
                        // After a page change the previous highlight is on the neighbouring page.
                        // Example: item 3 on page 0, swipe to page 1, then item 5 gives posList
                        // [0, 3, 5] and leftOrRight 1, so item 3 of page 0 is reset.
                        if (isScrolling) {
                            if (leftOrRight == 1 && pagerSize > 1) {
                                GridView gridView_last = (GridView) mPagerList.get(curIndex - 1);
                                TextView tv_last_page = gridView_last.getChildAt(posList.get(posSize - 2)).findViewById(R.id.tv_grid_item);
                                tv_last_page.setTextColor(getResources().getColor(R.color.c_333333));
                            } else if (leftOrRight == 2 && pagerSize > 1) {
                                GridView gridView_last = (GridView) mPagerList.get(curIndex + 1);
                                TextView tv_last_page = gridView_last.getChildAt(posList.get(posSize - 2)).findViewById(R.id.tv_grid_item);
                                tv_last_page.setTextColor(getResources().getColor(R.color.c_333333));
                            }
                            // Cleared so that later clicks on the same page use the same-page
                            // branch.
                            isScrolling = false;
                        } else {
                            // Same page: the item at the previous position is reset unless it is
                            // the one just clicked. The first click after a rebuild compares with
                            // the seed 0 and so resets item 0.
                            if (posSize > 1 && position != posList.get(posSize - 2)) {
                                TextView tv_last = gridView.getChildAt(posList.get(posSize - 2)).findViewById(R.id.tv_grid_item);
                                tv_last.setTextColor(getResources().getColor(R.color.c_333333));
                            }
                        }

                    }
                });
            }
            // Set after every grid exists. The dots are built afterwards, because setOvalLayout
            // marks dot curIndex, which is 0 here.
            pager_discount_select.setAdapter(new SelectViewPagerAdapter(mPagerList));
            setOvalLayout();
        }

    }

    public void getDiscountBanner(BannerBean banner) {
        // An empty banner list leaves the Banner view as it is.
        if (banner.getData().size() > 0) {
            initBanner(banner.getData());
        }
    }

    public void getUserType(DefaultBean2 bean) {
        // The value is stored for the issue button to read. Integer.parseInt throws
        // NumberFormatException if the data's text is not an integer.
        SharedPreferencesUtils.setParam(context, "userType", Integer.parseInt(bean.getData().toString()));
    }
}
