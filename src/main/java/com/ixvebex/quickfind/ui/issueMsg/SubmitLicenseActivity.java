/*
 * Lets a user submit, or edit after a rejection, a business licence to become a verified
 * publisher: a shop name, a four-level area choice, a detailed address and one licence image. The
 * presenter's results come back through the public callbacks here. getIssueUserInfo decides from
 * the server status whether the page shows read-only text or a prefilled form, and saves a
 * matching userType. getImageLicense takes the Qiniu token and space domains, uploads the chosen
 * image under a new key, then sends postLicense or editLicense. Their replies refresh the token
 * and reload the user info.
 */
package com.ixvebex.quickfind.ui.issueMsg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.bean.QiNiuBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.IssueUserBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.QiNiuUrlBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.VillageBean;
import com.ixvebex.quickfind.presenter.LicensePresenter;
import com.ixvebex.quickfind.utils.AreaPickerView;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.utils.popupWindow.AgreementPop;
import com.ixvebex.quickfind.utils.popupWindow.LoadingPop;
import com.ixvebex.quickfind.net.QFApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * description: 认证发布者中的提交营业执照页面
 */
public class SubmitLicenseActivity extends BaseActivity<LicensePresenter> implements View.OnClickListener {

    @BindView(R.id.ck_read_agree)
    CheckBox ck_read_agree;                //同意复选框
    @BindView(R.id.tbl_license)
    TitleBarLayout tbl_license;              //页面标题栏

    @BindView(R.id.iv_license)
    ImageView iv_license;                  //营业执照预览图
    @BindView(R.id.tv_license_status)
    TextView tv_license_status;              //营业执照认证状态
    @BindView(R.id.et_company_name)
    EditText et_Company_name;              //商铺名称
    @BindView(R.id.et_company_detailAddress)
    EditText et_company_detailAddress;       //商铺地址（详细）
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;             //商铺地址（选择）
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;              //用户协议

    @BindView(R.id.tv_text_company_name)
    TextView tv_text_company_name;           //商铺名称（文本显示）
    @BindView(R.id.tv_text_company_detailAddress)
    TextView tv_text_company_detailAddress;  //商铺地址（文本显示）（详细）
    @BindView(R.id.tv_text_company_address)
    TextView tv_text_company_address;        //商铺地址（文本显示）（选择）

    @BindView(R.id.tv_submit_license)
    TextView tv_submit_license;              //提交按钮

    @BindView(R.id.ll_license_edit)
    LinearLayout ll_license_edit;         //编辑状态
    @BindView(R.id.ll_license_submit)
    LinearLayout ll_license_submit;       //提交状态

    @BindView(R.id.ll_text_submit_license)
    LinearLayout ll_text_submit_license; //文字提交营业执照显示区域

    private AgreementPop agreementPop;      //用户协议弹窗
    private AreaPickerView areaPickerView;  //area选择弹窗
    public LoadingPop loadingPop;           //加载圈dialog

    /**
     * Local path of the picked image. It stays empty until onActivityResult sets it, and submit
     * stops while it is empty, even when a stored licence image is already shown.
     */
    private String path = "";             //处理后的图片路径
    private String qiNiuSpace = "";       //七牛云空间域名
    private String shuiYinSpace = "";     //水印空间
    private boolean isAgree = false;      //是否同意用户协议
    private String userToken = "";        //用户登录凭证

    /**
     * Server id of the licence record, filled by getIssueUserInfo and sent with both new and
     * edited submissions. It stays -10 until then.
     */
    private long licenseId = -10;         //商家id
    /**
     * Server review status from getIssueUserInfo. uploadImage sends an edit only when this is -1
     * and sends a new submission otherwise.
     */
    private int userStatus = -10;         //用户发布状态

//=====弹窗area选择器数据存储
    private List<ProvinceBean.DataBean> ProvinceItems = new ArrayList<>();
    /**
     * These lists are handed to AreaPickerView once, then cleared and refilled in place and never
     * reassigned, so the picker keeps reading current data.
     */
    private List<CityBean.DataBean> CityItems = new ArrayList<>();
    private List<CountyBean.DataBean> CountyItems = new ArrayList<>();
    private List<TownBean.DataBean> TownItems = new ArrayList<>();
    private List<VillageBean.DataBean> VillageItems = new ArrayList<>();

    int sizeProvince = 0;
    int sizeCity = 0;

