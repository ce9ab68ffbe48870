/*
 * Runs the screen for writing a discount promotion. It collects shop name, title, description,
 * date range, industry, area, contact fields and up to three images, checks them, uploads local
 * images to Qiniu storage, and sends the whole form to the presenter as a draft or as an issue.
 * Clicks and picker callbacks fill the fields, requests go out through getP(), and the public
 * methods that take response beans carry each step forward. Issuing goes through validation, a
 * preview pop, an upload token request, uploadImage, one handler message per image, saveDiscount
 * with status "02", and then a payment pop. Saving follows the same chain with status "01", or
 * saves at once when no image is chosen, and ends in a hint pop.
 */
package com.ixvebex.quickfind.ui.issueMsg;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.GridImageAdapter;
import com.ixvebex.quickfind.adapter.IndustryAdapter;
import com.ixvebex.quickfind.adapter.IssueDialogImageAdapter;
import com.ixvebex.quickfind.bean.IndustrySelectBean;
import com.ixvebex.quickfind.bean.QiNiuBean;
import com.ixvebex.quickfind.model.AddDiscountBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountDetailBean;
import com.ixvebex.quickfind.model.IndustryDiscountTypeBean;
import com.ixvebex.quickfind.model.IssueDialogImageBean;
import com.ixvebex.quickfind.model.PriceBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.QiNiuUrlBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.UserInfoDiscountBean;
import com.ixvebex.quickfind.model.VillageBean;
import com.ixvebex.quickfind.model.WxOrderBean;
import com.ixvebex.quickfind.presenter.IssueDiscountFragPresenter;
import com.ixvebex.quickfind.ui.discounts.IssueDiscountActivity;
import com.ixvebex.quickfind.ui.mine.MineIssueActivity;
import com.ixvebex.quickfind.utils.AreaPickerView;
import com.ixvebex.quickfind.utils.CommonUtils;
import com.ixvebex.quickfind.utils.DateUtils;
import com.ixvebex.quickfind.utils.FullyGridLayoutManager;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.utils.popupWindow.CommonPopupWindow;
import com.ixvebex.quickfind.utils.popupWindow.LoadingPop;
import com.ixvebex.quickfind.utils.popupWindow.SpacesItemDecoration;
import com.ixvebex.quickfind.view.CommonPayPop;
import com.ixvebex.quickfind.net.QFApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能:    发布优惠促销
 */
public class IssueDiscountFragment extends XLazyFragment<IssueDiscountFragPresenter> implements View.OnClickListener, View.OnTouchListener {

    /**
     * The value handleMessage switches on. uploadImage stamps it on the message it creates for
     * each image, whether that image is uploaded or is already a network path.
     */
    public static final int IMAGENUM = 110;

    private String token;

    @BindView(R.id.rlv_issue_discountPic)
    RecyclerView rlv_issue_discountPic;
    @BindView(R.id.rlv_issue_discountVideo)
    RecyclerView rlv_issue_discountVideo;
    /**
     * The limit passed to both picture selectors and both grid adapters. onActivityResult checks
     * the image total against the literal 3, so changing this value alone leaves that check at
     * three.
     */
    private int maxSelectNum = 3;
    private GridImageAdapter adapter;
    private GridImageAdapter adapterVideo;
    /**
     * Chooses the path a finished save takes. It is true after the issue button passes validation
     * and false after the save button. The handler sends status "02" when it is true and "01" when
     * it is false, and saveDiscount(AddDiscountBean) opens the payment pop only when it is true.
     */
    private boolean isIssue = false;

    @BindView(R.id.tbl_issue)
    TitleBarLayout tbl_issue;
    @BindView(R.id.tv_issue_textNum)
    TextView tv_issue_textNum;     //字数限制
    @BindView(R.id.tv_issue_price)
    TextView tv_issue_price;
    @BindView(R.id.tv_cost_price)
    TextView tv_cost_price;

    public LoadingPop loadingPop;

    @BindView(R.id.et_issue_company)
    EditText et_issue_company;
    @BindView(R.id.et_issue_discount)
    EditText et_issue_discount;
    @BindView(R.id.et_issue_discountDescription)
    EditText et_issue_discountDescription;
    @BindView(R.id.tv_issue_discountStart)
    TextView tv_issue_discountStart;
    @BindView(R.id.tv_issue_discountEnd)
    TextView tv_issue_discountEnd;
    @BindView(R.id.tv_issue_discountIndustry)
    TextView tv_issue_discountIndustry;
    @BindView(R.id.tv_issue_discountAddress)
    TextView tv_issue_discountAddress;
    @BindView(R.id.et_issue_detailAddress)
    EditText et_issue_detailAddress;
    @BindView(R.id.et_issue_connectWay)
    EditText et_issue_connectWay;
    @BindView(R.id.et_issue_connectPeople)
    EditText et_issue_connectPeople;

    @BindView(R.id.ll_issue_discountIssue)
    LinearLayout ll_issue_discountIssue;
    @BindView(R.id.tv_issue_discountSave)
    TextView tv_issue_discountSave;

    /**
     * Images shown in the picture grid, and the list uploadImage works through. Entries picked
     * from the gallery hold local paths; entries loaded by getDiscountDetail hold network paths.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> videoList = new ArrayList<>();
    /**
     * -10 marks that no stored discount is being edited. initData asks for discount details only
     * when the value differs, and the value goes unchanged into every saveDiscount request.
     */
    private long discountId = -10;

    private List<IndustrySelectBean> industryList;
    private CommonPopupWindow popIndustry;
    private IndustryAdapter industryAdapter;
    private CommonPopupWindow commitPop;
    private CommonPopupWindow toMineIssuePop;
    private CommonPopupWindow payWayPop;
    private String industryName;            //所属行业

