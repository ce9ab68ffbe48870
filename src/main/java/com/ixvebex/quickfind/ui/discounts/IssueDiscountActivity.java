/*
 * Screen for writing a new discount post or editing an existing one, then saving it as a draft or
 * publishing it and paying. The form gathers up to three images, text fields, a start and end day,
 * an industry and an area, and the public methods that take a bean fill lists and fields from the
 * presenter's data. Publishing, and saving with images, first request an upload token.
 * getQiNiuToken then starts uploadImage, which counts each finished image through handler. When
 * the count equals selectList's size, the save is sent with a comma-joined keys string and type
 * "02" if isIssue is set, else "01". saveDiscount(AddDiscountBean) then opens a pay popup for a
 * publish or a hint popup for a draft.
 */
package com.ixvebex.quickfind.ui.discounts;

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
import com.ixvebex.quickfind.base.BaseActivity;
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
import com.ixvebex.quickfind.presenter.IssueDiscountPresenter;
import com.ixvebex.quickfind.ui.login.LoginActivity;
import com.ixvebex.quickfind.ui.mine.MineIssueActivity;
import com.ixvebex.quickfind.utils.AreaPickerView;
import com.ixvebex.quickfind.utils.CommonUtils;
import com.ixvebex.quickfind.utils.Constants;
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
 * 描述：发布优惠、编辑我的优惠
 */

public class IssueDiscountActivity extends BaseActivity<IssueDiscountPresenter> implements View.OnClickListener, View.OnTouchListener {

    @BindView(R.id.tbl_issue)
    TitleBarLayout tbl_issue;
    @BindView(R.id.tv_issue_discountSave)
    TextView tv_issue_discountSave;
    @BindView(R.id.rlv_issue_discountPic)
    RecyclerView rlv_issue_discountPic;
    @BindView(R.id.rlv_issue_discountVideo)
    RecyclerView rlv_issue_discountVideo;
    @BindView(R.id.et_issue_discountDescription)
    EditText et_issue_discountDescription;
    @BindView(R.id.tv_issue_textNum)
    TextView tv_issue_textNum;
    @BindView(R.id.ll_issue_discountIssue)
    LinearLayout ll_issue_discountIssue;
    @BindView(R.id.tv_issue_discountStart)
    TextView tv_issue_discountStart;
    @BindView(R.id.tv_issue_discountEnd)
    TextView tv_issue_discountEnd;
    @BindView(R.id.tv_issue_discountIndustry)
    TextView tv_issue_discountIndustry;
    @BindView(R.id.tv_issue_discountAddress)
    TextView tv_issue_discountAddress;
    @BindView(R.id.et_issue_company)
    EditText et_issue_company;
    @BindView(R.id.et_issue_discount)
    EditText et_issue_discount;
    @BindView(R.id.et_issue_detailAddress)
    EditText et_issue_detailAddress;
    @BindView(R.id.et_issue_connectWay)
    EditText et_issue_connectWay;
    @BindView(R.id.et_issue_connectPeople)
    EditText et_issue_connectPeople;
    @BindView(R.id.tv_cost_price)
    TextView tv_cost_price;
    @BindView(R.id.tv_issue_price)
    TextView tv_issue_price;

    private CommonPopupWindow popIndustry;          // 行业选择的弹出窗
    private IndustryAdapter industryAdapter;
    private List<IndustrySelectBean> industryList;
    /**
     * Sent as the industry on every save. It is set by a tap in the industry popup, by
     * getUserInfoDiscount or by getDiscountDetail, and stays null until one of those runs.
     */
    private String industryName;                     // 行业名称

    /**
     * The what code of every Message that uploadImage sends; handler counts only messages carrying
     * it.
     */
    public static final int IMAGENUM = 110;
    private GridImageAdapter adapter;
    private GridImageAdapter adapterVideo;
    /**
     * Caps each single gallery pick and the slots the adapters show, not the post's total;
     * onActivityResult checks the three-image total again after each pick.
     */
    private int maxSelectNum = 3;                   // 设置最多上传的图片、视频个数（这里设置了一样的，可以根据需求改为不同的）
    /**
     * Chooses both the save type and what follows it. True after a publish passes validation,
     * giving "02" and the pay popup; false on the save button, giving "01" and the hint popup.
     * handler reads it when the last upload finishes, so it has to be set before the upload
     * starts.
     */
    private boolean isIssue = false;                // 是否发布
    /**
     * Images for the post: picked local files and http addresses loaded from an existing post.
     * adapter shows this same list object, and its size is the count that handler waits for before
     * saving.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> videoList = new ArrayList<>();

    /**
     * -10 means a new post. Any other value comes from the "discountId" extra and loads that
     * post's details. It is passed unchanged to saveDiscount either way.
     */
    private long discountId = -10;
    private String token;
    private CommonPopupWindow commitPop;
    IssueDialogImageAdapter imageAdapter;
    private CommonPopupWindow payWayPop;
    private CommonPopupWindow toMineIssuePop;

    private AreaPickerView areaPickerView;
    List<IssueDialogImageBean> imageList;
    public LoadingPop loadingPop;

