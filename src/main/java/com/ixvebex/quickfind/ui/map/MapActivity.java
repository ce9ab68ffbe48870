/*
 * Shows an AMap map with a marker at a fixed destination, tracks the device location and draws a
 * route from the latest fix to that destination by bus, car, bike or on foot. initData prepares
 * the MapView and calls initLocation, which styles the location dot, starts continuous updates
 * that store lat and lon, and places the marker. Tapping a mode button calls setRouteCarListener,
 * which clears the map, shows a progress dialog and starts an asynchronous search. The matching
 * route callback dismisses the dialog and draws the first path with an overlay. The activity's
 * lifecycle calls are forwarded to the MapView.
 */
package com.ixvebex.quickfind.ui.map;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class MapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener,View.OnClickListener{
    @BindView(R.id.map_view)
    MapView map_view;
    @BindView(R.id.tbl_map)
    TitleBarLayout tbl_map;
    @BindView(R.id.tv_bus)
    TextView tv_bus;
    @BindView(R.id.tv_drive)
    TextView tv_drive;
    @BindView(R.id.tv_ride)
    TextView tv_ride;
    @BindView(R.id.tv_walk)
    TextView tv_walk;
    /**
     * Obtained from map_view in initData; setRouteCarListener fetches it again if it is still
     * null.
     */
    private AMap aMap;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener;
    /**
     * Last successful fix, written by the location listener. Both values stay 0.0 until the first
     * fix with error code 0 arrives, so a route requested before that starts from (0, 0).
     */
    private double lat,lon;
    public AMapLocation aMapLocation;
    /**
     * Created in initLocation; route requests in setRouteCarListener build their own local
     * RouteSearch instead.
     */
    public RouteSearch routeSearch;
    /**
     * Created on the first route request and dismissed by whichever search callback fires;
     * callbacks only follow a request, so the dialog exists by then.
     */
    private ProgressDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public Object newP() {
        // Returns no presenter; every call on this screen goes straight to the map and location
        // SDKs.
        return null;
    }

    /**
     * The address string is only used as the title bar text; routes always end at the fixed point
     * used in setRouteCarListener.
     */
    public static void openActivity(Activity context, String address) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the MapView's lifecycle with the saved state; the onResume, onPause,
        // onSaveInstanceState and onDestroy overrides below continue it.
        map_view.onCreate(savedInstanceState);
        String address = getIntent().getStringExtra("address");
        tbl_map.setTitle(address);
        tbl_map.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (aMap == null) {
            aMap = map_view.getMap();
        }
        // Zoom 16 is applied before initLocation recentres the camera, so the marker first appears
        // at that zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
        initLocation();
    }

    public void initLocation(){
        //初始化定位
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);//连续定位，定位点依照设备方向旋转，并且会跟随设备移动。
        myLocationStyle.interval(10000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(true); //设置是否显示定位小蓝点 默认 true
        myLocationStyle.strokeColor(Color.argb(0,0,0, 0));// 设置圆形的边框颜色透明度
        myLocationStyle.strokeWidth(0); // 设置圆形的边框粗细//完全透明
        myLocationStyle.radiusFillColor(Color.argb(0,0,0, 0));//完全透明

        // The style makes the accuracy circle fully transparent, so only the location dot itself
        // is visible.
        aMap.setMyLocationStyle(myLocationStyle);
        //隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true); //可触发定位并显示当前位置

        mLocationClient = new AMapLocationClient(getApplicationContext());
        // Runs on each location update. Error code 0 stores only the latitude and longitude for
        // the next route request; any other code is logged with its message, and lat and lon keep
        // their previous values.
        mLocationListener = new AMapLocationListener(){
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        //解析定位结果，
                        lat=aMapLocation.getLatitude();
                        lon=aMapLocation.getLongitude();
                    } else {
                        Log.i("AmapError","location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    }
                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        if(mLocationClient != null){
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Fixed destination point: the camera centres on it, a marker is placed there, and
        // setRouteCarListener uses the same coordinates as the route end.
        LatLng latLng = new LatLng(31.058700, 121.195000);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title("上海")
                .snippet("松江区"));
        // Rotates the marker from its current angle to 0 degrees over 1000 ms at a constant speed.
        Animation animation = new RotateAnimation(marker.getRotateAngle(),0);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        marker.setAnimation(animation);
        marker.startAnimation();

        //导航加载
        routeSearch = new RouteSearch(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient is set in initLocation, which initData always calls, so it is non-null
        // here once initData has run.
        mLocationClient.onDestroy();
        map_view.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the bundle that initData later passes back to
        // map_view.onCreate.
        map_view.onSaveInstanceState(outState);
    }

    /**
     * 公交路线搜索结果
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
        // Dismissed first so the dialog closes on both success and failure.
        dialog.dismiss();
        // 1000 is the AMap search success code. Only the first returned path is drawn; a success
        // with no path is logged as a failure.
        if (rCode == 1000 && result.getPaths().size() > 0) {
            BusPath path = result.getPaths().get(0);
            setBusRoute(path, result.getStartPos(), result.getTargetPos());
            // Distance is divided by 1000 and duration by 60. The duration division is on whole
            // numbers and truncates, so 150 gives 2.
            float dis = path.getDistance() / 1000;
            long time = path.getDuration() / 60;
            float walk_dis = path.getWalkDistance() / 1000;
            float bus_dis = path.getBusDistance() / 1000;
            float cost = path.getCost();
        } else {
            Log.i("path", "onBusRouteSearched: 路线规划失败");
        }
    }

    /**
     * 驾车路线搜索结果
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        dialog.dismiss();
        // Same success rule as the bus result: code 1000 and at least one path, of which only the
        // first is drawn.
        if (rCode == 1000 && result.getPaths().size() > 0) {
            //这里直接获取到了DrivePath，如果在进行路线规划的时候，没有展示路线规划方案，则在这里可以遍历集合取出其中一个路线规划方案
            DrivePath path = result.getPaths().get(0);
            setDrivingRoute(path, result.getStartPos(), result.getTargetPos());
            String strategy = path.getStrategy();
            int all_light = path.getTotalTrafficlights();
            float dis = path.getDistance() / 1000;
            long time = path.getDuration() / 60;
        } else {
            Log.i("path", "onDriveRouteSearched: 路线规划失败");
        }
    }

    /**
     * 步行路线搜索结果
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        dialog.dismiss();
        if (rCode == 1000 && result.getPaths().size() > 0) {
            WalkPath path = result.getPaths().get(0);
            setWalkRoute(path, result.getStartPos(), result.getTargetPos());
            float dis = path.getDistance() / 1000;
            long time = path.getDuration() / 60;
        } else {
            Log.i("path", "onWalkRouteSearched: 路线规划失败");
        }
    }

    /**
     * 骑行路线搜索结果
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
        dialog.dismiss();
        if (rCode == 1000 && result.getPaths().size() > 0) {
            RidePath path = result.getPaths().get(0);
            setRideRoute(path, result.getStartPos(), result.getTargetPos());
            float dis = path.getDistance() / 1000;
            long time = path.getDuration() / 60;
        } else {
            Log.i("path", "onRideRouteSearched: 路线规划失败");
        }
    }

    /**
     * Each case highlights the tapped button with shape_code_bg, greys the other three and
     * requests a route. Mode codes are 0 bus, 1 drive, 2 ride and 3 walk, so the walk case passes
     * 3 and the ride case passes 2.
     */
    @OnClick({R.id.tv_bus, R.id.tv_drive, R.id.tv_ride, R.id.tv_walk})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bus:
                tv_bus.setBackgroundResource(R.drawable.shape_code_bg);
                tv_drive.setBackgroundResource(R.drawable.shape_gray_bg);
                tv_ride.setBackgroundResource(R.drawable.shape_gray_bg);
                tv_walk.setBackgroundResource(R.drawable.shape_gray_bg);
                setRouteCarListener(0);
                break;
            case R.id.tv_drive:
                tv_bus.setBackgroundResource(R.drawable.shape_gray_bg);
                tv_drive.setBackgroundResource(R.drawable.shape_code_bg);
                tv_ride.setBackgroundResource(R.drawable.shape_gray_bg);
                tv_walk.setBackgroundResource(R.drawable.shape_gray_bg);
                setRouteCarListener(1);
                break;
            case R.id.tv_walk:
                tv_bus.setBackgroundResource(R.drawable.shape_gray_bg);
                tv_drive.setBackgroundResource(R.drawable.shape_gray_bg);
                tv_ride.setBackgroundResource(R.drawable.shape_gray_bg);
                tv_walk.setBackgroundResource(R.drawable.shape_code_bg);
                setRouteCarListener(3);
                break;
            case R.id.tv_ride:
                tv_bus.setBackgroundResource(R.drawable.shape_gray_bg);
                tv_drive.setBackgroundResource(R.drawable.shape_gray_bg);
                tv_ride.setBackgroundResource(R.drawable.shape_code_bg);
                tv_walk.setBackgroundResource(R.drawable.shape_gray_bg);
                setRouteCarListener(2);
                break;
        }
    }

    /**
     * Starts one asynchronous route search from the last fix (lat, lon) to the fixed destination,
     * with type choosing the query. A type other than 0 to 3 builds no query but still clears the
     * map and shows the dialog.
     */
    private void setRouteCarListener(int type) {
        if (aMap == null) {
            aMap = map_view.getMap();
        }
        //清除已有的marker，避免重复加载
        aMap.clear();
        // Reused across requests; its message is set again before each show.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage("正在规划路线，请稍后...");
        dialog.show();
        // A new RouteSearch is made for each request and registered below with this activity as
        // listener, so its callback is the one that dismisses the dialog.
        RouteSearch routeSearch = new RouteSearch(this);
        //构造导航起点和终点的类
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(lat, lon), new LatLonPoint(31.058700, 121.195000));
        if (type == 1) {
            //构造驾车导航类，第一个参数是导航的起终点，第二个参数是驾车模式，第三个参数是途经点（最多支持16个），第四个参数是避让区域（最多可以设置32个避让区域，每个区域最多可有16个顶点）
            RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
            routeSearch.calculateDriveRouteAsyn(driveRouteQuery);//开始算路
        } else if (type == 0) {
            //第一个参数是表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
            RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, 3, "021", 1);
            routeSearch.calculateBusRouteAsyn(busRouteQuery);
        } else if (type == 3) {
            RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery(fromAndTo);
            routeSearch.calculateWalkRouteAsyn(walkRouteQuery);
        } else if (type == 2) {
            RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);
            routeSearch.calculateRideRouteAsyn(rideRouteQuery);//开始算路
        }
        routeSearch.setRouteSearchListener(this);//路径规划搜索接口的监听器
    }

    /**
     * 绘制驾车模式的路线
     */
    private void setDrivingRoute(DrivePath path, LatLonPoint s, LatLonPoint e) {
        // Builds an overlay for this path between the searched start and end points; addToMap
        // draws it on aMap and zoomToSpan fits the camera to it.
        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this, aMap, path, s, e);
        drivingRouteOverlay.setNodeIconVisibility(true);//是否显示节点图标
        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
        // aMap.clear() already ran when the search started, so earlier routes are gone before this
        // overlay is added.
        drivingRouteOverlay.removeFromMap();
        drivingRouteOverlay.addToMap();
        drivingRouteOverlay.zoomToSpan();
        drivingRouteOverlay.setRouteWidth(1f);//设置路线宽度
    }

    /**
     * 绘制公交模式的路线
     */
    private void setBusRoute(BusPath path, LatLonPoint s, LatLonPoint e) {
        // Same drawing steps as the driving route, without the colour-coded traffic line or the
        // width setting.
        BusRouteOverlay busRouteOverlay = new BusRouteOverlay(this, aMap, path, s, e);
        busRouteOverlay.removeFromMap();
        busRouteOverlay.addToMap();
        busRouteOverlay.zoomToSpan();
        busRouteOverlay.setNodeIconVisibility(true);//是否显示节点图标
    }

    /**
     * 绘制步行模式的路线
     */
    private void setWalkRoute(WalkPath path, LatLonPoint s, LatLonPoint e) {
        // Draws the walking path with the overlay's default look; no node icon setting is applied.
        WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this, aMap, path, s, e);
        walkRouteOverlay.removeFromMap();
        walkRouteOverlay.addToMap();
        walkRouteOverlay.zoomToSpan();
    }

    /**
     * 绘制骑行模式的路线
     */
    private void setRideRoute(RidePath path, LatLonPoint s, LatLonPoint e) {
        // Draws the riding path the same way as the walking path: remove, add, then fit the camera
        // to the route.
        RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(this, aMap, path, s, e);
        rideRouteOverlay.removeFromMap();
        rideRouteOverlay.addToMap();
        rideRouteOverlay.zoomToSpan();
    }
}