    IssueDialogImageAdapter imageAdapter;
    List<IssueDialogImageBean> imageList;

    /**
     * Values from DateUtils.stringToDate for the chosen day. Both are 0 until a day is picked or
     * getDiscountDetail loads one, and initTimeSelect compares them to keep the start on or before
     * the end.
     */
    private long startTime;
    private long endTime;

    /**
     * Opens the gallery for images only, with request code 1, which onActivityResult reads back to
     * add the picks to selectList. Cropping and compression are both switched off.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(IssueDiscountFragment.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(false)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .sizeMultiplier(0.3f)
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// 裁剪比例
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(null)// 是否传入已选图片
                    .cropCompressQuality(20)// 裁剪压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(1);
        }
    };

    /**
     * Same gallery setup as the image listener but for videos, with request code 2, so
     * onActivityResult adds the results to videoList instead.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerV = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(IssueDiscountFragment.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(false)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(null)// 是否传入已选图片
                    .minimumCompressSize(200)// 小于200kb的不压缩
                    .forResult(2);
        }
    };

    /**
     * Level lists handed to the AreaPickerView when it is built. The get*Data methods clear and
     * refill these same objects rather than assigning new lists, so the fields keep pointing at
     * what the picker received.
     */
    private List<ProvinceBean.DataBean> ProvinceItems = new ArrayList<>();
    private List<CityBean.DataBean> CityItems = new ArrayList<>();
    private List<CountyBean.DataBean> CountyItems = new ArrayList<>();
    private List<TownBean.DataBean> TownItems = new ArrayList<>();
    private List<VillageBean.DataBean> VillageItems = new ArrayList<>();
    private AreaPickerView areaPickerView;

    /**
     * Item counts recorded when the province and city lists arrive.
     */
    int sizeProvince = 0;
    int sizeCity = 0;
    /**
     * Each one holds an area as id, underscore, name; for example, id 11 with name X gives "11_X".
     * They are set by the area picker, the user profile or a loaded discount and go straight into
     * saveDiscount. townIdName stays empty when the picker's town is "全部".
     */
    private String provinceIdName = "";            //省
    private String cityIdName = "";                //市
    private String countyIdName = "";                //县
    private String townIdName = "";                //乡
    /**
     * Comma-separated image references sent with a save: uploaded keys prefixed by qiNiuSpace, and
     * network paths as they stand. uploadImage empties it before each run.
     */
    private String keys = "";
    /**
     * Prefix taken from the upload token response and put in front of each uploaded key.
     */
    private String qiNiuSpace = "";
    /**
     * Counts the images accounted for in the current upload run. uploadImage resets it to 0 and
     * the handler raises it.
     */
    private int imageNum = 0;