    /**
     * 选择图片回调
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Opens the gallery for images only, and the result returns to onActivityResult under
        // request code 1. maxSelectNum limits one pick, so two images already chosen plus three
        // picked now still reach onActivityResult and are refused there.
        @Override
        public void onAddPicClick() {
            PictureSelector.create(IssueDiscountActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE )// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false) // 是否裁剪 true or false
                    .compress(false) // 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .sizeMultiplier(0.3f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()此功能将无效
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(null)// 是否传入已选图片 List<LocalMedia> list
                    .cropCompressQuality(20)// 裁剪压缩质量 默认100
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(1);//结果回调onActivityResult code
        }
    };
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerV = new GridImageAdapter.onAddPicClickListener() {
        // Same picker set up for videos only, with the result returned to onActivityResult under
        // request code 2, where videoList takes it.
        @Override
        public void onAddPicClick() {
            PictureSelector.create(IssueDiscountActivity.this)
                    .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE )// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false) // 是否裁剪 true or false
                    .compress(false) // 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(null)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(200)// 小于200kb的图片不压缩
                    .forResult(2);//结果回调onActivityResult code
        }
    };

    //省市区
    private List<ProvinceBean.DataBean> ProvinceItems = new ArrayList<>();
    private List<CityBean.DataBean> CityItems = new ArrayList<>();
    private List<CountyBean.DataBean> CountyItems = new ArrayList<>();
    private List<TownBean.DataBean> TownItems = new ArrayList<>();
    private List<VillageBean.DataBean> VillageItems = new ArrayList<>();
    /**
     * Sizes of the last loaded province and city lists, written in getProvinceData and
     * getCityData.
     */
    int sizeProvince = 0;
    int sizeCity = 0;
    private String provinceIdName = "";    // 省id_省名称
    private String cityIdName = "";        // 市id_市名称
    private String countyIdName = "";      // 区id_区名称
    private String townIdName = "";        // 街道id_街道名称

    /**
     * Comma-joined image addresses sent with a save. uploadImage builds it, and only getQiNiuToken
     * resets it, so a save without images sends whatever an earlier upload left here.
     */
    private String keys = "";
    /**
     * Start and end days as longs. 0 means not chosen yet, which initTimeSelect treats as an open
     * bound. getDiscountDetail also sets them from a loaded post.
     */
    private long startTime;
    private long endTime;
    /**
     * Prefix from the token response, put in front of each uploaded key as keys is built; it must
     * be set before the uploads start.
     */
    private String qiNiuSpace = "";
    /**
     * Images finished in the current upload. getQiNiuToken resets it, and handler compares it with
     * selectList.size().
     */
    private int imageNum=0;

