/*
 * A bottom-anchored dialog for picking an area by drilling down through up to five nested levels,
 * from province through city, county and town to village. Each level is a RecyclerView page in a
 * ViewPager, and a TabLayout shows one title per page. A click at one level writes the chosen name
 * and id into the shared mTitles and mAreaId path. Province, city and county clicks pass the id
 * and the next level to OnClickAreaListener and add the next page. The caller then calls
 * notifyData to refresh that level's list. Town and village clicks instead hand the whole path to
 * OnSelectCallback.
 */
package com.ixvebex.quickfind.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.CityAdapter;
import com.ixvebex.quickfind.adapter.CountyAdapter;
import com.ixvebex.quickfind.adapter.ProvinceAdapter;
import com.ixvebex.quickfind.adapter.TownAdapter;
import com.ixvebex.quickfind.adapter.VillageAdapter;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.VillageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The level lists are kept by reference from the constructor, and the views and adapters exist
 * only after onCreate has run initView, so notifyData and every click handler depend on the dialog
 * having been created first.
 */
public class AreaPickerView extends Dialog {


    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaPickerView.CityDataListener cityDataListener;
    private CountyAdapter countyAdapter;
    private TownAdapter townAdapter;
    private VillageAdapter villageAdapter;
    private RecyclerView provinceRecyclerView;
    private RecyclerView cityRecyclerView;
    private RecyclerView countyRecyclerView;
    private RecyclerView townRecyclerView;
    private RecyclerView villageRecyclerView;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * The pages currently shown, always a prefix of mTempViews; initViewPagerAdapter rebuilds it,
     * and ViewPagerAdapter reads it for count, pages and titles.
     */
    private List<View> views = new ArrayList<>();
    private List<String> strings;
    private List<ProvinceBean.DataBean> provinceBeans;
    private List<CityBean.DataBean> cityBeans;
    private List<CountyBean.DataBean> countyBeans;
    private List<TownBean.DataBean> townBeans;
    private List<VillageBean.DataBean> villageBeans;
    private int provinceSelected = -1;
    private int citySelected = -1;
    private int countySelected = -1;
    private int townSelected = -1;
    private int villageSelected = -1;
    /**
     * Read by onPageSelected to choose where each list scrolls when its page is selected; -1 means
     * scroll to the top.
     */
    private int oldProvinceSelected = -1;
    private int oldCitySelected = -1;
    private int oldcountySelected = -1;
    private int oldTownSelected = -1;
    private int oldVillageSelected = -1;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Both lists are indexed by level (0 province … 4 village). A click at level n drops the
     * entries from n on and adds its own at n, which needs at least n entries already, or
     * subList throws. For example, a county click at index 2 relies on the province and city
     * clicks before it.
     */
    private List<Long> mAreaId = new ArrayList<>();
    private AreaPickerView.AreaPickerViewCallback areaPickerViewCallback;
    private Context context;
    private boolean isCreate;
    private List<View> mTempViews;//存储进行缓存dialog的View
    private OnClickAreaListener onClickAreaListener;
    private OnSelectCallback onSelectCallback;
    //当前点击的省级位置
    private int oldSelectProvincePosition = -1;
    /**
     * The index of the row currently flagged as selected at each level, -1 before the first click;
     * each is set only when the delayed refresh in its click handler runs.
     */
    private int oldSelectCityPosition = -1;
    private int oldSelectCountyPosition = -1;
    private int oldSelectTownPosition = -1;
    private int oldSelectVillagePosition = -1;

    /**
     * Only stores the arguments; no view is built until onCreate, because the layout and the pages
     * are created there.
     */
    public AreaPickerView(@NonNull Context context, int themeResId, List<ProvinceBean.DataBean> provinceBeans,
                          List<CityBean.DataBean> cityBeans, List<CountyBean.DataBean> countyBeans,
                          List<TownBean.DataBean> townBeans, List<VillageBean.DataBean> villageBeans) {
        super(context, themeResId);
        this.provinceBeans = provinceBeans;
        this.cityBeans = cityBeans;
        this.countyBeans = countyBeans;
        this.townBeans = townBeans;
        this.villageBeans = villageBeans;
        this.context = context;
    }