    /**
     * Receives the IMAGENUM messages from uploadImage. A Handler built with no argument runs on
     * the looper of the thread that creates the fragment, so the count and the save request happen
     * there and not on the uploader's threads.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case IMAGENUM:
                    // The form is saved only once every image has reported. With three images, the
                    // first two messages raise the count to 1 and 2 and do nothing; the third
                    // makes it 3, equal to selectList.size(), and sends the form. Because the
                    // count is compared with the list's current size, selectList must not change
                    // while an upload runs.
                    imageNum = imageNum + 1;
                    if (imageNum == selectList.size()) {
                        // Field text is read now, after the upload, not when the button was
                        // pressed. Status is "02" for an issue and "01" for a draft, and keys
                        // holds the joined image references.
                        getP().saveDiscount(
                                token,
                                discountId,
                                (isIssue ? "02" : "01"),
                                keys,
                                et_issue_company.getText().toString(),
                                et_issue_discount.getText().toString(),
                                et_issue_discountDescription.getText().toString(),
                                startTime,
                                endTime,
                                industryName,
                                provinceIdName,
                                cityIdName,
                                countyIdName,
                                townIdName,
                                et_issue_detailAddress.getText().toString(),
                                et_issue_connectWay.getText().toString(),
                                et_issue_connectPeople.getText().toString()
                        );
                    }
                    break;
            }
        }
    };

    /**
     * Reads the stored token before any request, builds the image grid and the text watcher, then
     * sends the price, optional detail, industry and profile requests. The loading pop must exist
     * before any upload starts, because uploadImage and the save callbacks dismiss it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Pan mode moves the window instead of resizing it when the keyboard opens.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The token comes from shared preferences, with "" as the default. It is passed to the
        // profile, upload token, save and order requests.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        initWidget();
        initEdit();
        tbl_issue.setTitle("发布优惠信息");
        tv_cost_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        loadingPop = new LoadingPop(context, context.findViewById(android.R.id.content));
        industryList = new ArrayList<>();

        // Price request for the "release" kind; getPrice(PriceBean) shows the result.
        getP().getPrice("release");
        // With the default -10, no detail request is made.
        if (discountId != -10)
            getP().getDiscountDetail(discountId);
        // Both responses fill form state. getDiscountIndustry adds names to industryList for the
        // industry pop, and getUserInfoDiscount prefills shop, industry, area and contact fields
        // from the profile.
        getP().getDiscountIndustry();
        getP().getUserInfoDiscount(token);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_issue_discount;
    }

    @Override
    public IssueDiscountFragPresenter newP() {
        return new IssueDiscountFragPresenter();
    }

    /**
     * One handler for the issue, industry, address, start date, end date and save views bound by
     * ButterKnife. Each case either opens a picker or starts a save.
     */
    @OnClick({R.id.ll_issue_discountIssue, R.id.tv_issue_discountIndustry, R.id.tv_issue_discountAddress, R.id.tv_issue_discountStart, R.id.tv_issue_discountEnd, R.id.tv_issue_discountSave})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_issue_discountIssue:
                // The checks run in this order, and only the first one that fails shows its toast.
                // All must pass before isIssue is set and the preview pop opens. Text containing a
                // line break is refused for the shop name, the title and the contact person.
                if (selectList.size() == 0) {
                    ToastUtil.showShort(context, "请至少上传一张图片");
                } else if (et_issue_company.getText().toString().equals("")) {
                    ToastUtil.showShort(context, "请输入店铺名称");
                } else if (et_issue_company.getText().toString().contains("\n")) {
                    ToastUtil.showShort(context, "请去掉空格或换行");
                } else if (et_issue_discount.getText().toString().equals("")) {
                    ToastUtil.showShort(context, "请输入优惠标题");
                } else if (et_issue_discount.getText().toString().contains("\n")) {
                    ToastUtil.showShort(context, "请去掉空格或换行");
                } else if (et_issue_discountDescription.getText().toString().equals("")) {
                    ToastUtil.showShort(context, "请描述优惠详情");
                } else if (tv_issue_discountStart.getText().equals("")) {
                    ToastUtil.showShort(context, "请选择优惠开始时间");
                } else if (tv_issue_discountEnd.getText().equals("")) {
                    ToastUtil.showShort(context, "请选择优惠结束时间");
                } else if (tv_issue_discountIndustry.getText().equals("")) {
                    ToastUtil.showShort(context, "请选择所属行业");
                } else if (tv_issue_discountAddress.getText().equals("")) {
                    ToastUtil.showShort(context, "请选择地点");
                } else if (et_issue_detailAddress.getText().toString().equals("")) {
                    ToastUtil.showShort(context, "请输入详细地址");
                } else if (et_issue_connectWay.getText().toString().equals("")) {
                    ToastUtil.showShort(context, "请输入您的联系方式");
                } else if (et_issue_connectPeople.getText().toString().equals("")) {
                    ToastUtil.showShort(context, "请输入联系人");
                } else if (et_issue_connectPeople.getText().toString().contains("\n")) {
                    ToastUtil.showShort(context, "请去掉空格或换行");
                } else {
                    // Set before the pop opens so the handler and saveDiscount(AddDiscountBean)
                    // treat this run as an issue. If the pop is cancelled, the flag stays true
                    // until the save button sets it back.
                    isIssue = true;
                    initCommitPop();
                }
                break;
            case R.id.tv_issue_discountStart:       //发布开始时间
                initTimeSelect(1);
                break;
            case R.id.tv_issue_discountEnd:         //发布结束时间
                initTimeSelect(2);
                break;
            case R.id.tv_issue_discountAddress:
                // Province data is requested each time the picker opens; getProvinceData refreshes
                // level 0 when it arrives.
                getP().getProvinceList();
                initAddressPicker();
                break;
            case R.id.tv_issue_discountIndustry:
                //展示所属行业pop
                initIndustry();
                break;
            case R.id.tv_issue_discountSave:
                //保存发布的信息
                if (et_issue_discount.getText().toString().equals("")) {
                    ToastUtil.showShort(context, "请至少输入优惠标题");
                    return;
                }
                // A draft needs only a title. With images, it goes through the upload chain and
                // the handler sends status "01". Without images, it is saved at once with whatever
                // keys holds, which stays empty unless an earlier upload run filled it.
                if (selectList.size() > 0) {
                    isIssue = false;
                    loadingPop.initSign();
                    getP().getQiNiuToken(token);
                } else {
                    isIssue = false;
                    getP().saveDiscount(
                            token,
                            discountId,
                            "01",
                            keys,
                            et_issue_company.getText().toString(),
                            et_issue_discount.getText().toString(),
                            et_issue_discountDescription.getText().toString(),
                            startTime,
                            endTime,
                            industryName,
                            provinceIdName,
                            cityIdName,
                            countyIdName,
                            townIdName,
                            et_issue_detailAddress.getText().toString(),
                            et_issue_connectWay.getText().toString(),
                            et_issue_connectPeople.getText().toString()
                    );
                }
                break;
        }
    }

    /**
     * Sets up the image grid with three columns over selectList; its add tile opens the image
     * gallery. It then asks for storage write permission. If granted, it clears the picture
     * library's cache directory; if refused, it only shows a toast.
     */
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        rlv_issue_discountPic.setLayoutManager(manager);
        // TYPE_IMAGE marks the image grid; initVideo builds the same grid with TYPE_VIDEO over
        // videoList.
        adapter = new GridImageAdapter(context, onAddPicClickListener, PictureConfig.TYPE_IMAGE);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rlv_issue_discountPic.setAdapter(adapter);
        // Previews use the position within selectList, and the size check skips taps while the
        // list is empty.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // pictureToVideo sorts the item's type into 1 for image, 2 for video and 3 for
                    // audio, and each opens the matching preview. Any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(context).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        //删除裁剪的本地图片
        RxPermissions permissions = new RxPermissions(context);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(context);
                        } else {
                            ToastUtil.showShort(context, getString(R.string.picture_jurisdiction));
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
     * Builds the video grid the same way initWidget builds the image grid, over videoList with the
     * video gallery listener. adapterVideo, which onActivityResult's request code 2 branch uses,
     * is assigned only here.
     */
    private void initVideo() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        rlv_issue_discountVideo.setLayoutManager(manager);
        adapterVideo = new GridImageAdapter(context, onAddPicClickListenerV, PictureConfig.TYPE_VIDEO);
        adapterVideo.setList(videoList);
        adapterVideo.setSelectMax(maxSelectNum);
        rlv_issue_discountVideo.setAdapter(adapterVideo);
        adapterVideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (videoList.size() > 0) {
                    LocalMedia media = videoList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(context).externalPicturePreview(position, videoList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        //删除裁剪的本地图片
        RxPermissions permissions = new RxPermissions(context);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(context);
                        } else {
                            ToastUtil.showShort(context, getString(R.string.picture_jurisdiction));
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
     * Takes the selection results by request code: 1 for images, 2 for videos. A null intent
     * changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1:
                    //图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // New images are appended before the limit check. When the total exceeds 3 the
                    // toast shows, they are taken out again and the grid is not refreshed.
                    selectList.addAll(images);
                    if (selectList.size() > 3) {
                        ToastUtil.showShort(context, "最多可上传3张图片");
                        selectList.removeAll(images);
                    } else {
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    List<LocalMedia> videos = PictureSelector.obtainMultipleResult(data);
                    // Videos are appended with no count limit here.
                    videoList.addAll(videos);
                    adapterVideo.setList(videoList);
                    adapterVideo.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 信息编辑框编辑事件监听
     */
    public void initEdit() {
        // Updates the counter as n/500 after every change; 120 characters show "120/500". A toast
        // appears when the length is exactly 500.
        et_issue_discountDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                int detailLength = editable.length();
                tv_issue_textNum.setText(detailLength + "/500");
                if (detailLength == 500) {
                    ToastUtil.showShort(context, "字数已达上限");
                }
            }
        });
    }

    /**
     * Tells whether the description box holds more text than it shows, by comparing its layout
     * height with its inner height. For example, content 300 px tall in a box showing 200 px gives
     * a difference of 100, so at scrollY 0 it returns true because 0 < 99. With content 150 px
     * tall the difference is -50, both tests fail at scrollY 0, and it returns false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDiffernece = scrollRange - scrollExtent;

        if (scrollDiffernece == 0) {
            return false;
        }
        // Any downward scroll counts. At scrollY 0, the result depends only on the difference
        // being greater than 1.
        return (scrollY > 0) || (scrollY < scrollDiffernece - 1);
    }

    /**
     * While the description can scroll, the parent is asked not to take the touch, so drags scroll
     * the text instead of the page; the request is lifted again on ACTION_UP. Returning false
     * leaves the event to the EditText's own handling.
     */
    @OnTouch({R.id.et_issue_discountDescription})
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.et_issue_discountDescription) {
            if (canVerticalScroll(et_issue_discountDescription)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * 所属行业选择pop
     */
    public void initIndustry() {
        // A new pop is built unless one is already on screen, so a tap while it shows does
        // nothing. Its grid uses the shared industryList and lists only the names that have
        // arrived by then.
        if (popIndustry == null || !popIndustry.isShowing()) {
            //						设置contentView
            popIndustry = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.layout_industry_pop)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.5f)
                    //								设置动画
                    .setAnimationStyle(R.style.pop_showUp)
                    //								设置监听
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            TextView tv_commit = view.findViewById(R.id.tv_commit);
                            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                            tv_commit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Confirm needs industryName to hold a name, set either by
                                    // tapping an item here or from the profile or a loaded
                                    // discount. The field text changes only on confirm.
                                    if (!"".equals(industryName)) {
                                        tv_issue_discountIndustry.setText(industryName);
                                        popIndustry.dismiss();
                                    } else {
                                        ToastUtil.showShort(context, "请选择行业");
                                    }
                                }
                            });
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popIndustry.dismiss();
                                }
                            });

                            RecyclerView rlv_industry_pop = view.findViewById(R.id.rlv_industry_pop);
                            // Four columns, with spacing 15 and 5 from SpacesItemDecoration.
                            StaggeredGridLayoutManager staggerManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                            rlv_industry_pop.setLayoutManager(staggerManager);
                            rlv_industry_pop.addItemDecoration(new SpacesItemDecoration(15, 5));
                            industryAdapter = new IndustryAdapter(context, industryList, rlv_industry_pop);
                            industryAdapter.setOnItemClick(new IndustryAdapter.OnItemClick() {
                                @Override
                                public void itemClicker(View view, int position) {
                                    // A tap only records the name; nothing is shown until confirm.
                                    industryName = industryList.get(position).getName();
                                }
                            });
                            rlv_industry_pop.setAdapter(industryAdapter);
                        }
                    })
                    //								设置外部是否可点击
                    .setOutsideTouchable(true)
                    .create();
            popIndustry.showAtLocation(context.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 时间选择
     */
    public void initTimeSelect(int timeType) {
        // Both pickers show only year, month and day, within DateUtils' start and end range,
        // starting at its current time. The chosen day is turned into "yyyy-MM-dd" text and back
        // into a long, so the time of day is dropped before any comparison.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timeType == 1) {
                    String time = DateUtils.dateToTime(date, "yyyy-MM-dd");
                    long start = DateUtils.stringToDate(time, "yyyy-MM-dd");
                    // With no end chosen yet, any start is accepted. Otherwise the start may equal
                    // the end but not come after it; a start on the 5th with an end on the 3rd is
                    // refused.
                    if (endTime == 0) {
                        startTime = start;
                        tv_issue_discountStart.setText(time);
                    } else if (start - endTime <= 0) {
                        startTime = start;
                        tv_issue_discountStart.setText(time);
                    } else {
                        ToastUtil.showShort(context, "开始时间不能晚于结束时间");
                    }
                } else if (timeType == 2) {
                    String time = DateUtils.dateToTime(date, "yyyy-MM-dd");
                    long end = DateUtils.stringToDate(time, "yyyy-MM-dd");
                    // An unset start is 0, so any end passes then, and the same day for both is
                    // allowed. A refused pick keeps the earlier value and text.
                    if (startTime - end > 0) {
                        ToastUtil.showShort(context, "结束时间不能早于开始时间");
                    } else {
                        endTime = end;
                        tv_issue_discountEnd.setText(time);
                    }
                }
            }
        })
                .setDividerColor(getResources().getColor(R.color.c_ffCC00))
                .setTextColorCenter(getResources().getColor(R.color.c_ffCC00))
                .setCancelColor(getResources().getColor(R.color.c_ffCC00))
                .setSubmitColor(getResources().getColor(R.color.c_ffCC00))
                .setTitleText("时间选择")
                .setDate(DateUtils.getCTime())
                .setRangDate(DateUtils.startCTime(), DateUtils.endCTime())
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 0, -40, -40)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * 发布pop提示
     */
    public void initCommitPop() {
        // Preview pop for an issue, built afresh unless one is already showing. imageList copies
        // the paths in selectList at this moment, and the text views copy the form fields as they
        // stand now.
        if (commitPop == null || !commitPop.isShowing()) {
            imageAdapter = new IssueDialogImageAdapter(context);
            imageList = new ArrayList<>();
            // One preview bean per selected image, holding only its path.
            for (int i = 0; i < selectList.size(); i++) {
                IssueDialogImageBean bean = new IssueDialogImageBean();
                bean.setImagePath(selectList.get(i).getPath());
                imageList.add(bean);
            }
            commitPop = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.layout_commit_discount_pop)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.5f)
                    //								设置动画
                    .setAnimationStyle(R.style.pop_showUp)
                    //								设置监听
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            TextView tv_confirm = view.findViewById(R.id.tv_pop_confirm);
                            TextView tv_cancel = view.findViewById(R.id.tv_pop_cancel);
                            XRecyclerView rlv_pop_discountPic = view.findViewById(R.id.rlv_pop_discountPic);
                            // Preview images use a three-column grid, like the main grid.
                            rlv_pop_discountPic.gridLayoutManager(context, 3);
                            imageAdapter.setData(imageList);
                            rlv_pop_discountPic.setAdapter(imageAdapter);

                            RecyclerView rlv_pop_workVedio = view.findViewById(R.id.rlv_pop_workVedio);
                            TextView tv_pop_store = view.findViewById(R.id.tv_pop_store);      //店铺名称
                            tv_pop_store.setText(et_issue_company.getText().toString());
                            TextView tv_pop_discountName = view.findViewById(R.id.tv_pop_discountName);        //优惠名称
                            tv_pop_discountName.setText(et_issue_discount.getText().toString());
                            TextView tv_pop_description = view.findViewById(R.id.tv_pop_description);          //优惠描述
                            tv_pop_description.setText(et_issue_discountDescription.getText().toString());
                            TextView tv_pop_start = view.findViewById(R.id.tv_pop_start);            //优惠开始时间
                            tv_pop_start.setText(tv_issue_discountStart.getText());
                            TextView tv_pop_end = view.findViewById(R.id.tv_pop_end);                //优惠结束时间
                            tv_pop_end.setText(tv_issue_discountEnd.getText());
                            TextView tv_pop_discountIndustry = view.findViewById(R.id.tv_pop_discountIndustry);
                            tv_pop_discountIndustry.setText(tv_issue_discountIndustry.getText());
                            TextView tv_pop_discountAddress = view.findViewById(R.id.tv_pop_discountAddress);
                            tv_pop_discountAddress.setText(tv_issue_discountAddress.getText());
                            TextView tv_pop_detailAddress = view.findViewById(R.id.tv_pop_detailAddress);
                            tv_pop_detailAddress.setText(et_issue_detailAddress.getText().toString());
                            TextView tv_pop_connectWay = view.findViewById(R.id.tv_pop_connectWay);                  //联系方式
                            tv_pop_connectWay.setText(et_issue_connectWay.getText().toString());
                            TextView tv_pop_connectPeople = view.findViewById(R.id.tv_pop_connectPeople);        //联系人
                            tv_pop_connectPeople.setText(et_issue_connectPeople.getText().toString());
                            // Confirm starts the issue upload chain: the loading pop, then the
                            // token request whose result reaches getQiNiuToken(QiNiuUrlBean) and
                            // then uploadImage. Cancel only closes the pop and leaves isIssue
                            // true.
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commitPop.dismiss();
                                    loadingPop.initSign();
                                    getP().getQiNiuToken(token);
                                }
                            });
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commitPop.dismiss();
                                }
                            });
                        }
                    })
                    //								设置外部是否可点击
                    .setOutsideTouchable(true)
                    .create();
            commitPop.showAtLocation(context.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 获取省
     */
    public void getProvinceData(ProvinceBean provinceList) {
        // Replaces the province level in place and tells the picker to refresh level 0 if it
        // exists. Data that arrives before the picker is built stays in the list until it opens.
        ProvinceItems.clear();
        ProvinceItems.addAll(provinceList.getData());
        sizeProvince = provinceList.getData().size();
        if (areaPickerView != null) {
            areaPickerView.notifyData(0);
        }
    }

    /**
     * 获取市级
     */
    public void getCityData(CityBean cityList) {
        // Copies the response first, then refills CityItems in place and refreshes picker level 1.
        ArrayList<CityBean.DataBean> data = new ArrayList<>(cityList.getData());
        CityItems.clear();
        CityItems.addAll(data);
        sizeCity = data.size();
        if (areaPickerView != null) {
            areaPickerView.notifyData(1);
        }
    }

    /**
     * 获取县
     */
    public void getCountyData(CountyBean countyList) {
        // The county level refreshes at 2; no count is kept for it.
        ArrayList<CountyBean.DataBean> data = new ArrayList<>(countyList.getData());
        CountyItems.clear();
        CountyItems.addAll(data);
        if (areaPickerView != null) {
            areaPickerView.notifyData(2);
        }
    }

    /**
     * 获取乡
     */
    public void getTownData(TownBean townList) {
        ArrayList<TownBean.DataBean> data = new ArrayList<>(townList.getData());
        TownItems.clear();
        // A made-up first town named "全部" with id -10 goes at index 0, ahead of the real towns.
        // Choosing it makes onSelect leave townIdName empty and drop the town from the shown
        // address.
        TownBean.DataBean town0 = new TownBean.DataBean();
        town0.setTownId(-10L);
        town0.setTownName("全部");
        TownItems.add(0, town0);
        TownItems.addAll(data);
        if (areaPickerView != null) {
            areaPickerView.notifyData(3);
        }
    }

    /**
     * 获取村
     */
    public void getVillageData(VillageBean villageList) {
        // The village level refreshes at 4; onClickArea in initAddressPicker has no case that
        // requests villages.
        ArrayList<VillageBean.DataBean> data = new ArrayList<>(villageList.getData());
        VillageItems.clear();
        VillageItems.addAll(data);
        if (areaPickerView != null) {
            areaPickerView.notifyData(4);
        }
    }

    /**
     * 选择地点
     */
    private void initAddressPicker() {
        // The picker is created once and reused, but its listeners are set again on every open.
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(context, R.style.Dialog, ProvinceItems, CityItems, CountyItems, TownItems, VillageItems);
        }
        // A tap at a level asks for that level's list, which the matching get*Data method then
        // refreshes: 0 for provinces, 1 for cities, 2 for counties, 3 for towns. Other levels
        // request nothing.
        areaPickerView.setOnClickAreaListener(new AreaPickerView.OnClickAreaListener() {
            @Override
            public void onClickArea(long areaId, int position) {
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
        // Called with ids and names in the order province, city, county, town. Province, city and
        // county always become id_name strings.
        areaPickerView.setOnSelectCallback(new AreaPickerView.OnSelectCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelect(List<Long> areaId, List<String> areaName) {
                provinceIdName = areaId.get(0) + "_" + areaName.get(0);
                cityIdName = areaId.get(1) + "_" + areaName.get(1);
                countyIdName = areaId.get(2) + "_" + areaName.get(2);
                // When the province and city names are the same, the area is treated as a directly
                // governed city and the city is left out of the shown text. Province A, city A,
                // county B, town C shows "ABC" rather than "AABC".
                if (areaName.get(0).equals(areaName.get(1))) {//直辖市
                    if (("全部").equals(areaName.get(3))) {//乡镇全部
                        townIdName = "";
                        tv_issue_discountAddress.setText(areaName.get(0) + areaName.get(2));
                    } else {
                        townIdName = areaId.get(3) + "_" + areaName.get(3);
                        tv_issue_discountAddress.setText(areaName.get(0) + areaName.get(2) + areaName.get(3));
                    }
                } else {
                    if (("全部").equals(areaName.get(3))) {//乡镇全部
                        townIdName = "";
                        tv_issue_discountAddress.setText(areaName.get(0) + areaName.get(1) + areaName.get(2));
                    } else {
                        townIdName = areaId.get(3) + "_" + areaName.get(3);
                        tv_issue_discountAddress.setText(areaName.get(0) + areaName.get(1) + areaName.get(2) + areaName.get(3));
                    }
                }
                // The picker closes only after the fields and the text are set.
                areaPickerView.dismiss();
            }
        });
        // City requests can also come from the picker itself, carrying a province id.
        areaPickerView.setCityDataListener(new AreaPickerView.CityDataListener() {
            @Override
            public void getCityDataListener(int provinceId) {
                getP().getCityList(provinceId);
            }
        });
        areaPickerView.show();
    }

    /**
     * 跳转活动
     * @param discountId    优惠
     */
    public static void openActivity(Activity activity, long discountId) {
        // Both overloads start IssueDiscountActivity; this one puts the discount id under
        // "discountId". A call that passes an int picks the other overload, so a discount id must
        // be passed as a long.
        Intent intent = new Intent(activity, IssueDiscountActivity.class);
        intent.putExtra("discountId", discountId);
        activity.startActivity(intent);
    }

    /**
     * 跳转活动
     * @param typeFrom     发布类型
     */
    public static void openActivity(Activity activity, int typeFrom) {
        // Puts typeFrom under "discountList" instead of an id.
        Intent intent = new Intent(activity, IssueDiscountActivity.class);
        intent.putExtra("discountList", typeFrom);
        activity.startActivity(intent);
    }

    /**
     * 发布
     */
    public void postDiscount(AddDiscountBean addDiscountBean) {
        // Handles the response to an issue post. The new id feeds the payment pop: both pay
        // choices request an order for kind "01" with that id and "release", and cancel opens
        // MineIssueActivity. This local id hides the field of the same name.
        long discountId = addDiscountBean.getData().getId();
        loadingPop.popDismiss();
        CommonPayPop payPop = new CommonPayPop(context);
        payPop.initPayWay(2);
        payPop.setWxClickListener(new CommonPayPop.WxClickListener() {
            @Override
            public void wxClick() {
                // The order request is made only on a tap, using the id captured when the pop was
                // built.
                getP().getWxOrder(token, "01", discountId, "release");
            }
        });
        payPop.setAliClickListener(new CommonPayPop.AliClickListener() {
            @Override
            public void aliClick() {
                getP().getAliOrder(token, "01", discountId, "release");
            }
        });
        payPop.setCancelClickListener(new CommonPayPop.CancelClickListener() {
            @Override
            public void cancelClick() {
                context.startActivity(new Intent(context, MineIssueActivity.class));
            }
        });
    }

    /**
     * 暂存
     */
    public void saveDiscount(AddDiscountBean addDiscountBean) {
        // Handles the response to any saveDiscount request, closing the loading pop first in both
        // cases. For an issue, the saved id feeds a payment pop whose order requests use kind
        // "02". For a draft, only the hint pop opens.
        loadingPop.popDismiss();
        if (isIssue) {
            long discountId = addDiscountBean.getData().getId();
            CommonPayPop payPop = new CommonPayPop(context);
            payPop.initPayWay(2);
            payPop.setWxClickListener(new CommonPayPop.WxClickListener() {
                @Override
                public void wxClick() {
                    getP().getWxOrder(token, "02", discountId, "release");
                }
            });
            payPop.setAliClickListener(new CommonPayPop.AliClickListener() {
                @Override
                public void aliClick() {
                    getP().getAliOrder(token, "02", discountId, "release");
                }
            });
            payPop.setCancelClickListener(new CommonPayPop.CancelClickListener() {
                @Override
                public void cancelClick() {
                    context.startActivity(new Intent(context, MineIssueActivity.class));
                }
            });
        } else {
            initToMineIssuePop();
        }
    }

    /**
     * 获取微信订单信息
     */
    public void getWxOrderInfo(WxOrderBean wxOrderBean) {
        // Hands the order response to CommonUtils.wxOrder together with the screen's context.
        CommonUtils.wxOrder(context, wxOrderBean);
    }

    /**
     * 获取支付宝订单信息
     */
    public void getAliOrder(DefaultBean2 data) {
        CommonUtils.aliOrder(context, data);
    }

    /**
     * 获取七牛token
     */
    public void getQiNiuToken(QiNiuUrlBean qiNiuUrlBean) {
        // Stores the storage prefix before uploadImage runs, because the upload callbacks put it
        // in front of each key. The upload always covers all of selectList.
        qiNiuSpace = qiNiuUrlBean.getData().getQiniuSpace();
        uploadImage(selectList, qiNiuUrlBean.getData().getUpToken());
    }

    /**
     * 获取价格
     */
    public void getPrice(PriceBean priceBean) {
        // Shows the price through CommonUtils.txfloat, with 100 as its second argument.
        tv_issue_price.setText(CommonUtils.txfloat(priceBean.getData().getPrice(), 100));
    }

    /**
     * 七牛上传图片
     */
    public void uploadImage(List<LocalMedia> data, String qiNiuToken) {
        // 每次上传重新计数，避免上一次的结果影响本次提交
        imageNum = 0;
        // keys is emptied so the handler's save carries only this run's references.
        keys = "";
        // One UploadManager serves every file in this run.
        UploadManager uploadManager = QFApi.newUploadManager();
        for (int i = 0; i < data.size(); i++) {
            // Each image gets its own Message, because a Message object can be sent only once. It
            // is sent when that image is accounted for.
            Message message = Message.obtain();
            message.what = IMAGENUM;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            // The key is "image_", then the current time to the second as 14 digits, then the
            // image's one-digit index, so images uploaded together always differ, then a random
            // number from 0 to 99.
            String key = "image_" + sdf.format(new Date()) + i + (int) (Math.random() * 100);
            // Network paths, such as those loaded by getDiscountDetail,
            // are not uploaded again. They are added to keys as they stand and still post one
            // count.
            if (!data.get(i).getPath().startsWith("http")) {
                // Only local files are uploaded, under the generated key and with the token from
                // the server. The final null means no extra upload options.
                uploadManager.put(data.get(i).getPath(), key, qiNiuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            // The response body is parsed for the key the server stored. That key,
                            // prefixed by qiNiuSpace, is appended after a comma unless keys is
                            // still empty; with prefix P, keys k1 then k2 give "Pk1,Pk2".
                            QiNiuBean qiNiuBean = new Gson().fromJson(res.toString(), QiNiuBean.class);
                            if (keys.equals("")) {
                                if (keys.endsWith(",")) {
                                    keys = keys + qiNiuSpace + qiNiuBean.getKey();
                                } else {
                                    keys = keys + qiNiuSpace + qiNiuBean.getKey();
                                }
                            } else {
                                keys = keys + "," + qiNiuSpace + qiNiuBean.getKey();
                            }
                            // Only a successful upload sends its message, so the handler's count
                            // reaches selectList.size() only when every local image has gone up.
                            handler.sendMessage(message);
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            context.runOnUiThread(() -> {    // a failure is answered on the upload's thread
                                // The loading pop closes and the error text shows; this run sends
                                // no save request.
                                loadingPop.popDismiss();
                                ToastUtil.showShort(context, "上传图片--" + info.error);
                            });
                        }
                        Log.i("qiniu", key + "," + info + "," + res);
                    }
                }, null);
            } else {
                // Network paths join keys at once, in loop order, without the qiNiuSpace prefix.
                if (keys.equals(""))
                    keys = data.get(i).getPath();
                else
                    keys = keys + "," + data.get(i).getPath();
                handler.sendMessage(message);
            }
        }
    }

    /**
     * 获取行业种类
     */
    public void getDiscountIndustry(IndustryDiscountTypeBean bean) {
        // Starts at index 1, so the first type in the response is left out: five types give four
        // names. Names are appended to industryList without clearing it, so the list grows with
        // each response.
        for (int i = 1; i < bean.getData().size(); i++) {
            IndustrySelectBean industrySelectBean = new IndustrySelectBean();
            industrySelectBean.setName(bean.getData().get(i).getTypeName());
            industryList.add(industrySelectBean);
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfoDiscount(UserInfoDiscountBean userInfoDiscountBean) {
        // Nothing is filled when the profile is missing or empty. Otherwise the address text
        // follows the picker's rule: when the province and city names match, the text starts with
        // the city name alone.
        if (userInfoDiscountBean.getData() == null || userInfoDiscountBean.getData().isEmpty())
            return;
        et_issue_company.setText(userInfoDiscountBean.getData().getEnterpriseName());
        industryName = userInfoDiscountBean.getData().getIndustryType();
        tv_issue_discountIndustry.setText(industryName);
        if (userInfoDiscountBean.getData().getProvinceName().equals(userInfoDiscountBean.getData().getCityName())) {
            String address = userInfoDiscountBean.getData().getCityName() + userInfoDiscountBean.getData().getCountyName() + userInfoDiscountBean.getData().getTownName();
            tv_issue_discountAddress.setText(address);
        } else {
            String address = userInfoDiscountBean.getData().getProvinceName() + userInfoDiscountBean.getData().getCityName() + userInfoDiscountBean.getData().getCountyName() + userInfoDiscountBean.getData().getTownName();
            tv_issue_discountAddress.setText(address);
        }
        et_issue_detailAddress.setText(userInfoDiscountBean.getData().getDetailedAddress());
        et_issue_connectWay.setText(userInfoDiscountBean.getData().getContactsPhone());
        et_issue_connectPeople.setText(userInfoDiscountBean.getData().getContacts());

        // The id_name strings are set here too, so a save made without touching the picker sends
        // the profile's area.
        provinceIdName = userInfoDiscountBean.getData().getProvinceId() + "_" + userInfoDiscountBean.getData().getProvinceName();
        cityIdName = userInfoDiscountBean.getData().getCityId() + "_" + userInfoDiscountBean.getData().getCityName();
        countyIdName = userInfoDiscountBean.getData().getCountyId() + "_" + userInfoDiscountBean.getData().getCountyName();
        townIdName = userInfoDiscountBean.getData().getTownId() + "_" + userInfoDiscountBean.getData().getTownName();
    }

    /**
     * Loads a stored discount into the form and into state. startTime and endTime take the stored
     * values directly, so initTimeSelect's checks compare against them.
     */
    @SuppressLint("SetTextI18n")
    public void getDiscountDetail(DiscountDetailBean discountDetailBean) {
        DiscountDetailBean.DataBean.DiscountBean discountDetail = discountDetailBean.getData().getDiscount();
        String images = discountDetail.getImages();
        String storeName = discountDetail.getEnterpriseName();
        String discountName = discountDetail.getName();
        String discription = discountDetail.getContent();
        startTime = discountDetail.getDiscountStartDate();
        endTime = discountDetail.getDiscountEndDate();
        String discountStart = DateUtils.dateToString(discountDetail.getDiscountStartDate(), "yyyy-MM-dd");
        String discountEnd = DateUtils.dateToString(discountDetail.getDiscountEndDate(), "yyyy-MM-dd");
        industryName = discountDetail.getIndustryType();
        provinceIdName = discountDetail.getProvinceId() + "_" + discountDetail.getProvinceName();
        cityIdName = discountDetail.getCityId() + "_" + discountDetail.getCityName();
        countyIdName = discountDetail.getCountyId() + "_" + discountDetail.getCountyName();
        townIdName = discountDetail.getTownId() + "_" + discountDetail.getTownName();
        String address = discountDetail.getDetailedAddress();
        String contact = discountDetail.getContactsPhone();
        String contacts = discountDetail.getContacts();

        et_issue_company.setText(storeName);
        et_issue_discount.setText(discountName);
        et_issue_discountDescription.setText(discription);
        // Any date whose text contains 1970 shows as empty, which the issue checks then treat as
        // no date chosen, while startTime and endTime keep the stored values.
        tv_issue_discountStart.setText(discountStart.contains("1970") ? "" : discountStart);
        tv_issue_discountEnd.setText(discountEnd.contains("1970") ? "" : discountEnd);
        tv_issue_discountIndustry.setText(industryName);
        tv_issue_discountAddress.setText(discountDetail.getProvinceName() + discountDetail.getCityName() + discountDetail.getCountyName() + discountDetail.getTownName());
        et_issue_detailAddress.setText(address);
        et_issue_connectWay.setText(contact);
        et_issue_connectPeople.setText(contacts);

        // Images come as one comma-separated string, and each non-empty piece becomes a LocalMedia
        // with that path. "".split(",") gives one empty piece, and "a,,b" gives a, an empty piece,
        // and b, so empty pieces are dropped. The entries are appended to whatever selectList
        // already holds.
        String[] splitImage = images.split(",");
        for (String aSplitImage : splitImage) {
            LocalMedia localMedia = new LocalMedia();
            if (aSplitImage.length() > 0 || aSplitImage.contains("http")) {
                localMedia.setPath(aSplitImage);
                selectList.add(localMedia);
            }
        }
        // If the grid adapter exists, it is pointed at the list again. Otherwise a new one is
        // created, though here it is not attached to any RecyclerView.
        if (adapter != null) {
            adapter.setList(selectList);
        } else {
            adapter = new GridImageAdapter(context, onAddPicClickListener, PictureConfig.TYPE_IMAGE);
            adapter.setList(selectList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 操作成功提示pop
     */
    public void initToMineIssuePop() {
        // Hint pop shown after a saved draft, built afresh unless one is already showing. Its
        // single button only closes it.
        if (toMineIssuePop == null || !toMineIssuePop.isShowing()) {
            //						设置contentView
            toMineIssuePop = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.layout_hint_mine_issue)
                    .setBackGroundLevel(0.5f)
                    //								设置动画
                    .setAnimationStyle(R.style.pop_showUp)
                    //								设置监听
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            TextView tv_yes = view.findViewById(R.id.tv_yes);
                            tv_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    toMineIssuePop.dismiss();
                                }
                            });
                        }
                    })
                    //								设置外部是否可点击
                    .setOutsideTouchable(true)
                    .create();
            toMineIssuePop.showAtLocation(context.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        }
    }

}