    /**
     * Each IdName field holds the id, an underscore and the name, for example id 7 with name X
     * gives 7_X. townIdName is empty when no specific town is chosen.
     */
    private String provinceIdName = "";    //省份Id与名称
    private String cityIdName = "";        //地市Id与名称
    private String countyIdName = "";      //区县Id与名称
    private String townIdName = "";        //乡镇Id与名称
//=====

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_license;
    }

    @Override
    public LicensePresenter newP() {
        return new LicensePresenter();
    }


    @Override
    @SuppressLint("CutPasteId")
    public void initData(Bundle savedInstanceState) {
        // Token read from preferences with an empty default. Every presenter call on this screen
        // passes it.
        userToken = (String) SharedPreferencesUtils.getParam(context, "token", "");
        //        初始化标题栏
        tbl_license.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbl_license.setTitle("认证发布者");
//        初始化同意checkBox组件
        initCheckBox();

        loadingPop = new LoadingPop(context, context.findViewById(android.R.id.content));
        // userType is the locally saved state written by getIssueUserInfo: 200 approved, 503
        // rejected, 502 under review. It is -10 when nothing has been saved, and then no request
        // is made.
        int userType = (int) SharedPreferencesUtils.getParam(context, "userType", -10);
        switch (userType) {
            // There is no break after 200, so approved and rejected users both load their existing
            // licence info.
            case 200:
                //已经认证营业执照
            case 503:
                //将要编辑营业执照
                //请求获取认证信息
                getP().getIssueUserInfo(userToken);
                break;
            // For a record under review the token is refreshed first. refreshToken then requests
            // the user info, so the shown status can change.
            case 502:
                //刷新凭证
                getP().refreshToken(userToken);
                break;
            default:
                break;
        }
        agreementPop = new AgreementPop(context, context.findViewById(android.R.id.content));
    }

    @OnClick({R.id.iv_license, R.id.tv_company_address, R.id.tv_submit_license, R.id.tv_user_agreement})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_license:   //单击营业执照预览图打开图片选择
                this.initLicense();
                break;
            // Province data is requested before the picker opens. getProvinceData refills the
            // shared list and notifies the picker only if it already exists.
            case R.id.tv_company_address: //单击商户地址打开选择地址选择框