    /**
     * count is the index of the last page to show, not a page count: 0 shows only the province
     * page, 2 shows province, city and county. It needs mTempViews from initView, and count may be
     * at most 4. The first call creates the adapter and binds the tabs; later calls only notify
     * it.
     */
    private void initViewPagerAdapter(int count) {
        views.clear();
        // subList's end is exclusive, so count + 1 includes the page at index count.
        views.addAll(mTempViews.subList(0, count + 1));
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new ViewPagerAdapter();
            viewPager.setAdapter(viewPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the province list. A click here starts a new path rather than editing the current one.
     */
    private void initProvinceAdapter() {
        provinceAdapter = new ProvinceAdapter(R.layout.layout_address_item, provinceBeans);
        Log.i("province", provinceBeans.size() + "");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        provinceRecyclerView.setLayoutManager(manager);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                ProvinceBean.DataBean dataBean = provinceBeans.get(position);
                final long provinceId = dataBean.getProvinceId();
                // Clearing both lists drops any city, county, town or village already chosen, so
                // the path always restarts at index 0.
                mTitles.clear();
                mAreaId.clear();
                mTitles.add(0, dataBean.getProvinceName());
                mAreaId.add(0, dataBean.getProvinceId());
                if (onClickAreaListener != null) {
                    // The 1 tells the listener that the children of this id belong to level 1, the
                    // city page.
                    onClickAreaListener.onClickArea(provinceId, 1);
                }
                // The city page is added at once, but it shows whatever cityBeans holds until the
                // caller refills it and calls notifyData(1).
                initViewPagerAdapter(1);
                // The old flag is cleared at once, but both rows are redrawn only after 300 ms.
                // The field is updated inside the later task, so two clicks within 300 ms both see
                // the same old position.
                if (oldSelectProvincePosition != -1) {
                    provinceBeans.get(oldSelectProvincePosition).setStatus(false);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This task is posted before the one below with the same delay, so it
                            // runs first and still reads the previous position before that field
                            // is overwritten.
                            provinceAdapter.notifyItemChanged(oldSelectProvincePosition);
                        }
                    }, 300);
                }
                dataBean.setStatus(true);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        provinceAdapter.notifyItemChanged(position);
                        oldSelectProvincePosition = position;
                    }
                }, 300);

            }
        });
        provinceRecyclerView.setAdapter(provinceAdapter);

    }

    /**
     * Same click pattern as the province list, one level down at index 1.
     */
    private void initCityAdapter() {
        cityAdapter = new CityAdapter(R.layout.layout_address_item, cityBeans);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        cityRecyclerView.setLayoutManager(manager);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                final CityBean.DataBean dataBean = cityBeans.get(position);
                dataBean.setStatus(true);
                final long cityId = dataBean.getCityId();
                // Keeps only the province entry and adds the city after it. For example, the path
                // [P, C1, D1] becomes [P, C2].
                mTitles.subList(1, mTitles.size()).clear();
                mAreaId.subList(1, mAreaId.size()).clear();
                mTitles.add(1, dataBean.getCityName());
                mAreaId.add(1, dataBean.getCityId());
                if (onClickAreaListener != null) {
                    onClickAreaListener.onClickArea(cityId, 2);
                }
                initViewPagerAdapter(2);
                // The size check skips the old row when cityBeans has since been refilled with
                // fewer items. For example, if the old position is 7 and the new list has 5
                // cities, nothing is cleared.
                if (oldSelectCityPosition != -1 && oldSelectCityPosition < cityBeans.size()) {
                    cityBeans.get(oldSelectCityPosition).setStatus(false);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cityAdapter.notifyItemChanged(oldSelectCityPosition);
                        }
                    }, 300);
                }
                dataBean.setStatus(true);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cityAdapter.notifyItemChanged(position);
                        oldSelectCityPosition = position;
                    }
                }, 300);

            }
        });
        cityRecyclerView.setAdapter(cityAdapter);

    }

    /**
     * Same pattern at index 2; it needs the province and city entries already in the path.
     */
    private void initCountyAdapter() {
        countyAdapter = new CountyAdapter(R.layout.layout_address_item, countyBeans);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        countyRecyclerView.setLayoutManager(manager);
        countyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {

                final CountyBean.DataBean dataBean = countyBeans.get(position);
                dataBean.setStatus(true);
                final long countyId = dataBean.getCountyId();
                mTitles.subList(2, mTitles.size()).clear();
                mAreaId.subList(2, mAreaId.size()).clear();
                mTitles.add(2, dataBean.getCountyName());
                mAreaId.add(2, dataBean.getCountyId());
                if (onClickAreaListener != null) {
                    onClickAreaListener.onClickArea(countyId, 3);
                }
                // Shows pages 0 to 3, adding the town page.
                initViewPagerAdapter(3);

                if (oldSelectCountyPosition != -1 && oldSelectCountyPosition < countyBeans.size()) {
                    countyBeans.get(oldSelectCountyPosition).setStatus(false);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            countyAdapter.notifyItemChanged(oldSelectCountyPosition);
                        }
                    }, 300);
                }
                dataBean.setStatus(true);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        countyAdapter.notifyItemChanged(position);
                        oldSelectCountyPosition = position;
                    }
                }, 300);
            }
        });
        countyRecyclerView.setAdapter(countyAdapter);
    }

    /**
     * Town clicks end the drill-down for the listener: there is no onClickArea call and no new
     * page. The path of four entries goes to onSelectCallback instead.
     */
    private void initTownAdapter() {
        townAdapter = new TownAdapter(R.layout.layout_address_item, townBeans);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        townRecyclerView.setLayoutManager(manager);
        townAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                TownBean.DataBean dataBean = townBeans.get(position);
                dataBean.setStatus(true);
                long townId = dataBean.getTownId();
                mTitles.subList(3, mTitles.size()).clear();
                mAreaId.subList(3, mAreaId.size()).clear();
                mTitles.add(3, dataBean.getTownName());
                mAreaId.add(3, dataBean.getTownId());
                if (onSelectCallback != null) {
                    // The live lists themselves are passed, so later clicks change the same lists
                    // the callback received.
                    onSelectCallback.onSelect(mAreaId, mTitles);
                }
                if (oldSelectTownPosition != -1 && oldSelectTownPosition < townBeans.size()) {
                    townBeans.get(oldSelectTownPosition).setStatus(false);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            townAdapter.notifyItemChanged(oldSelectTownPosition);
                        }
                    }, 300);
                }
                dataBean.setStatus(true);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        townAdapter.notifyItemChanged(position);
                        oldSelectTownPosition = position;
                    }
                }, 500);
            }
        });
        townRecyclerView.setAdapter(townAdapter);
    }

    /**
     * Same pattern at index 4, so the path must already hold the town entry at index 3; a click
     * reports five entries through onSelectCallback.
     */
    private void initVillageAdapter() {
        villageAdapter = new VillageAdapter(R.layout.layout_address_item, villageBeans);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        villageRecyclerView.setLayoutManager(manager);
        villageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                VillageBean.DataBean dataBean = villageBeans.get(position);
                dataBean.setStatus(true);
                long villageId = dataBean.getVillageId();
                mTitles.subList(4, mTitles.size()).clear();
                mAreaId.subList(4, mAreaId.size()).clear();
                // Id and title are added at the same index, so the two lists stay aligned whatever
                // the order of these calls.
                mAreaId.add(4, dataBean.getVillageId());
                mTitles.add(4, dataBean.getVillageName());
                if (onSelectCallback != null) {
                    onSelectCallback.onSelect(mAreaId, mTitles);
                }
                if (oldSelectVillagePosition != -1) {
                    villageBeans.get(oldSelectVillagePosition).setStatus(false);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            villageAdapter.notifyItemChanged(oldSelectVillagePosition);
                        }
                    }, 300);
                }
                dataBean.setStatus(true);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        villageAdapter.notifyItemChanged(position);
                        oldSelectVillagePosition = position;
                    }
                }, 500);
            }
        });
        villageRecyclerView.setAdapter(villageAdapter);
    }

    /**
     * Receives province, city and county clicks, with the id and the level whose list should be
     * loaded next.
     */
    public void setOnClickAreaListener(OnClickAreaListener onClickAreaListener) {
        this.onClickAreaListener = onClickAreaListener;
    }

    /**
     * Receives the full path after town and village clicks.
     */
    public void setOnSelectCallback(OnSelectCallback onSelectCallback) {
        this.onSelectCallback = onSelectCallback;
    }

    /**
     * 如果需要加载网络数据的数据
     */
    public void notifyData(int level) {
        // Selects the last page, which is the level just added. level follows the nextLevel of
        // onClickArea: 1 refreshes the city list, 2 the county list and 3 the town list. Any other
        // value refreshes the pager only. This needs onCreate to have run, or viewPagerAdapter is
        // null.
        viewPager.setCurrentItem(viewPagerAdapter.getCount() - 1);
        viewPagerAdapter.notifyDataSetChanged();
        switch (level) {
            case 0:
                provinceAdapter.notifyDataSetChanged();
                break;
            case 1:
                cityAdapter.notifyDataSetChanged();
                break;
            case 2:
                countyAdapter.notifyDataSetChanged();
                break;
            case 3:
                townAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the layout, anchors the window at the bottom at full screen width with the picker
     * animation, then builds the pages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局文件
        setContentView(R.layout.layout_address_pop);
        //设置弹出框位置
        Window window = this.getWindow();
        isCreate = true;
        assert window != null;
        window.setGravity(Gravity.BOTTOM);


        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT width makes the dialog span the screen instead of taking its wrapped
        // content width.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);
        initView();
    }

    private void initView() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // The same layout is inflated five times; each copy has its own RecyclerView under the
        // same id, found through its own root view.
        View provinceView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View cityView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View areaView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View townView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View villageView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        mTempViews = new ArrayList<>();
        // The order here is the page index and the level: 0 province up to 4 village, matching the
        // indices used in mTitles and mAreaId.
        mTempViews.add(provinceView);
        mTempViews.add(cityView);
        mTempViews.add(areaView);
        mTempViews.add(townView);
        mTempViews.add(villageView);
        provinceRecyclerView = provinceView.findViewById(R.id.recyclerview);
        cityRecyclerView = cityView.findViewById(R.id.recyclerview);
        countyRecyclerView = areaView.findViewById(R.id.recyclerview);
        townRecyclerView = townView.findViewById(R.id.recyclerview);
        villageRecyclerView = villageView.findViewById(R.id.recyclerview);
        initProvinceAdapter();
        initCityAdapter();
        initCountyAdapter();
        initTownAdapter();
        // Only the province page is shown until a province is clicked.
        initViewPagerAdapter(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page position equals the level, so each case scrolls the matching list;
                // position 4 and above do nothing.
                switch (position) {
                    case 0:
                        provinceRecyclerView.scrollToPosition(oldProvinceSelected != -1 ? oldProvinceSelected : 0);
                        break;
                    case 1:
                        cityRecyclerView.scrollToPosition(oldCitySelected != -1 ? oldCitySelected : 0);
                        break;
                    case 2:
                        countyRecyclerView.scrollToPosition(oldcountySelected != -1 ? oldcountySelected : 0);
                        break;
                    case 3:
                        townRecyclerView.scrollToPosition(oldTownSelected != -1 ? oldTownSelected : 0);
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each page object is the page View itself, so isViewFromObject only needs an identity check.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The last page always gets a fixed prompt title; earlier pages show the name chosen
            // at that level. For example, after a city click there are 3 pages and mTitles is [P,
            // C], so the tabs read P, C and the prompt.
            return position == getCount() - 1 ? "请选择" : mTitles.size() >= position ? mTitles.get(position) : "";
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view from views is added to the container and returned as the page's key object.
            container.addView(views.get(position));
            Log.e("AreaPickView", "------------instantiateItem");
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
            Log.e("AreaPickView", "------------destroyItem");
        }
    }

    public void setCityDataListener(CityDataListener cityDataListener) {
        this.cityDataListener = cityDataListener;
    }

    public void setAreaPickerViewCallback(AreaPickerView.AreaPickerViewCallback backData) {
        this.areaPickerViewCallback = backData;
    }

    public interface CityDataListener {
        void getCityDataListener(int selectItem);
    }

    public interface AreaPickerViewCallback {
        void callback(int... ints);
    }

    public void setSelect(int... ints) {

    }

    /*省市区联动接口*/
    public interface OnClickAreaListener {
        /**
         * nextLevel is 1, 2 or 3 for province, city and county clicks.
         */
        void onClickArea(long id, int nextLevel);
    }

    /*选择后最终接口*/
    public interface OnSelectCallback {
        /**
         * idList and titles have the same length: 4 after a town click and 5 after a village
         * click.
         */
        public void onSelect(List<Long> idList, List<String> titles);
    }

}
