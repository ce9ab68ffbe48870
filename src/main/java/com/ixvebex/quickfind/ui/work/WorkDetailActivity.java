/*
 * Shows one job posting and, depending on the "workType" extra, offers actions on it: collecting,
 * revoking review, editing, taking it down, paying to refresh or publish, dialing the contact and
 * opening a map. initData reads the stored token plus the type, jobId and isShow extras, switches
 * views on per type, and issues presenter requests through getP() for a price, the job detail and
 * a read count. Public methods that take response beans (getPrice, getJobDetail,
 * addOrDeleteCollection, downJob, revokeJob, getWxOrderInfo, getAliOrder) fill the views or close
 * the screen. The fields collection and collectCount are written by getJobDetail and then read and
 * updated by the collect click and addOrDeleteCollection, so the detail has to be loaded before a
 * collect tap picks the right action.
 */
package com.ixvebex.quickfind.ui.work;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.bumptech.glide.Glide;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.GridImageShowAdapter;
import com.ixvebex.quickfind.adapter.SalaryAdapter;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.bean.SalaryBean;
import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobCollectionOperateBean;
import com.ixvebex.quickfind.model.JobDetailBean;
import com.ixvebex.quickfind.model.PriceBean;
import com.ixvebex.quickfind.model.WxOrderBean;
import com.ixvebex.quickfind.ui.login.LoginActivity;
import com.ixvebex.quickfind.ui.map.MapActivity;
import com.ixvebex.quickfind.utils.CommonUtils;
import com.ixvebex.quickfind.utils.ExpandableTextView;
import com.ixvebex.quickfind.utils.FullyGridLayoutManager;
import com.ixvebex.quickfind.utils.MyCommonUtils;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.utils.popupWindow.IsSurePop;
import com.ixvebex.quickfind.utils.Constants;
import com.ixvebex.quickfind.view.CommonPayPop;
import com.ixvebex.quickfind.view.CommonSharePop;
import com.ixvebex.quickfind.view.MyLinearLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkDetailActivity extends BaseActivity<WorkDetailPresent> implements View.OnClickListener {
    @BindView(R.id.tbl_workDetail)
    TitleBarLayout tbl_workDetail;
    @BindView(R.id.iv_down_msg)
    ImageView iv_down_msg;
    @BindView(R.id.iv_account_icon)
    ImageView iv_account_icon;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.iv_work_collect)
    ImageView iv_work_collect;
    @BindView(R.id.ll_work_collect)
    LinearLayout ll_work_collect;
    @BindView(R.id.tv_work_msg)
    TextView tv_work_msg;
    @BindView(R.id.tv_work_issue_time)
    TextView tv_work_issue_time;
    @BindView(R.id.tv_work_collect)
    TextView tv_work_collect;
    @BindView(R.id.tv_work_eyes)
    TextView tv_work_eyes;
    @BindView(R.id.tv_work_company)
    TextView tv_work_company;
    @BindView(R.id.tv_work_salary)
    TextView tv_work_salary;
    @BindView(R.id.tv_work_sex)
    TextView tv_work_sex;
    @BindView(R.id.tv_work_industry)
    TextView tv_work_industry;
    @BindView(R.id.tv_work_expand)
    ExpandableTextView tv_work_expand;
    @BindView(R.id.tv_work_type)
    TextView tv_work_type;
    @BindView(R.id.rlv_work_detail_image)
    RecyclerView rlv_work_detail_image;
    @BindView(R.id.tv_work_address)
    TextView tv_work_address;
    @BindView(R.id.tv_connect_way)
    TextView tv_connect_way;
    @BindView(R.id.tv_connect_people)
    TextView tv_connect_people;
    @BindView(R.id.tv_work_phone)
    TextView tv_work_phone;
    @BindView(R.id.ll_work_address)
    LinearLayout ll_work_address;
    @BindView(R.id.ll_work_repeal)
    LinearLayout ll_work_repeal;
    @BindView(R.id.ll_work_fix)
    LinearLayout ll_work_fix;
    @BindView(R.id.ll_work_down)
    LinearLayout ll_work_down;
    @BindView(R.id.ll_work_refresh)
    LinearLayout ll_work_refresh;
    @BindView(R.id.ll_work_pay)
    LinearLayout ll_work_pay;
    @BindView(R.id.tv_issue_price)
    TextView tv_issue_price;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_cost_price)
    TextView tv_cost_price;
    @BindView(R.id.tv_refresh_price)
    TextView tv_refresh_price;
    @BindView(R.id.rl_work_call)
    RelativeLayout rl_work_call;
    @BindView(R.id.ll_work_collectNum)
    LinearLayout ll_work_collectNum;
    @BindView(R.id.ll_ring)
    LinearLayout ll_ring;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.rv_work_salary)
    MyLinearLayout rv_work_salary;
    @BindView(R.id.tv_work_detail_hint)
    TextView tv_work_detail_hint;
    /**
     * Read from SharedPreferences in initData and read again on each collect tap; it holds "" when
     * nothing is stored.
     */
    private String token;
    /**
     * The workType extra, or -10 when absent; it is compared against the Constants values to
     * decide which views and requests are used.
     */
    private int type;
    /**
     * Starts at the server count from getJobDetail and then moves by one for each successful add
     * or remove in addOrDeleteCollection.
     */
    private int collectCount;
    /**
     * Style passed to PictureSelector when previewing images.
     */
    private int themeId;
    /**
     * The jobId extra, or -10 when the single-argument openActivity was used; in that case
     * initData sends no detail request.
     */
    private long jobId;
    /**
     * Whether the current user has collected this job; it decides whether a collect tap sends
     * action 1 (add) or 2 (remove).
     */
    private boolean collection;
    /**
     * Job content from getJobDetail, used both as the expandable text and as the share
     * description.
     */
    private String describe;
    private AMap aMap;
    public AMapLocationListener mLocationListener;
    /**
     * Written only by the location listener built in Linshi.
     */
    private double lat;
    private double lon;
    /**
     * Job name from getJobDetail; it is used in the title line and as the share title.
     */
    private String jobName;
    private List<SalaryBean> salaryList;
    private SalaryAdapter salaryAdapter;

    /**
     * Set to the job record's getId() in getJobDetail and sent to the chat fragment as "userId".
     */
    String UserId="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_detail_new;
    }

    @Override
    public WorkDetailPresent newP() {
        return new WorkDetailPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An empty string here means no login; the collect tap checks for that and opens
        // LoginActivity instead.
        token = (String) SharedPreferencesUtils.getParam(context, "token", ""); // 用户令牌
        // -10 matches none of the type branches below, so the layout's default visibility is left
        // as it is.
        type = getIntent().getIntExtra("workType", -10);
        themeId = R.style.picture_default_style;
        jobId = getIntent().getLongExtra("jobId", -10);
        // Only callers that pass isShow=true get the share button in the title bar; all other
        // callers get just the back button.
        boolean isShow = getIntent().getBooleanExtra("isShow", false);
        if (isShow) {
            // The share link carries jobId as its id parameter and is captured by the share click
            // listener.
            String shareUrl = "https://app.example/share/workdetail.html?id=" + jobId;
            tbl_workDetail.setLeftBack(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            tbl_workDetail.setRightImage(R.mipmap.share, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // jobName and describe are filled only once getJobDetail has run, so a tap
                    // before the detail arrives shares null title and text.
                    new CommonSharePop(context, jobName, describe, shareUrl).initSharePop();
                }
            });
        } else {
            tbl_workDetail.setLeftBack(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        // At most one branch runs; each one only reveals the controls for that list type, while
        // the job fields are filled later by getJobDetail.
        if (type == Constants.mine_work_list) {

            rl_work_call.setVisibility(View.VISIBLE);
            ll_work_collectNum.setVisibility(View.VISIBLE);
            ll_ring.setVisibility(View.VISIBLE);

        } else if (type == Constants.mine_work_pay) {
            // Asks for the "release" price; the result is shown by getPrice in tv_issue_price.
            getP().getPrice("release");
            tv_work_issue_time.setVisibility(View.GONE);
            ll_work_pay.setVisibility(View.VISIBLE);
            // setFlags replaces the whole flag set, so anti-aliasing is OR-ed back in together
            // with the strike-through.
            tv_pay_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        } else if (type == Constants.mine_work_checking) {
            tv_work_issue_time.setVisibility(View.GONE);
            initHintText("信息审核中...");
            ll_work_repeal.setVisibility(View.VISIBLE);

        } else if (type == Constants.mine_work_issued) {

            ll_work_collectNum.setVisibility(View.VISIBLE);
            tv_cost_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            ll_work_refresh.setVisibility(View.VISIBLE);
            ll_work_down.setVisibility(View.VISIBLE);
            // Asks for the "refresh" price, which getPrice writes into tv_refresh_price.
            getP().getPrice("refresh");
            // The collect control is disabled for these types, so its click never reaches onClick.
            ll_work_collect.setEnabled(false);

        } else if (type == Constants.mine_work_issue_fail) {
            tv_work_issue_time.setVisibility(View.GONE);

            ll_work_fix.setVisibility(View.VISIBLE);

        } else if (type == Constants.mine_work_delete) {

            iv_down_msg.setVisibility(View.VISIBLE);
            ll_work_collectNum.setVisibility(View.VISIBLE);

            ll_work_collect.setEnabled(false);
        }
        // Without a real jobId, neither the detail nor the read count is requested, and the screen
        // keeps its layout placeholders.
        if (jobId != -10) {
            getP().getJobDetail(token, jobId);
            getP().addReadCountAndHistory(token, jobId);
        }

    }


    private void initHintText(String content) {
        tv_work_detail_hint.setVisibility(View.VISIBLE);
        tv_work_detail_hint.setText(content);
    }


    /**
     * Writes the same formatted price into both the refresh and issue labels, whichever one was
     * asked for; only the label the current type has made visible is seen.
     */
    public void getPrice(PriceBean bean) {

        tv_refresh_price.setText(CommonUtils.txfloat(bean.getData().getPrice(), 100));
        tv_issue_price.setText(CommonUtils.txfloat(bean.getData().getPrice(), 100));
    }

    @SuppressLint("SetTextI18n")
    public void getJobDetail(JobDetailBean jobDetailBean) {
        if (jobDetailBean.getData().getJJob() != null) {
            JobDetailBean.DataBean dataBean = jobDetailBean.getData();
            collection = dataBean.isCollection();
            JobDetailBean.DataBean.JJobBean data = dataBean.getJJob();
            String url = dataBean.getHeadSculpture();
            String industryType = data.getIndustryType();
            String userName = data.getUserName();
            UserId= String.valueOf(data.getId());
            jobName = data.getName();
            long renovateDate = data.getRenovateDate();
            String images = data.getImages();
            int readNumber = data.getReadCount();
            collectCount = data.getCollectCount();
            // A failed submission shows the server's remark in the hint banner.
            if (type == Constants.mine_work_issue_fail) {
                initHintText("发布失败：" + data.getRemark());
            }
            // A job that has been taken down, opened from the plain list, shows the notice and
            // hides the call button.
            if (data.getStatus().equals("已下架") && type == Constants.mine_work_list) {
                iv_down_msg.setVisibility(View.VISIBLE);
                rl_work_call.setVisibility(View.GONE);
            }
            String companyName = data.getEnterpriseName();
            String salary = data.getSalary();
            String salaryUnit = data.getSalaryUnit();
            String salaryType = data.getSalaryType();
            String attribute = data.getOtherTreatment();
            // A non-empty salary type is put in front of the other treatments so it becomes the
            // first tag; for example type "A" with treatments "B,C" gives "A,B,C", which makes
            // three tags.
            if (!salaryType.equals("")) {
                attribute = salaryType + "," + attribute;
            }
            int sex = data.getSex();
            describe = data.getContent();
            int jobType = data.getType();
            // County, town and detailed address are joined with no separator, and that same text
            // is later sent to MapActivity.
            String address = data.getCountyName() + data.getTownName() + data.getDetailedAddress();
            String phone = data.getContactsPhone();
            String people = data.getContacts();
            // With an empty avatar url the layout's default icon stays.
            if (!url.equals("")) {
                Glide.with(this).load(url).into(iv_account_icon);
            }
            tbl_workDetail.setTitle("工作详情");
            tv_account_name.setText(userName);
            tv_work_msg.setText("招聘岗位：" + jobName);
            // The collect icon reflects the server state only for these two types; for other types
            // it keeps the layout drawable.
            if (type == Constants.mine_work_list || type == Constants.mine_work_issued) {
                if (collection) {
                    iv_work_collect.setImageDrawable(CommonUtils.getDrawable(R.mipmap.collect_selected));
                } else {
                    iv_work_collect.setImageDrawable(CommonUtils.getDrawable(R.mipmap.collect));
                }
            }
            // A zero refresh date leaves the issue-time text unchanged.
            if (renovateDate != 0) {
                tv_work_issue_time.setText(MyCommonUtils.friendly_time(renovateDate) + "发布");
            }
            tv_work_eyes.setText(String.valueOf(readNumber));
            tv_work_collect.setText(String.valueOf(collectCount));
            tv_work_company.setText(companyName);
            tv_work_industry.setText(industryType);
            tv_work_salary.setText(salary + salaryUnit);
            setLinearSalary(attribute);
            // Sex code 1 and 2 get their own labels, and every other value, including 0, gets the
            // third label.
            if (sex == 1) {
                tv_work_sex.setText("男");
            } else if (sex == 2) {
                tv_work_sex.setText("女");
            } else {
                tv_work_sex.setText("无");
            }
            tv_work_expand.setText(describe);
            // Job type 1 and 2 map to long-term and temporary, and any other value falls through
            // to the hourly label.
            if (jobType == 1) {
                tv_work_type.setText("长期工作");
            } else if (jobType == 2) {
                tv_work_type.setText("临时工作");
            } else {
                tv_work_type.setText("小时工作");
            }
            tv_work_address.setText(address);
            tv_connect_way.setText(phone);
            tv_connect_people.setText(people);
            tv_work_phone.setText(phone);

            List<LocalMedia> showBeans = new ArrayList<>();
            // String.split drops trailing empty pieces, and the length check skips the inner ones;
            // for example "a.jpg,,b.jpg" gives two items, and an empty images string gives an
            // empty list.
            String[] splitImage = images.split(",");
            for (String aSplitImage : splitImage) {
                LocalMedia localMedia = new LocalMedia();
                if (aSplitImage.contains("http") || aSplitImage.length() > 0) {
                    localMedia.setPath(aSplitImage);
                    showBeans.add(localMedia);
                }
            }
            initImageShow(showBeans);

        }
    }

    /**
     * Builds one tag TextView for each comma-separated piece of salaryData and appends it to
     * rv_work_salary; null or empty input adds nothing and leaves the container's visibility as it
     * is.
     */
    private void setLinearSalary(String salaryData) {
        // This local list hides the salaryList field, which this method never touches.
        List<String> salaryList = new ArrayList<>();
        if (salaryData != null && !salaryData.equals("")) {
            rv_work_salary.setVisibility(View.VISIBLE);
            String[] split = salaryData.split(",");
            salaryList.addAll(Arrays.asList(split));
            for (int i = 0; i < salaryList.size(); i++) {
                TextView tv_tag = new TextView(context);
                tv_tag.setText(salaryList.get(i));
                tv_tag.setGravity(Gravity.CENTER);
                // Horizontal padding is dp_5 and vertical padding is dp_2, both converted to whole
                // pixels.
                tv_tag.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_5), context.getResources().getDimensionPixelSize(R.dimen.dp_2), context.getResources().getDimensionPixelSize(R.dimen.dp_5), context.getResources().getDimensionPixelSize(R.dimen.dp_2));
                // getDimension already returns pixels, so the size is applied as PX to avoid
                // scaling it a second time.
                tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_11));
                tv_tag.setTextColor(context.getResources().getColor(R.color.c_333333));
                // Backgrounds repeat every five tags; for example the seventh tag (i = 6) gets the
                // case-1 shape.
                switch (i % 5) {
                    case 0:
                        tv_tag.setBackground(context.getDrawable(R.drawable.shape_ffffcc));
                        break;
                    case 1:
                        tv_tag.setBackground(context.getDrawable(R.drawable.shape_fef0fb_bg));
                        break;
                    case 2:
                        tv_tag.setBackground(context.getDrawable(R.drawable.shape_f1f1f1));
                        break;
                    case 3:
                        tv_tag.setBackground(context.getDrawable(R.drawable.shape_fff5ed_bg));
                        break;
                    case 4:
                        tv_tag.setBackground(context.getDrawable(R.drawable.shape_fff4f4_bg));
                        break;

                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Right and bottom margins space the tags apart when MyLinearLayout places them.
                lp.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dp_5), context.getResources().getDimensionPixelSize(R.dimen.dp_5));
                tv_tag.setLayoutParams(lp);
                rv_work_salary.addView(tv_tag);

            }
        }
    }


    /**
     * Requests coarse location; once it is granted, it creates a listener that records latitude
     * and longitude and toasts the address, and if it is denied it tells the user to enable the
     * permission in settings.
     */
    private void Linshi() {
        RxPermissions permissions = new RxPermissions(context);
        permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            ToastUtil.showShort(context, "定位权限已开启");
                            mLocationListener = new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation aMapLocation) {
                                    if (null != aMapLocation) {
                                        // An AMap error code of 0 means a successful fix; any
                                        // other code is only logged with its info text.
                                        if (aMapLocation.getErrorCode() == 0) {
                                            lat = aMapLocation.getLatitude();
                                            lon = aMapLocation.getLongitude();
                                            ToastUtil.showShort(context, aMapLocation.getAddress());
                                        } else {
                                            //定位失败
                                            Log.i("AmapError", "location Error, ErrCode:"
                                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                                    + aMapLocation.getErrorInfo());
                                        }
                                    }
                                }
                            };
                        } else {
                            ToastUtil.showShort(context, "若需定位，请到设置中打开定位权限");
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
     * Opens the screen with no jobId, so jobId falls back to -10 and no job data is requested.
     */
    public static void openActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, WorkDetailActivity.class);
        intent.putExtra("workType", type);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen for one job; isShow controls whether the share button appears.
     */
    public static void openActivity(Activity activity, int type, long jobId, boolean isShow) {
        Intent intent = new Intent(activity, WorkDetailActivity.class);
        intent.putExtra("workType", type);
        intent.putExtra("jobId", jobId);
        intent.putExtra("isShow", isShow);
        activity.startActivity(intent);
    }


    /**
     * Handles every bound container; the collect container reaches this only when it is enabled.
     */
    @OnClick({R.id.ll_work_address, R.id.ll_work_collect, R.id.rl_work_call, R.id.ll_work_repeal, R.id.ll_work_fix,
            R.id.ll_work_down, R.id.ll_work_refresh, R.id.ll_work_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_work_address:
                // The map screen gets the address text as it is shown, not coordinates.
                MapActivity.openActivity(this, tv_work_address.getText().toString());
                break;
            case R.id.ll_work_collect:
                // The token is read again because the user may have logged in through
                // LoginActivity after initData ran.
                token = (String) SharedPreferencesUtils.getParam(context, "token", "");
                if (token != null && !token.isEmpty()) {
                    if (!collection) {
                        // Codes 1 (add) and 2 (remove) are the same values addOrDeleteCollection
                        // branches on when it updates the counter and icon.
                        getP().addOrDeleteCollection(token, (int) jobId, 1);
                    } else {
                        getP().addOrDeleteCollection(token, (int) jobId, 2);
                    }
                } else {
                    LoginActivity.openActivity(this);
                }
                break;
            case R.id.ll_work_repeal:
                // The revoke request is sent only after the user confirms in the popup; dismissing
                // it sends nothing.
                final IsSurePop surePop = new IsSurePop(context, findViewById(android.R.id.content), "确定要撤销审核吗？");
                surePop.initIsSurePop();
                surePop.setCommitClickListener(new IsSurePop.CommitClickListener() {
                    @Override
                    public void commitClick() {
                        getP().revokeJob(token, jobId);
                    }
                });
                break;
            case R.id.ll_work_fix:
                IssueWorkActivity.openActivity(this, jobId);
                break;
            case R.id.ll_work_down:
                // Taking the job down also needs confirmation; the presenter gets jobId as a
                // string here.
                final IsSurePop surePop2 = new IsSurePop(context, findViewById(android.R.id.content), "确定要下架此信息吗？");
                surePop2.initIsSurePop();
                surePop2.setCommitClickListener(new IsSurePop.CommitClickListener() {
                    @Override
                    public void commitClick() {
                        getP().downJob(token, "" + jobId);
                    }
                });
                break;
            case R.id.ll_work_refresh:

                // Refresh payment lets the user choose a WeChat or Alipay order for the "refresh"
                // item; cancel does nothing.
                final CommonPayPop payPop = new CommonPayPop(context);
                payPop.initPayWay(2);
                payPop.setWxClickListener(new CommonPayPop.WxClickListener() {
                    @Override
                    public void wxClick() {
                        getP().getWxOrder(token, "01", jobId, "refresh");
                    }
                });
                payPop.setAliClickListener(new CommonPayPop.AliClickListener() {
                    @Override
                    public void aliClick() {
                        getP().getAliOrder(token, "01", jobId, "refresh");
                    }
                });
                payPop.setCancelClickListener(new CommonPayPop.CancelClickListener() {
                    @Override
                    public void cancelClick() {

                    }
                });
                break;
            case R.id.ll_work_pay:

                // Same payment popup as refresh, but the orders are for the "release" item, whose
                // price initData requested for the pay type.
                final CommonPayPop payPop2 = new CommonPayPop(context);
                payPop2.initPayWay(2);
                payPop2.setWxClickListener(new CommonPayPop.WxClickListener() {
                    @Override
                    public void wxClick() {
                        getP().getWxOrder(token, "01", jobId, "release");
                    }
                });
                payPop2.setAliClickListener(new CommonPayPop.AliClickListener() {
                    @Override
                    public void aliClick() {
                        getP().getAliOrder(token, "01", jobId, "release");
                    }
                });
                payPop2.setCancelClickListener(new CommonPayPop.CancelClickListener() {
                    @Override
                    public void cancelClick() {

                    }
                });
                break;
            case R.id.rl_work_call:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tv_work_phone.getText()));
                startActivity(intent);
                break;
        }
    }


    /**
     * Adds a single-chat fragment into the container view, addressed to UserId, which is empty
     * until getJobDetail has run.
     */
    private void goToChatFragment() {
        EaseChatFragment chatFragment = new EaseChatFragment();
        //传入参数：单聊
        Bundle args = new Bundle();
        args.putInt("chatType", EaseConstant.CHATTYPE_SINGLE);
        args.putString("userId", UserId);
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    /**
     * Shows the job images in a three-column grid; tapping an item opens the PictureSelector
     * previewer that matches the item's picture type.
     */
    public void initImageShow(final List<LocalMedia> medias) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL,
                false);
        GridImageShowAdapter showAdapter = new GridImageShowAdapter(context, medias);
        rlv_work_detail_image.setLayoutManager(manager);
        rlv_work_detail_image.setAdapter(showAdapter);
        showAdapter.setOnItemClickListener(new GridImageShowAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Guards against taps when the list is empty; the position comes from the adapter
                // built on this same list.
                if (medias.size() > 0) {
                    LocalMedia showBean = medias.get(position);
                    String pictureType = showBean.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    // Items whose type maps to none of the three cases are ignored.
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(WorkDetailActivity.this).themeStyle(themeId).openExternalPreview(position, medias);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(WorkDetailActivity.this).externalPictureVideo(showBean.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(WorkDetailActivity.this).externalPictureAudio(showBean.getPath());
                            break;
                    }
                }
            }
        });

        // Asks for storage permission and, if granted, clears PictureSelector's cache directory;
        // if denied, it shows the picture permission message.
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
     * Updates the collect counter only for a non-null response; for example, a count of 5 becomes
     * 6 for action 1 and 4 for action 2, and the icon and the collection flag are switched to
     * match.
     */
    public void addOrDeleteCollection(JobCollectionOperateBean jobCollectionOperateBean, int action) {
        if (jobCollectionOperateBean != null) {
            if (action == 1) {
                collectCount = collectCount + 1;
                iv_work_collect.setImageResource(R.mipmap.collect_selected);
                tv_work_collect.setText(String.valueOf(collectCount));
                collection = true;
                ToastUtil.showShort(this, "收藏成功");
            } else if (action == 2) {
                collectCount = collectCount - 1;
                iv_work_collect.setImageResource(R.mipmap.collect);
                tv_work_collect.setText(String.valueOf(collectCount));
                collection = false;
                ToastUtil.showShort(this, "取消收藏");

            }
        }
    }

    /**
     * The read-count response changes nothing on screen.
     */
    public void addReadCountAndHistory(DefaultBean2 defaultBean) {

    }

    /**
     * Once the job is taken down the screen closes and the detail is not reloaded.
     */
    public void downJob(DefaultBean defaultBean) {
        finish();
    }

    /**
     * A revoked review likewise just closes the screen.
     */
    public void revokeJob(DefaultBean2 defaultBean) {
        finish();
    }

    /**
     * Passes the WeChat order response on to CommonUtils.wxOrder, which handles the payment.
     */
    public void getWxOrderInfo(WxOrderBean wxOrder) {
        CommonUtils.wxOrder(context, wxOrder);
    }

    /**
     * Passes the Alipay order response on to CommonUtils.aliOrder.
     */
    public void getAliOrder(DefaultBean2 aliPayInfo) {
        CommonUtils.aliOrder(context, aliPayInfo);
    }

}