//               获取省份数据
                getP().getProvinceList();
                this.initAddressPicker();
                break;
            case R.id.tv_user_agreement:       //单击用户协议
                agreementPop.initAgreementPop(1);
                break;
            case R.id.tv_submit_license:       //单击提交按钮
                // The checks run in form order and stop at the first failure with a single toast.
                // Only when all of them pass does the loading dialog appear and the credential
                // request for the upload start.
                if (et_Company_name.getText().toString().equals("")) {
                    ToastUtil.showShort(this, "请输入店铺/公司名称");
                } else if (tv_company_address.getText().equals("")) {
                    ToastUtil.showShort(this, "请选择地址");
                } else if (et_company_detailAddress.getText().toString().equals("")) {
                    ToastUtil.showShort(this, "请输入详细地址");
                } else if ("".equals(path)) {
                    ToastUtil.showShort(this, "请上传营业执照");
                } else if (!isAgree) {
                    ToastUtil.showShort(this, "请勾选同意《用户协议》");
                } else {
                    loadingPop.initSign();
                    getP().imageLicense(userToken);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 初始化同意checkBox组件
     */
    public void initCheckBox() {
        ck_read_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isAgree mirrors the checkbox state and is read only by the submit check.
                if (isChecked) {
                    isAgree = true;
                } else {
                    isAgree = false;
                }
            }
        });
    }

    /**
     * 选取营业执照
     */
    public void initLicense() {
        // Opens the gallery for exactly one image with the camera allowed. The result returns to
        // onActivityResult under request code 188, which must match the case there.
        PictureSelector.create(this)
                //设置图片选择类型：只选图片
                .openGallery(PictureMimeType.ofImage())
                //设置主题样式
                .theme(R.style.picture_default_style)
                //最大的选择图片数量(1张)
                .maxSelectNum(1)
                //最小选择数量(1张)
                .minSelectNum(1)
                //每行显示个数(4个)
                .imageSpanCount(4)
                //设置图片的选择模式（单选）
                .selectionMode(PictureConfig.SINGLE)
                //是否预览图片
                .previewImage(true)
                //是否预览视频
                .previewVideo(false)
                //是否预览音频
                .enablePreviewAudio(false)
                //是否使用照相机
                .isCamera(true)
                //启用动画
                .isZoomAnim(true)
                //拍照保存图片格式后缀
                .imageFormat(".png")
                //自定义拍照保存路径
                .setOutputCameraPath("/去找找")
                //是否裁剪
                .enableCrop(false)
                //是否压缩
                .compress(true)
                //同步true或异步false压缩
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                //是否隐藏底部控制栏
                .hideBottomControls(false)
                //是否显示GIF
                .isGif(true)
                //裁剪框是否可以拖拽
                .freeStyleCropEnabled(true)
                //裁剪图是否为圆形
                .circleDimmedLayer(false)
                //是否显示裁剪矩阵的框
                .showCropFrame(false)
                //是否显示裁剪矩阵的网格
                .showCropGrid(false)
                //是否开启点击音效
                .openClickSound(false)
                //传入已选择的图片
                .selectionMedia(null)
                //是否可拖动裁剪框
                .isDragFrame(true)
                //小于100kb的图片不压缩
                .minimumCompressSize(100)
                //缩放功能
                .scaleEnabled(true)
                //结果回调onActivityResult code
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result Intent is handled, so a picker closed without data leaves path
        // and the preview unchanged.
        if (data != null) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    LocalMedia media = selectList.get(0);
                    // Takes the first selected item, relying on the single selection requested
                    // above. The compressed path wins whenever compression happened, the cut path
                    // is used only for a cut without compression, and the original path otherwise.
                    // With cropping off, the compressed or original path is what results.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = media.getPath();
                    }
                    // The placeholder colour shows while Glide loads the local file into the
                    // preview.
                    RequestOptions options = new RequestOptions().placeholder(R.color.c_3d3d3d)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(this).load(path).apply(options).into(iv_license);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Refills the province list in place and asks the picker to refresh level 0. The other
     * get*Data methods do the same for level 1 cities, 2 counties and 3 towns.
     */
    public void getProvinceData(ProvinceBean provinceBean) {
//区域选择器-省份
        ProvinceItems.clear();
        ProvinceItems.addAll(provinceBean.getData());
        sizeProvince = provinceBean.getData().size();
        if (areaPickerView != null) {
            areaPickerView.notifyData(0);
        }
    }

    public void getCityData(CityBean cityBean) {
        // The copy is taken before CityItems is cleared, so clearing cannot empty the source the
        // new items come from.
        List<CityBean.DataBean> dataBeans = new ArrayList<>(cityBean.getData());
        CityItems.clear();
        CityItems.addAll(dataBeans);
        sizeCity = dataBeans.size();

        if (areaPickerView != null) {
            areaPickerView.notifyData(1);
        }
    }

    public void getCountyData(CountyBean countyBean) {
        List<CountyBean.DataBean> dataBeans = new ArrayList<>(countyBean.getData());
        CountyItems.clear();
        CountyItems.addAll(dataBeans);

        if (areaPickerView != null) {
            areaPickerView.notifyData(2);
        }
    }

    public void getTownData(TownBean townBean) {
        List<TownBean.DataBean> dataBeans = new ArrayList<>(townBean.getData());
        TownItems.clear();
        // A synthetic first entry with id -10 and name 全部 lets the user choose no specific town.
        // onSelect recognises it by that name and leaves townIdName empty.
        TownBean.DataBean dataBean = new TownBean.DataBean();
        dataBean.setTownId(-10);
        dataBean.setTownName("全部");
        TownItems.add(0, dataBean);
        TownItems.addAll(dataBeans);

        if (areaPickerView != null) {
            areaPickerView.notifyData(3);
        }
    }

    /**
     * 初始化区域选择组件
     */
    private void initAddressPicker() {
        // The picker is built once over the shared lists. Later openings reuse it and only replace
        // its listeners.
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(context, R.style.Dialog, ProvinceItems, CityItems, CountyItems, TownItems, VillageItems);
        }
        areaPickerView.setOnClickAreaListener(new AreaPickerView.OnClickAreaListener() {
            @Override
            public void onClickArea(long code, int position) {
                // position is the level tapped. Position 0 reloads provinces, while 1, 2 and 3
                // load the cities, counties or towns that belong to the given code, for example
                // position 2 with a city code loads that city's counties.
                switch (position) {
                    case 0://点击省份
                        getP().getProvinceList();
                        break;
                    case 1://点击市
                        getP().getCityList(code);
                        break;
                    case 2://点击区县
                        getP().getCountyList(code);
                        break;
                    case 3://点击乡/镇
                        getP().getTownList(code);
                        break;
                    default:
                        break;
                }
            }
        });
        areaPickerView.setOnSelectCallback(new AreaPickerView.OnSelectCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelect(List<Long> id, List<String> name) {
                // Indexes 0 to 3 are read from both lists, so the picker must return four levels,
                // counting the town or its 全部 entry.
                provinceIdName = String.valueOf(id.get(0)) + "_" + name.get(0);
                cityIdName = String.valueOf(id.get(1)) + "_" + name.get(1);
                countyIdName = String.valueOf(id.get(2)) + "_" + name.get(2);
                // When the province and city names match, the city is left out of the shown
                // address. For example, names A, A, B, 全部 show AB and clear townIdName, while A,
                // C, B, D show ACBD and set townIdName from index 3.
                if (name.get(0).equals(name.get(1))) {
                    if ("全部".equals(name.get(3))) {
                        townIdName = "";
                        tv_company_address.setText(name.get(0) + name.get(2));
                    } else {
                        townIdName = String.valueOf(id.get(3)) + "_" + name.get(3);
                        tv_company_address.setText(name.get(0) + name.get(2) + name.get(3));
                    }
                } else {
                    if ("全部".equals(name.get(3))) {
                        townIdName = "";
                        tv_company_address.setText(name.get(0) + name.get(1) + name.get(2));
                    } else {
                        townIdName = String.valueOf(id.get(3)) + "_" + name.get(3);
                        tv_company_address.setText(name.get(0) + name.get(1) + name.get(2) + name.get(3));
                    }
                }
                // The picker closes only after the fields and the shown address are set.
                areaPickerView.dismiss();
            }
        });
        areaPickerView.setCityDataListener(new AreaPickerView.CityDataListener() {
            @Override
            public void getCityDataListener(int provinceId) {
                // The picker can also ask for a province's cities through this listener, which
                // passes an int id.
                getP().getCityList(provinceId);
            }
        });
        areaPickerView.show();
    }

    /**
     * Starts the page without extras, since it reads everything it needs from preferences.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SubmitLicenseActivity.class);
        activity.startActivity(intent);
    }


    public void getImageLicense(QiNiuUrlBean bean) {
        String imageToken = bean.getData().getUpToken();//七牛云Token
        qiNiuSpace = bean.getData().getQiniuSpace();         //空间域名
        shuiYinSpace = bean.getData().getShuiyinSpace();     //水印空间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The key is "image_", 14 digits of the time to the second and a random UUID, so two
        // uploads started within the same second still get different keys.
        String key = "image_" + sdf.format(new Date()) + UUID.randomUUID();
        // The upload uses the path chosen in onActivityResult, so the image being sent is the one
        // last picked on this screen.
        uploadImage(path, key, imageToken);
    }

    public void getImageData(DefaultBean2 bean2) {

    }

    public void postLicense(DefaultBean2 bean2) {
        // After a new submission the token is refreshed, and refreshToken then reloads the user
        // info, so the page can switch to its status view.
        getP().refreshToken(userToken);
    }

    public void editLicense(DefaultBean2 bean2) {
        // An edited submission follows the same refresh-and-reload path as postLicense.
        getP().refreshToken(userToken);
    }

    public void getIssueUserInfo(IssueUserBean bean) {
        // Does nothing when data is null. For statuses other than 1, -1 and 0, the id, IdName
        // fields and image are loaded but the layout and the saved userType stay as they are.
        if (bean.getData() != null) {
            //获取用户系统id
            licenseId = bean.getData().getId();
            //获取名称
            String companyName = bean.getData().getEnterpriseName();
            //获取地址信息(省或直辖市+市+区/县+街道/城镇)
            String companyAddress = bean.getData().getProvinceName() + bean.getData().getCityName() + bean.getData().getCountyName() + bean.getData().getTownName();
            //获取详细地址信息
            String detailAddress = bean.getData().getAddress();
            //获取营业执照图片
            String imageURL = bean.getData().getBusinessLicenseImg();
            //省份名称与id
            provinceIdName = bean.getData().getProvince() + "_" + bean.getData().getProvinceName();
            cityIdName = bean.getData().getCity() + "_" + bean.getData().getCityName();
            countyIdName = bean.getData().getCounty() + "_" + bean.getData().getCountyName();
            // The town part stays empty when the server has no town name, matching what the
            // picker's 全部 choice produces.
            townIdName = TextUtils.isEmpty(bean.getData().getTownName()) ? "" : bean.getData().getTown() + "_" + bean.getData().getTownName();

            // The stored licence image is only displayed. path stays empty, so submitting again
            // after a rejection needs a newly picked image.
            Glide.with(context).load(imageURL).into(iv_license);
            userStatus = bean.getData().getStatus();
            // Status 1 (approved) and status 0 (under review) both hide the form, show the text
            // view and disable the picture. They differ only in the status text and the saved
            // userType, 200 against 502.
            if (bean.getData().getStatus() == 1) {
                //已经审核通过
                tv_text_company_name.setText(companyName);
                tv_text_company_address.setText(companyAddress);
                tv_text_company_detailAddress.setText(detailAddress);

                //隐藏提交与编辑区域
                ll_license_submit.setVisibility(View.GONE);
                ll_license_edit.setVisibility(View.GONE);
                //显示文本显示区域
                ll_text_submit_license.setVisibility(View.VISIBLE);
//              显示认证状态
                tv_license_status.setVisibility(View.VISIBLE);
                tv_license_status.setText(R.string.license_status_200);
                iv_license.setEnabled(false);

                SharedPreferencesUtils.setParam(context, "userType", 200);
            } else if (bean.getData().getStatus() == -1) {
                //拒绝了将要编辑了
                et_Company_name.setText(companyName);
                et_company_detailAddress.setText(detailAddress);
                tv_company_address.setText(companyAddress);

                // Saving 503 makes the next opening of the page load this record again through
                // initData, and userStatus -1 makes uploadImage send an edit.
                SharedPreferencesUtils.setParam(context, "userType", 503);
            } else if (bean.getData().getStatus() == 0) {
                //正在审核中
                tv_text_company_name.setText(companyName);
                tv_text_company_address.setText(companyAddress);
                tv_text_company_detailAddress.setText(detailAddress);

                //隐藏提交与编辑区域
                ll_license_submit.setVisibility(View.GONE);
                ll_license_edit.setVisibility(View.GONE);
                //显示文本显示区域
                ll_text_submit_license.setVisibility(View.VISIBLE);
//              显示认证状态
                tv_license_status.setVisibility(View.VISIBLE);
                tv_license_status.setText(R.string.license_status_502);
                iv_license.setEnabled(false);

                SharedPreferencesUtils.setParam(context, "userType", 502);
            }
        }
    }

    public void refreshToken(DefaultBean2 bean2) {
        // The new token comes from data's string form and is saved, and kept for this screen's
        // later calls, before being used for the follow-up request.
        SharedPreferencesUtils.setParam(context, "token", bean2.getData().toString());
        userToken = bean2.getData().toString();
        getP().getIssueUserInfo(userToken);
    }

    /**
     * @param data：文件的路径，
     * @param key：上传到服务器的文件名
     * @param token：token密钥
     * @function 上传图片
     */
    public void uploadImage(String data, String key, final String token) {
        // A new UploadManager is made for each upload.
        UploadManager uploadManager = QFApi.newUploadManager();//创建上传对象
        // Puts the local file under the given key with the upload token. The final null passes no
        // extra upload options.
        uploadManager.put(data, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            // On success the response JSON is parsed for the stored key. The saved
                            // image reference is qiNiuSpace, then that key, then shuiYinSpace, so
                            // domain D, key K and suffix S give DKS.
                            QiNiuBean bean = new Gson().fromJson(res.toString(), QiNiuBean.class);
                            String keys = qiNiuSpace + bean.getKey() + shuiYinSpace;
                            //被拒绝后重新编辑，否则为新提交
                            if (userStatus == -1) {
                                getP().editLicense(userToken, licenseId, et_Company_name.getText().toString(), provinceIdName, cityIdName, countyIdName, townIdName, et_company_detailAddress.getText().toString(), keys);
                            } else {
                                getP().postLicense(userToken, licenseId, et_Company_name.getText().toString(), provinceIdName, cityIdName, countyIdName, townIdName, et_company_detailAddress.getText().toString(), keys);
                            }

                        } else {
                            context.runOnUiThread(() -> {    // a failure is answered on the upload's thread
                                loadingPop.popDismiss();
                                ToastUtil.showShort(context, "上传图片--" + info.error);
                            });
                        }
                    }
                }, null);
    }
}