    /**
     * Reads the token and the two extras, then builds the image grid and the text counter. It then
     * asks the presenter for the release price, the post to edit when discountId is not -10, and
     * the industry types. With no token the login screen opens. Otherwise the profile is fetched
     * to pre-fill the form when the "discountList" extra equals Constants.mine_discount_list.
     * initWidget runs before any request, so adapter already exists when getDiscountDetail
     * answers.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 设置软键盘
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // An empty string, the default here, is the not-logged-in test used by initData and
        // onClick.
        token = (String) SharedPreferencesUtils.getParam(context,"token","");
        discountId = getIntent().getLongExtra("discountId",-10);
        // -10 when the extra is absent.
        int typeFrom = getIntent().getIntExtra("discountList",-10);

        initWidget();
        initEdit();

        tbl_issue.setTitle("发布优惠信息");
        tbl_issue.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // setFlags replaces all paint flags, so ANTI_ALIAS_FLAG has to be passed again next to the
        // strike-through flag.
        tv_cost_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 删除线

        // Anchored to the content root. initSign shows it before an upload; saveDiscount,
        // postDiscount or a failed upload closes it.
        loadingPop = new LoadingPop(context,context.findViewById(android.R.id.content));
        industryList = new ArrayList<>();
        getP().getPrice("release");
        if (discountId != -10){
            getP().getDiscountDetail(discountId);
        }
        getP().getDiscountIndustry();

        if (token.equals("")){
            LoginActivity.openActivity(this,Constants.requestCode);
        }else if (typeFrom == Constants.mine_discount_list){
            getP().getUserInfoDiscount(token);      // 获取我的模块下的入驻信息（用于自动填充下面的信息）
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_discount;
    }

    @Override
    public IssueDiscountPresenter newP() {
        return new IssueDiscountPresenter();
    }

    /**
     * One handler for the six bound views. Publishing checks every field in a fixed order, shows
     * the toast of the first one that fails, then opens the confirm popup. Saving needs a login
     * and a title only, and skips the upload when there are no images.
     */
    @Override
    @OnClick({R.id.tv_issue_discountSave,R.id.ll_issue_discountIssue,R.id.tv_issue_discountStart,
            R.id.tv_issue_discountEnd,R.id.tv_issue_discountIndustry,R.id.tv_issue_discountAddress})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_issue_discountEnd:
                initTimeSelect(2);
                break;
            case R.id.tv_issue_discountStart:
                initTimeSelect(1);
                break;
            case R.id.ll_issue_discountIssue:
                // The checks run top to bottom and stop at the first failure. For example, a form
                // with images and an empty shop name shows only the shop-name toast. The
                // line-break checks use contains("\n") only.
                if (selectList.size()==0){
                    ToastUtil.showShort(context,"请至少上传一张图片");
                }else if (et_issue_company.getText().toString().equals("")){
                    ToastUtil.showShort(context,"请输入店铺名称");
                }else if (et_issue_company.getText().toString().contains("\n")){
                    ToastUtil.showShort(context,"请去掉空格或换行");
                }else if (et_issue_discount.getText().toString().equals("")){
                    ToastUtil.showShort(context,"请输入优惠标题");
                }else if (et_issue_discount.getText().toString().contains("\n")){
                    ToastUtil.showShort(context,"请去掉空格或换行");
                }else if (et_issue_discountDescription.getText().toString().equals("")){
                    ToastUtil.showShort(context,"请描述优惠详情");
                }else if (tv_issue_discountStart.getText().equals("")){
                    ToastUtil.showShort(context,"请选择优惠开始时间");
                }else if (tv_issue_discountEnd.getText().equals("")){
                    ToastUtil.showShort(context,"请选择优惠结束时间");
                }else if (tv_issue_discountIndustry.getText().equals("")) {
                    ToastUtil.showShort(context,"请选择所属行业");
                }else if (tv_issue_discountAddress.getText().equals("")){
                    ToastUtil.showShort(context,"请选择地点");
                }else if (et_issue_detailAddress.getText().toString().equals("")){
                    ToastUtil.showShort(context,"请输入详细地址");
                }else if (et_issue_connectWay.getText().toString().equals("")){
                    ToastUtil.showShort(context,"请输入您的联系方式");
                }else if (et_issue_connectPeople.getText().toString().equals("")){
                    ToastUtil.showShort(context,"请输入联系人");
                }else if (et_issue_connectPeople.getText().toString().contains("\n")){
                    ToastUtil.showShort(context,"请去掉空格或换行");
                }else {
                    if (token.equals("")){
                        LoginActivity.openActivity(this,Constants.requestCode);
                    }else {
                        // Set before the popup opens so that the upload started by its confirm
                        // button, and handler's save, use type "02".
                        isIssue = true;
                            initCommitPop();                    // 提交信息弹窗
                    }
                }
                break;
            case R.id.tv_issue_discountSave:
                if (token.equals("")){
                    LoginActivity.openActivity(this,Constants.requestCode);
                }else {
                    if (et_issue_discount.getText().toString().equals("")){
                        ToastUtil.showShort(context,"请至少输入优惠标题");
                    }else {
                        // With images the upload runs first, and handler saves once all are
                        // counted. isIssue false makes that save a "01" draft.
                        if (selectList.size() > 0){
                            isIssue = false;
                            loadingPop.initSign();
                            getP().getQiNiuToken(token);
                        }else {
                            // No images: the draft is saved at once, with keys as any earlier
                            // upload left it.
                            isIssue = false;
                            getP().saveDiscount(token,discountId,"01",keys,et_issue_company.getText().toString(),et_issue_discount.getText().toString(),et_issue_discountDescription.getText().toString(),
                                    startTime, endTime,industryName,provinceIdName,cityIdName,countyIdName,townIdName,et_issue_detailAddress.getText().toString(),
                                    et_issue_connectWay.getText().toString(),et_issue_connectPeople.getText().toString());
                        }
                    }
                }
                break;
            case R.id.tv_issue_discountIndustry:
                initIndustry();
                break;
            case R.id.tv_issue_discountAddress:
                // The province list is requested before the picker is shown. getProvinceData
                // refills the shared list the picker is built over, and refreshes the picker if it
                // already exists.
                getP().getProvinceList();
                initAddressPicker();   //选择省市区弹窗
                break;
            default:
                break;
        }
    }

    /**
     * 初始化图片列表
     */
    private void initWidget() {
        // Three-column grid over selectList itself, so any change to that list shows after
        // notifyDataSetChanged.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        rlv_issue_discountPic.setLayoutManager(manager);
        adapter = new GridImageAdapter(context, onAddPicClickListener,PictureConfig.TYPE_IMAGE);      //1
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rlv_issue_discountPic.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // pictureToVideo maps the item's type to 1 for image, 2 for video or 3 for audio,
                // and each opens the matching preview; other values do nothing. Image preview gets
                // the whole list and the tapped position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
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
                        default: break;
                    }
                }
            }
        });

        // 动态申请SD卡权限
        RxPermissions permissions = new RxPermissions(context);
        // Storage write access is asked for each time the grid is built. When it is granted the
        // picker's cache folder is cleared; when it is refused a toast explains.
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
                            ToastUtil.showShort(context,getString(R.string.picture_jurisdiction));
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
     * 初始化视频列表
     */
    private void initVideo() {
        // Same setup as initWidget for the video grid, over videoList, with adds answering under
        // code 2.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        rlv_issue_discountVideo.setLayoutManager(manager);
        adapterVideo = new GridImageAdapter(context, onAddPicClickListenerV,PictureConfig.TYPE_VIDEO);      //2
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
                        default: break;
                    }
                }
            }
        });

        // 动态申请SD卡权限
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
                            ToastUtil.showShort(context,getString(R.string.picture_jurisdiction));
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
     * Codes 1 and 2 match forResult in the two picker listeners; a null Intent changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            switch (requestCode) {
                case 1:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // The batch is added first and taken out again if the total passes three. For
                    // example, two kept plus two new gives four, so the two new are removed and
                    // two remain. The adapter is refreshed only when the batch is kept.
                    selectList.addAll(images);
                    if (selectList.size() > 3){
                        ToastUtil.showShort(context,"最多可上传3张图片");
                        selectList.removeAll(images);
                    }else {
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    // 视频选择结果回调
                    List<LocalMedia> videos = PictureSelector.obtainMultipleResult(data);
                    // Videos are appended with no total check and shown at once.
                    videoList.addAll(videos);
                    adapterVideo.setList(videoList);
                    adapterVideo.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * After each change the counter shows length/500, and a toast appears when the length is
     * exactly 500. For example, 499 characters show "499/500" with no toast, and 500 show
     * "500/500" with the toast.
     */
    public void initEdit(){
        // 模块描述监听
        et_issue_discountDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                int detailLength = editable.length();
                tv_issue_textNum.setText(detailLength + "/500");
                if (detailLength == 500){
                    ToastUtil.showShort(context,"字数已达上限");
                }
            }
        });
    }

    /**
     * Tells whether the text can still scroll inside its box. scrollDifference is content height
     * minus visible height: content 300 and visible 200 give 100, and at scrollY 0 the test 0 < 99
     * holds, so the result is true. Content shorter than the box, say -50, fails both tests at
     * scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content that exactly fills the box cannot scroll.
        if(scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * While the description can scroll, the parent is told not to intercept, so a drag scrolls the
     * text rather than the page. ACTION_UP lets the parent intercept again. Returning false leaves
     * the touch to the EditText's own handling.
     */
    @OnTouch({R.id.et_issue_discountDescription})
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.et_issue_discountDescription:
                if (canVerticalScroll(et_issue_discountDescription)) {
                    //禁止父布局ScrollView拦截触摸事件
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        //恢复父布局ScrollView拦截触摸事件
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * 行业类型弹窗
     */
    public void initIndustry(){
        // A new popup, adapter and item decoration are built each time none is showing, so a tap
        // while it is open does nothing. Tapping an item only records its name. Confirm copies
        // that name into the field and closes, and cancel closes without touching the field.
        if (popIndustry == null || !popIndustry.isShowing()){
            popIndustry = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.layout_industry_pop)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.5f)  //取值范围0.0f-1.0f 值越小越暗
                    .setAnimationStyle(R.style.pop_showUp)
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            TextView tv_commit = view.findViewById(R.id.tv_commit);
                            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                            tv_commit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!"".equals(industryName)){
                                        tv_issue_discountIndustry.setText(industryName);
                                        popIndustry.dismiss();
                                    }else {
                                        ToastUtil.showShort(context,"请选择行业");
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
                            // Four columns in a staggered vertical grid over industryList.
                            StaggeredGridLayoutManager staggerManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                            rlv_industry_pop.setLayoutManager(staggerManager);
                            rlv_industry_pop.addItemDecoration(new SpacesItemDecoration(15,5));
                            industryAdapter = new IndustryAdapter(
                                    context,industryList,rlv_industry_pop);
                            industryAdapter.setOnItemClick(new IndustryAdapter.OnItemClick() {
                                @Override
                                public void itemClicker(View view, int position) {
                                    // The name is recorded on tap and not cleared by cancel, so it
                                    // still goes out with the next save.
                                    industryName = industryList.get(position).getName();

                                }
                            });
                            rlv_industry_pop.setAdapter(industryAdapter);
                        }
                    })
                    .setOutsideTouchable(true)
                    .create();
            popIndustry.showAtLocation(context.findViewById(android.R.id.content), Gravity.BOTTOM,0,0);
        }
    }

    /**
     * 时间选择器
     * @param timeType 1:优惠开始时间  2：优惠结束时间
     */
    public void initTimeSelect(final int timeType) {
        // The chosen day is written as yyyy-MM-dd and read back into a long with the same pattern,
        // so start and end are compared by the same day-level text.
        TimePickerView timePicker = new TimePickerBuilder(context ,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timeType == 1){
                    String time = DateUtils.dateToTime(date,"yyyy-MM-dd");
                    long start = DateUtils.stringToDate(time,"yyyy-MM-dd");
                    // A start is kept when no end is set yet (0) or when it is not after the end.
                    // An end is kept when it is not before the start, so with no start yet any end
                    // of 0 or more passes. Start and end on the same day differ by 0 and both are
                    // accepted.
                    if (endTime == 0 || start - endTime <= 0){
                        startTime = start;
                        tv_issue_discountStart.setText(time);
                    }else {
                        ToastUtil.showShort(context,"开始时间不能晚于结束时间");
                    }
                } else if (timeType == 2){
                    String time = DateUtils.dateToTime(date,"yyyy-MM-dd");
                    long end = DateUtils.stringToDate(time,"yyyy-MM-dd");
                    if (startTime - end <= 0){
                        endTime = end;
                        tv_issue_discountEnd.setText(time);
                    }else {
                        ToastUtil.showShort(context,"结束时间不能早于开始时间");
                    }
                }
            }
        })
                .setDividerColor(getResources().getColor(R.color.c_ffCC00))
                .setTextColorCenter(getResources().getColor(R.color.c_ffCC00))   //设置选中项的颜色
                .setCancelColor(getResources().getColor(R.color.c_ffCC00))
                .setSubmitColor(getResources().getColor(R.color.c_ffCC00))
                .setTitleText("时间选择")//标题
                .setDate(DateUtils.getCTime())// 默认选中的时间
                .setRangDate(DateUtils.startCTime(),DateUtils.endCTime())//起始终止年月日设定
                .setContentTextSize(18)//滚轮文字大小
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.6f) //设置两横线之间的间隔倍数
                .setTextXOffset(0,0,0,0,-40,-40)  //设置X轴倾斜角度[ -90 , 90°]
                .isCenterLabel(false) //是否只显示中间选中项的label文字,false则每项item全部都带有label。
                .build();
        timePicker.show();
    }

    /**
     * 提交信息弹框
     */
    public void initCommitPop(){
        // Builds a read-only summary of the validated form in a centred popup, with a preview list
        // made from each image's path. Confirm closes it, shows the loading popup and requests an
        // upload token. Cancel only closes it and leaves isIssue true until the save button sets
        // it false.
        if (commitPop == null || !commitPop.isShowing()){
            imageAdapter = new IssueDialogImageAdapter(context);//实例化上传图片适配器
            imageList = new ArrayList<>();
            // Rebuilt on each open so the preview matches the current selectList.
            for (int i = 0; i <selectList.size() ; i++) {
                IssueDialogImageBean bean = new IssueDialogImageBean();
                bean.setImagePath(selectList.get(i).getPath());
                imageList.add(bean);
            }
            commitPop = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.layout_commit_discount_pop)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.5f)  //取值范围0.0f-1.0f 值越小越暗
                    .setAnimationStyle(R.style.pop_showUp)
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            TextView tv_confirm = view.findViewById(R.id.tv_pop_confirm);
                            TextView tv_cancel = view.findViewById(R.id.tv_pop_cancel);
                            XRecyclerView rlv_pop_discountPic= view.findViewById(R.id.rlv_pop_discountPic);
                            rlv_pop_discountPic.gridLayoutManager(context, 3);
                            imageAdapter.setData(imageList);
                            rlv_pop_discountPic.setAdapter(imageAdapter);
                            RecyclerView rlv_pop_workVedio = view.findViewById(R.id.rlv_pop_workVedio);
                            TextView tv_pop_store = view.findViewById(R.id.tv_pop_store);
                            tv_pop_store.setText(et_issue_company.getText().toString());      // 店铺名称
                            TextView tv_pop_discountName = view.findViewById(R.id.tv_pop_discountName);
                            tv_pop_discountName.setText(et_issue_discount.getText().toString());    // 优惠标题
                            TextView tv_pop_description = view.findViewById(R.id.tv_pop_description);
                            tv_pop_description.setText(et_issue_discountDescription.getText().toString());// 优惠描述
                            TextView tv_pop_start = view.findViewById(R.id.tv_pop_start);
                            tv_pop_start.setText(tv_issue_discountStart.getText());       // 开始时间
                            TextView tv_pop_end = view.findViewById(R.id.tv_pop_end);
                            tv_pop_end.setText(tv_issue_discountEnd.getText());         // 结束时间
                            TextView tv_pop_discountIndustry = view.findViewById(R.id.tv_pop_discountIndustry);
                            tv_pop_discountIndustry.setText(tv_issue_discountIndustry.getText());     // 所属行业
                            TextView tv_pop_discountAddress = view.findViewById(R.id.tv_pop_discountAddress);
                            tv_pop_discountAddress.setText(tv_issue_discountAddress.getText());  // 地址
                            TextView tv_pop_detailAddress = view.findViewById(R.id.tv_pop_detailAddress);
                            tv_pop_detailAddress.setText(et_issue_detailAddress.getText().toString());  // 详细地址
                            TextView tv_pop_connectWay = view.findViewById(R.id.tv_pop_connectWay);
                            tv_pop_connectWay.setText(et_issue_connectWay.getText().toString());    // 联系方式
                            TextView tv_pop_connectPeople = view.findViewById(R.id.tv_pop_connectPeople);
                            tv_pop_connectPeople.setText(et_issue_connectPeople.getText().toString());  // 联系人
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Closing first keeps the summary from staying on top of the
                                    // loading popup while the upload and the "02" save run.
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
                    .setOutsideTouchable(true)
                    .create();
            commitPop.showAtLocation(context.findViewById(android.R.id.content),Gravity.CENTER,0,0);
        }
    }

    /**
     * Refills the list in place instead of replacing it, keeping the object that AreaPickerView's
     * constructor received, then tells an existing picker to refresh level 0.
     */
    public void getProvinceData(ProvinceBean provinceBean){
        ProvinceItems.clear();
        ProvinceItems.addAll(provinceBean.getData());
        sizeProvince = provinceBean.getData().size();
        if (areaPickerView != null){
            areaPickerView.notifyData(0);
        }
    }

    public void getCityData(CityBean cityBean){
        // Copied, then cleared and refilled into the same CityItems object; an existing picker
        // refreshes level 1.
        ArrayList<CityBean.DataBean> cityData = new ArrayList<>(cityBean.getData());
        CityItems.clear();
        CityItems.addAll(cityData);
        sizeCity = cityData.size();
        if (areaPickerView != null){
            areaPickerView.notifyData(1);
        }
    }

    public void getCountyData(CountyBean countyBean){
        // Same in-place refill for counties, level 2.
        ArrayList<CountyBean.DataBean> countyData = new ArrayList<>(countyBean.getData());
        CountyItems.clear();
        CountyItems.addAll(countyData);
        if (areaPickerView != null){
            areaPickerView.notifyData(2);
        }
    }

    public void getTownData(TownBean townBean){
        ArrayList<TownBean.DataBean> townData = new ArrayList<>(townBean.getData());
        TownItems.clear();
        // A first "全部" entry with id -10 lets the choice stop at district level. onSelect checks
        // for that name and then leaves townIdName empty. It is added after clear, so the town
        // list starts with it on every load.
        TownBean.DataBean town0 = new TownBean.DataBean();
        town0.setTownId(-10L);
        town0.setTownName("全部");
        TownItems.add(0,town0);     // 默认添加一个“全部”的街道数据
        TownItems.addAll(townData);
        if (areaPickerView != null){
            areaPickerView.notifyData(3);
        }
    }

    public void getVillageData(VillageBean villageBean){
        // Same in-place refill for villages, level 4.
        ArrayList<VillageBean.DataBean> villageData = new ArrayList<>(villageBean.getData());
        VillageItems.clear();
        VillageItems.addAll(villageData);
        if (areaPickerView != null){
            areaPickerView.notifyData(4);
        }
    }

    /**
     * 区域选择
     */
    private void initAddressPicker() {
        // The picker is built once over the five shared lists, but its listeners are set again on
        // every open. onClickArea requests the next level's data from the tapped id: positions 0
        // to 3 ask for provinces, cities, counties or towns, and any other position asks for
        // nothing.
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(context, R.style.Dialog, ProvinceItems, CityItems, CountyItems, TownItems, VillageItems);
        }
        areaPickerView.setOnClickAreaListener(new AreaPickerView.OnClickAreaListener() {
            @Override
            public void onClickArea(long areaId, int position) {
                switch (position){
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
                // Needs at least four ids and four names. Each level is stored as "id_name". When
                // the province and city names match, the city is left out of the shown text, and a
                // town named "全部" clears townIdName and is left out too. For example, names A, A,
                // B, 全部 show "AB" with townIdName empty, and A, C, B, T show "ACBT".
                provinceIdName = String.valueOf(areaId.get(0))+"_"+areaName.get(0);
                cityIdName = String.valueOf(areaId.get(1))+"_"+areaName.get(1);
                countyIdName = String.valueOf(areaId.get(2))+"_"+areaName.get(2);
                if (areaName.get(0).equals(areaName.get(1))){
                    if ("全部".equals(areaName.get(3))){
                        townIdName = "";
                        tv_issue_discountAddress.setText(areaName.get(0)+areaName.get(2));   // 省+区
                    }else {
                        townIdName = String.valueOf(areaId.get(3))+"_"+areaName.get(3);
                        tv_issue_discountAddress.setText(areaName.get(0)+areaName.get(2)+areaName.get(3));   // 省+区+街道
                    }
                }else {
                    if ("全部".equals(areaName.get(3))){
                        townIdName = "";
                        tv_issue_discountAddress.setText(areaName.get(0)+areaName.get(1)+areaName.get(2));   // 省+市+区
                    }else {
                        townIdName = String.valueOf(areaId.get(3))+"_"+areaName.get(3);
                        tv_issue_discountAddress.setText(areaName.get(0)+areaName.get(1)+areaName.get(2)+areaName.get(3));   // 省+市+区+街道
                    }
                }
                // The picker is only dismissed, not dropped, so the next open reuses it with its
                // loaded lists.
                areaPickerView.dismiss();
            }
        });
        // An int province id from the picker also triggers the city request that fills CityItems.
        areaPickerView.setCityDataListener(new AreaPickerView.CityDataListener() {
            @Override
            public void getCityDataListener(int provinceId) {
                getP().getCityList(provinceId);
            }
        });
        areaPickerView.show();
    }

    /**
     * 启动这个Activity，传入优惠id
     */
    public static void openActivity(Activity activity, long id) {
        Intent intent = new Intent(activity, IssueDiscountActivity.class);
        intent.putExtra("discountId",id);
        activity.startActivity(intent);
    }

    /**
     * 启动这个Activity，传入来源类型
     */
    public static void openActivity(Activity activity, int typeFrom) {
        Intent intent = new Intent(activity, IssueDiscountActivity.class);
        intent.putExtra("discountList",typeFrom);
        activity.startActivity(intent);
    }

    /**
     * Closes the loading popup and shows the pay popup for type "01" on the id from the response.
     * Both pay buttons request an order for that id, and cancel opens MineIssueActivity without
     * finishing this screen. The local discountId shadows the field, which keeps its old value.
     */
    public void postDiscount(AddDiscountBean detailBean){
        final long discountId = detailBean.getData().getId();
        loadingPop.popDismiss();
        CommonPayPop payPop = new CommonPayPop(context);
        payPop.initPayWay(2);
        payPop.setWxClickListener(new CommonPayPop.WxClickListener() {
            @Override
            public void wxClick() {
                getP().getWxOrder(token,"01",discountId,"release");
            }
        });
        payPop.setAliClickListener(new CommonPayPop.AliClickListener() {
            @Override
            public void aliClick() {
                getP().getAliOrder(token,"01",discountId,"release");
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
     * Closes the loading popup, then branches on isIssue. A publish opens the pay popup with type
     * "02" for the returned id, and its cancel button goes to MineIssueActivity and finishes this
     * screen. A draft shows the hint popup instead.
     */
    public void saveDiscount(AddDiscountBean bean){
        loadingPop.popDismiss();
        if (isIssue ){
            final long discountId = bean.getData().getId();
            CommonPayPop payPop = new CommonPayPop(context);
            payPop.initPayWay(2);
            payPop.setWxClickListener(new CommonPayPop.WxClickListener() {
                @Override
                public void wxClick() {
                    getP().getWxOrder(token,"02",discountId,"release");
                }
            });
            payPop.setAliClickListener(new CommonPayPop.AliClickListener() {
                @Override
                public void aliClick() {
                    getP().getAliOrder(token,"02",discountId,"release");
                }
            });
            payPop.setCancelClickListener(new CommonPayPop.CancelClickListener() {
                @Override
                public void cancelClick() {
                    context.startActivity(new Intent(context, MineIssueActivity.class));
                    context.finish();
                }
            });
        }else {
            initToMineIssuePop();
        }

    }

    /**
     * 微信支付
     */
    public void getWxOrderInfo(WxOrderBean bean){
        // Passes the order response to CommonUtils.wxOrder, which starts that payment from this
        // activity.
        CommonUtils.wxOrder(context,bean);
    }

    /**
     * 支付宝支付
     */
    public void getAliOrder(DefaultBean2 bean){
        // Passes the order response to CommonUtils.aliOrder, the same way as the other pay button.
        CommonUtils.aliOrder(context,bean);
    }

    /**
     * 七牛上传图片完成后的处理，全部完成后保存优惠
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case IMAGENUM:      //一张图片处理完成
                    imageNum ++;
                    // The save fires only when the count equals the list size exactly: with three
                    // images, the third message saves. The type is read from isIssue at that
                    // moment, and discountId is the field, -10 for a new post.
                    if (imageNum == selectList.size()){
                        getP().saveDiscount(token,discountId,isIssue ? "02" : "01",keys,et_issue_company.getText().toString(),et_issue_discount.getText().toString(),et_issue_discountDescription.getText().toString(),
                                startTime, endTime,industryName,provinceIdName,cityIdName,countyIdName,townIdName, et_issue_detailAddress.getText().toString(),
                                et_issue_connectWay.getText().toString(),et_issue_connectPeople.getText().toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Stores the space prefix before uploadImage runs, because its callbacks read qiNiuSpace when
     * they build keys; every item of selectList is then sent with the upload token.
     */
    public void getQiNiuToken(QiNiuUrlBean bean) {
        qiNiuSpace = bean.getData().getQiniuSpace();
        // 每次上传重新计数并重新拼接图片地址
        imageNum = 0;
        keys = "";
        uploadImage(selectList,bean.getData().getUpToken());
    }

    public void getPrice(PriceBean bean){
        // Shows the release price requested in initData, as returned by CommonUtils.txfloat for
        // the price and 100.
        tv_issue_price.setText(CommonUtils.txfloat(bean.getData().getPrice(),100));

    }

    /**
     * Sends each local image under a new key and appends each finished address to keys; http paths
     * skip the upload. Each item that is uploaded or kept sends one IMAGENUM message, which
     * handler counts.
     */
    public void uploadImage(List<LocalMedia> data, String qiNiuToken) {
        UploadManager uploadManager = QFApi.newUploadManager();

        for (int i = 0; i < data.size(); i++) {
            // Obtained before the call and captured by the callback, so each image sends its own
            // message when it finishes.
            final Message message = Message.obtain();
            message.what = IMAGENUM;        //message添加返回码
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            // The key is "image_", a 14-digit yyyyMMddHHmmss stamp, the image's one-digit index,
            // so images uploaded together always differ, and a whole number from 0 to 99.
            String key = "image_" + sdf.format(new Date()) + i + (int) (Math.random() * 100);

            //如果是本地图片
            if (!data.get(i).getPath().startsWith("http")) {

                // Local paths are uploaded. Network paths are kept as they are and counted at once,
                // without a network call.
                uploadManager.put(data.get(i).getPath(), key, qiNiuToken,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // A failed response closes the loading popup and is told. No
                                // message is sent, so this image never counts toward the save.
                                if (info.isOK()) {
                                    QiNiuBean bean = new Gson().fromJson(res.toString(), QiNiuBean.class);

                                    // An empty keys takes the first address without a comma, and
                                    // later ones get a leading comma. With prefix S and keys k1
                                    // then k2, keys becomes "Sk1" then "Sk1,Sk2". Uploaded
                                    // addresses are added in the order the uploads finish.
                                    if (keys.equals("")) {
                                        if (keys.endsWith(",")) {
                                            keys = keys + qiNiuSpace + bean.getKey();
                                        } else {
                                            keys = keys + qiNiuSpace + bean.getKey();
                                        }
                                    } else {
                                        keys = keys + "," + qiNiuSpace + bean.getKey();
                                    }
                                    handler.sendMessage(message);      //handler发送message，用于返回数据

                                } else {
                                    Log.i("qiniu", "Upload Fail");
                                    // runOnUiThread runs this block on the main thread, at once if
                                    // the callback is already there.
                                    context.runOnUiThread(() -> {    // a failure is answered on the upload's thread
                                        loadingPop.popDismiss();
                                        ToastUtil.showShort(context, "上传图片--" + info.error);
                                    });
                                }
                                Log.i("qiniu", key + "," + info + "," + res);
                            }
                        }, null);
            } else {//如果是网络图
                // An http path is already an address, so it is appended as it is, without the
                // space prefix, and counted at once.
                keys = keys.equals("") ? data.get(i).getPath() : keys + "," + data.get(i).getPath();
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Starts at index 1, so the first type in the response is never offered: five types give four
     * choices. Entries are appended to industryList without clearing, and the popup's adapter
     * reads that list.
     */
    public void getDiscountIndustry(IndustryDiscountTypeBean bean) {
        for (int i = 1; i < bean.getData().size(); i++) {
            IndustrySelectBean selectBean = new IndustrySelectBean();
            selectBean.setName(bean.getData().get(i).getTypeName());
            industryList.add(selectBean);
        }
    }

    /**
     * 获取入驻信息数据，自动填充部分信息，减少填写量
     */
    public void getUserInfoDiscount(UserInfoDiscountBean bean){
        // Fills the form from the profile only when data is present and not empty. The shown
        // address drops the province when it matches the city. All four "id_name" values, the town
        // included, are set so a save sends this area without opening the picker.
        if (bean.getData() != null && !bean.getData().isEmpty()){
            et_issue_company.setText(bean.getData().getEnterpriseName());
            industryName = bean.getData().getIndustryType();
            tv_issue_discountIndustry.setText(industryName);
            if (bean.getData().getProvinceName().equals(bean.getData().getCityName())){
                String address = bean.getData().getCityName()+bean.getData().getCountyName()+bean.getData().getTownName();
                tv_issue_discountAddress.setText(address);
            }else {
                String address = bean.getData().getProvinceName()+bean.getData().getCityName()+bean.getData().getCountyName()+bean.getData().getTownName();
                tv_issue_discountAddress.setText(address);
            }
            et_issue_detailAddress.setText(bean.getData().getDetailedAddress());
            et_issue_connectWay.setText(bean.getData().getContactsPhone());
            et_issue_connectPeople.setText(bean.getData().getContacts());
            provinceIdName = bean.getData().getProvinceId()+"_"+bean.getData().getProvinceName();
            cityIdName = bean.getData().getCityId()+"_"+bean.getData().getCityName();
            countyIdName = bean.getData().getCountyId()+"_"+bean.getData().getCountyName();
            townIdName = bean.getData().getTownId()+"_"+bean.getData().getTownName();
        }
    }

    @SuppressLint("SetTextI18n")
    public void getDiscountDetail(DiscountDetailBean bean){
        // Fills every field of the post being edited and keeps its area ids in "id_name" form, so
        // saving without changes sends them again.
        DiscountDetailBean.DataBean.DiscountBean data = bean.getData().getDiscount();
        String images = data.getImages();
        String storeName = data.getEnterpriseName();
        String discountName = data.getName();
        String describe = data.getContent();
        // These locals are display strings. They shadow the long fields of the same name, which
        // are set from the post too, so saving without re-picking keeps its dates.
        this.startTime = data.getDiscountStartDate();
        this.endTime = data.getDiscountEndDate();
        String startTime = DateUtils.dateToString(data.getDiscountStartDate(),"yyyy-MM-dd");
        String endTime = DateUtils.dateToString(data.getDiscountEndDate(),"yyyy-MM-dd");
        industryName = data.getIndustryType();
        provinceIdName = data.getProvinceId()+"_"+data.getProvinceName();
        cityIdName = data.getCityId()+"_"+data.getCityName();
        countyIdName = data.getCountyId()+"_"+data.getCountyName();
        townIdName = data.getTownId()+"_"+data.getTownName();
        String detailAddress = data.getDetailedAddress();
        String phone = data.getContactsPhone();
        String people = data.getContacts();

        et_issue_company.setText(storeName);
        et_issue_discount.setText(discountName);
        et_issue_discountDescription.setText(describe);
        // A date whose text contains 1970 is shown blank, so a publish asks for that date. The
        // long field still holds the loaded value.
        tv_issue_discountStart.setText(startTime.contains("1970") ? "" : startTime);
        tv_issue_discountEnd.setText(endTime.contains("1970") ? "" : endTime);
        tv_issue_discountIndustry.setText(industryName);

        // All four names are joined here, without the province and city match that onSelect makes.
        tv_issue_discountAddress.setText(data.getProvinceName()+data.getCityName()+data.getCountyName()+data.getTownName());
        et_issue_detailAddress.setText(detailAddress);
        et_issue_connectWay.setText(phone);
        et_issue_connectPeople.setText(people);

        // Split on commas, and empty parts are dropped: "a,,b" gives a and b, and an empty string
        // gives one empty part and so no image. The entries are appended to selectList, and as
        // http paths they are later kept without upload.
        String[] splitImage = images.split(",");
        for (String aSplitImage : splitImage) {
            LocalMedia localMedia = new LocalMedia();
            if (aSplitImage.length() > 0 || aSplitImage.contains("http")) {
                localMedia.setPath(aSplitImage);
                selectList.add(localMedia);
            }
        }

        // Either way the adapter gets selectList and is refreshed so the loaded images show.
        if (adapter != null) {
            adapter.setList(selectList);
        } else {
            adapter = new GridImageAdapter(context, onAddPicClickListener, PictureConfig.TYPE_IMAGE);
            adapter.setList(selectList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 保存成功后的提示弹窗
     */
    public void initToMineIssuePop() {
        // Shown after a draft save. It is a centred hint whose yes button closes it and finishes
        // this screen, and a call while it is showing does nothing.
        if (toMineIssuePop == null || !toMineIssuePop.isShowing()){
            toMineIssuePop = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.layout_hint_mine_issue)
                    .setBackGroundLevel(0.5f)  //取值范围0.0f-1.0f 值越小越暗
                    .setAnimationStyle(R.style.pop_showUp)
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            // 实现 确定 功能
                            TextView tv_yes = view.findViewById(R.id.tv_yes);

                            tv_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    toMineIssuePop.dismiss();
                                    finish();
                                }
                            });
                        }
                    })
                    .setOutsideTouchable(true)
                    .create();
            toMineIssuePop.showAtLocation(context.findViewById(android.R.id.content), Gravity.CENTER,0,0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is read again on each resume, so a value stored while another screen was in
        // front, such as the login screen opened from here, is used by the next tap.
        token = (String) SharedPreferencesUtils.getParam(context,"token","");
    }
}
