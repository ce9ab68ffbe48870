/*
 * Shows one discount posting and, depending on the discountType extra, the owner's actions for it:
 * withdraw from review, edit, re-issue, take down, or pay to publish. initData reads the intent
 * extras and the saved token, sets which panels are visible, and asks the presenter for the read
 * count, price and detail. The public methods that take result beans, such as getDiscountDetail,
 * getPrice and isCollected, then fill the views and update the shared fields collection and
 * collectCount. The field type must be set in initData before getDiscountDetail runs, because the
 * status overlays and the failure hint depend on it.
 */
package com.ixvebex.quickfind.ui.discounts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.GridImageShowAdapter;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountDetailBean;
import com.ixvebex.quickfind.model.PriceBean;
import com.ixvebex.quickfind.model.WxOrderBean;
import com.ixvebex.quickfind.utils.CommonUtils;
import com.ixvebex.quickfind.utils.Constants;
import com.ixvebex.quickfind.utils.DateUtils;
import com.ixvebex.quickfind.utils.ExpandableTextView;
import com.ixvebex.quickfind.utils.FullyGridLayoutManager;
import com.ixvebex.quickfind.utils.MyCommonUtils;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.utils.popupWindow.IsSurePop;
import com.ixvebex.quickfind.view.CommonPayPop;
import com.ixvebex.quickfind.view.CommonSharePop;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter comes from newP, and getP() returns it. Implementing View.OnClickListener lets the
 * same onClick method also serve as the ButterKnife handler for the bound ids.
 */
public class DiscountDetailActivity extends BaseActivity<DiscountDetailPresent> implements View.OnClickListener {

    @BindView(R.id.tbl_discount_detail)
    TitleBarLayout tbl_discount_detail;
    @BindView(R.id.iv_down_msg)
    ImageView iv_down_msg;
    @BindView(R.id.ll_discount_repeal)
    LinearLayout ll_discount_repeal;
    @BindView(R.id.ll_discount_fix)
    LinearLayout ll_discount_fix;
    @BindView(R.id.rl_discount_call)
    RelativeLayout rl_discount_call;
    @BindView(R.id.tv_discount_detail_hint)
    TextView tv_discount_detail_hint;
    @BindView(R.id.ll_discount_reIssue)
    LinearLayout ll_discount_reIssue;
    @BindView(R.id.ll_discount_down)
    LinearLayout ll_discount_down;
    @BindView(R.id.ll_discount_collectNum)
    LinearLayout ll_discount_collectNum;
    @BindView(R.id.tv_discount_collect)
    TextView tv_discount_collect;
    @BindView(R.id.ll_discount_collect)
    LinearLayout ll_discount_collect;
    @BindView(R.id.iv_discount_collect)
    ImageView iv_discount_collect;
    @BindView(R.id.tv_discount_expand)
    ExpandableTextView tv_discount_expand;
    @BindView(R.id.tv_refresh_price)
    TextView tv_refresh_price;
    @BindView(R.id.tv_cost_price)
    TextView tv_cost_price;
    @BindView(R.id.iv_pass_date)
    ImageView iv_pass_date;
    @BindView(R.id.tv_discount_msg)
    TextView tv_discount_msg;
    @BindView(R.id.tv_discount_issue_time)
    TextView tv_discount_issue_time;
    @BindView(R.id.tv_discount_eyes)
    TextView tv_discount_eyes;
    @BindView(R.id.tv_discount_company)
    TextView tv_discount_company;
    @BindView(R.id.tv_discount_start)
    TextView tv_discount_start;
    @BindView(R.id.tv_discount_end)
    TextView tv_discount_end;
    @BindView(R.id.tv_discount_industry)
    TextView tv_discount_industry;
    @BindView(R.id.tv_discount_address)
    TextView tv_discount_address;
    @BindView(R.id.tv_connect_way)
    TextView tv_connect_way;
    @BindView(R.id.tv_connect_people)
    TextView tv_connect_people;
    @BindView(R.id.tv_discount_phone)
    TextView tv_discount_phone;
    @BindView(R.id.rlv_discount_detail_image)
    RecyclerView rlvDiscountDetailImage;
    @BindView(R.id.iv_account_icon)
    ImageView iv_account_icon;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.tv_issue_price)
    TextView tv_issue_price;
    @BindView(R.id.tv_issue_price_old)
    TextView tv_issue_price_old;
    @BindView(R.id.ll_discount_toPay)
    LinearLayout ll_discount_toPay;
    /**
     * Built from the comma-separated image string in getDiscountDetail and shared by the grid
     * adapter and its click handler, so a position from the adapter indexes this same list.
     */
    private List<LocalMedia> showBeans;
    /**
     * Set in initData and passed to the picture preview as its theme.
     */
    private int themeId;
    /**
     * Comes from the discountType intent extra, or -10 when the extra is absent. It picks the
     * panels shown in initData and the overlays shown in getDiscountDetail.
     */
    private int type;
    /**
     * Stays at -10 when the intent has no discountId, and then initData skips the detail request.
     */
    private long discountId;
    /**
     * Holds the server's collected flag until isCollected flips it. onClick reads it to choose
     * action 1 (collect) or 2 (remove).
     */
    private boolean collection;
    /**
     * Replaced by the server count in getDiscountDetail, then moved by one per successful collect
     * or remove in isCollected.
     */
    private int collectCount = 88;
    /**
     * Read from SharedPreferences with "" as the default, and passed unchanged to every presenter
     * call.
     */
    private String token;
    /**
     * Filled only when the detail arrives. The share popup reads them at click time, so a share
     * made before loading passes nulls.
     */
    private String name, describe;
    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_detail;
    }

    @Override
    public DiscountDetailPresent newP() {
        return new DiscountDetailPresent();

    }
    @SuppressLint("SetTextI18n")
    public void getDiscountDetail(DiscountDetailBean discountDetailBean) {
        // Nothing on screen changes when either the bean or its data is null, so the layout's
        // defaults stay visible.
        if (discountDetailBean != null) {
            DiscountDetailBean.DataBean dataBean = discountDetailBean.getData();
            if (dataBean != null) {
                String headSculpture = dataBean.getHeadSculpture();
                // The collect icon is set before the discount null check, so it reflects the
                // server flag even when no discount object came back.
                collection = dataBean.isCollection();
                if (collection) {
                    iv_discount_collect.setImageDrawable(CommonUtils.getDrawable(R.mipmap.collect_selected));
                } else {
                    iv_discount_collect.setImageDrawable(CommonUtils.getDrawable(R.mipmap.collect));
                }
                DiscountDetailBean.DataBean.DiscountBean data = dataBean.getDiscount();
                if (!headSculpture.equals("")) {
                    Glide.with(this).load(headSculpture).into(iv_account_icon);
                }
                if (data != null) {
                    //标题
                    name = data.getName();
                    //发布人
                    String userName = data.getUserName();
                    //时间
                    long issueTime = data.getRenovateDate();

                    //图片
                    String images = data.getImages();
                    //阅读量
                    int readNumber = data.getReadCount();
                    //收藏量
                    collectCount = data.getCollectCount();
                    //公司名称
                    String companyName = data.getEnterpriseName();
                    //时间
                    String start = DateUtils.dateToString(data.getDiscountStartDate(), "yyyy-MM-dd");
                    String end = DateUtils.dateToString(data.getDiscountEndDate(), "yyyy-MM-dd");
                    //内容
                    describe = data.getContent();
                    //行业属性
                    String industry = data.getIndustryType();
                    //地址
                    String address = (data.getCountyName() == null ? "" : data.getCountyName()) + (data.getTownName() == null ? "" : data.getTownName())
                            + (data.getDetailedAddress() == null ? "" : data.getDetailedAddress());
                    //电话
                    String contactsPhone = data.getContactsPhone();
                    //联系人
                    String contacts = data.getContacts();
                    // An overlay appears only when the status text and the list type agree, and it
                    // hides the call bar. A posting with the first status opened from another list
                    // shows no overlay here.
                    if (data.getStatus().equals("已下架") && type == Constants.mine_discount_list) {
                        iv_down_msg.setVisibility(View.VISIBLE);
                        rl_discount_call.setVisibility(View.GONE);
                    } else if (data.getStatus().equals("已过期") && type == Constants.mine_discount_outDate) {
                        iv_pass_date.setVisibility(View.VISIBLE);
                        rl_discount_call.setVisibility(View.GONE);
                    }
                    // The server's remark is appended to the failure hint. This runs alongside the
                    // panels that initData already showed for this type.
                    if (type == Constants.mine_discount_issue_fail) {
                        initHintText("发布失败："+data.getRemark());
                    }
                    tbl_discount_detail.setTitle("优惠详情");
                    tv_account_name.setText(userName);
                    tv_discount_msg.setText("优惠：" + name);
                    // A zero refresh time leaves the issue-time text as it was.
                    if (issueTime != 0) {
                        tv_discount_issue_time.setText(MyCommonUtils.friendly_time(issueTime) + "发布");
                    }
                    tv_discount_eyes.setText(String.valueOf(readNumber));
                    tv_discount_collect.setText(String.valueOf(collectCount));
                    tv_discount_company.setText(companyName);
                    //内容
                    tv_discount_expand.setText(describe);
                    tv_discount_start.setText(start);
                    tv_discount_end.setText(end);
                    //行业属性
                    tv_discount_industry.setText(industry);
                    tv_discount_address.setText(address);
                    tv_connect_way.setText(contactsPhone);
                    tv_connect_people.setText(contacts);
                    tv_discount_phone.setText(contactsPhone);
                    //图片
                    showBeans = new ArrayList<>();
                    // String.split keeps empty strings between commas. For example, "a.jpg,,b.jpg"
                    // yields three parts, and the check below drops the empty one, leaving two
                    // images.
                    String[] splitImage = images.split(",");
                    for (String aSplitImage : splitImage) {
                        LocalMedia localMedia = new LocalMedia();
                        if (aSplitImage.length() > 0 || aSplitImage.contains("http")) {
                            localMedia.setPath(aSplitImage);
                            showBeans.add(localMedia);
                        }
                    }
                    // Runs only once showBeans is built, since the adapter and the click handler
                    // both read it.
                    initImageShow();
                }
            }
        }
    }

    /**
     * Lays out the images three to a row with a new adapter on each call. It also asks for the
     * storage permission every time it runs.
     */
    public void initImageShow() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        GridImageShowAdapter showAdapter = new GridImageShowAdapter(context, showBeans);
        rlvDiscountDetailImage.setLayoutManager(manager);
        rlvDiscountDetailImage.setAdapter(showAdapter);

        showAdapter.setOnItemClickListener(new GridImageShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the list lookup; an empty list ignores the click.
                if (showBeans.size() > 0) {
                    LocalMedia media = showBeans.get(position);
                    String pictureType = media.getPictureType();
                    // Only results 1, 2 and 3 lead to a preview; any other value makes the click
                    // do nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(DiscountDetailActivity.this).themeStyle(themeId).openExternalPreview(position, showBeans);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(DiscountDetailActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(DiscountDetailActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // When permission is granted, PictureSelector's cache directory is cleared. When it is
        // denied, only a toast is shown and the images still display.
        RxPermissions permissions = new RxPermissions(context);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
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

    @Override
    public void initData(Bundle savedInstanceState) {
        // -10 marks a missing extra for both id and type. The id check further down relies on this
        // value.
        discountId = getIntent().getLongExtra("discountId", -10);
        type = getIntent().getIntExtra("discountType", -10);
        boolean isShow = getIntent().getBooleanExtra("isShow", false);
        themeId = R.style.picture_default_style;
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        // The read count and history are recorded only when a non-empty token is stored; the
        // detail request still runs without one.
        if (token != null && !token.equals("")) {
            getP().addReadCountAndHistory(token, discountId);
        }
        // isShow adds a share button next to back. The share link is built from the discount id,
        // and the title and text are read when the button is tapped.
        if (isShow) {
            //分享地址
            String shareUrl = "https://wechat.example/share/discountdetail.html?id=" + discountId;
            tbl_discount_detail.setLeftBack(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            tbl_discount_detail.setRightImage(R.mipmap.share, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CommonSharePop(context,name,describe,shareUrl).initSharePop();
                }
            });
        } else {
            tbl_discount_detail.setLeftBack(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        // Each list type shows its own action panel. Only the unpaid and issued types request a
        // price, using the keys "release" and "refresh" respectively.
        if (type == Constants.mine_discount_list) {
            rl_discount_call.setVisibility(View.VISIBLE);
            ll_discount_collectNum.setVisibility(View.VISIBLE);
        } else if (type == Constants.mine_discount_pay) {
            getP().getPrice("release");
            tv_discount_issue_time.setVisibility(View.GONE);
            //未支付
            ll_discount_toPay.setVisibility(View.VISIBLE);
            // Paint.setFlags replaces every flag, so ANTI_ALIAS_FLAG is passed again to keep the
            // text smooth while the old price is struck through.
            tv_issue_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else if (type == Constants.mine_discount_checking) {
            tv_discount_issue_time.setVisibility(View.GONE);
            initHintText("信息审核中...");
            ll_discount_repeal.setVisibility(View.VISIBLE);
        } else if (type == Constants.mine_discount_issued) {
            getP().getPrice("refresh");
            // The same flag combination strikes through the cost price on the issued view.
            tv_cost_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ll_discount_reIssue.setVisibility(View.VISIBLE);
            ll_discount_down.setVisibility(View.VISIBLE);
            ll_discount_collectNum.setVisibility(View.VISIBLE);
        } else if (type == Constants.mine_discount_issue_fail) {
            tv_discount_issue_time.setVisibility(View.GONE);
            ll_discount_fix.setVisibility(View.VISIBLE);
        } else if (type == Constants.mine_discount_outDate) {
            iv_pass_date.setVisibility(View.VISIBLE);
            ll_discount_fix.setVisibility(View.VISIBLE);
        } else if (type == Constants.mine_discount_delete) {
            iv_down_msg.setVisibility(View.VISIBLE);
        }

        // Both openActivity overloads start this screen, but only the second passes an id. The
        // first one therefore shows panels without ever loading a detail.
        if (discountId != -10) {
            getP().getDiscountDetail(token, discountId);
        }
    }
    /**
     * Shows the hint bar with the given text. It is used for the review-pending message and for
     * the failure remark.
     */
    private void initHintText(String s) {
        tv_discount_detail_hint.setVisibility(View.VISIBLE);
        tv_discount_detail_hint.setText(s);
    }

    @Override
    @OnClick({R.id.ll_discount_collect,R.id.ll_discount_down,R.id.ll_discount_fix,R.id.ll_discount_reIssue,R.id.ll_discount_repeal,R.id.ll_discount_toPay,R.id.rl_discount_call})
    public void onClick(View view) {
        // Each case handles one of the ids listed in @OnClick; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_discount_collect:
                //收藏
                if (!collection) {
                    getP().isCollect(token,discountId,1);
                } else {
                    getP().isCollect(token,discountId,2);
                }
                break;
            case R.id.ll_discount_down:
                // The take-down request is sent only after the confirmation popup's commit;
                // closing the popup sends nothing.
                IsSurePop surePop=new IsSurePop(context,findViewById(android.R.id.content),"确定要下架此信息吗？");
                surePop.initIsSurePop();
                surePop.setCommitClickListener(new IsSurePop.CommitClickListener() {
                    @Override
                    public void commitClick() {
                        // The id is sent as a String here, while the order calls below pass it as
                        // a long.
                        getP().downDiscount(token,discountId+"");
                    }
                });
                break;
            case R.id.ll_discount_fix:
                //修改
                IssueDiscountActivity.openActivity(this,discountId);
                break;
            case R.id.ll_discount_reIssue:
                //重新发布
                CommonPayPop payPop=new CommonPayPop(context);
                payPop.initPayWay(2);
                payPop.setWxClickListener(new CommonPayPop.WxClickListener() {
                    @Override
                    public void wxClick() {
                        getP().getWxOrder(token,"02",discountId,"refresh");
                    }
                });
                payPop.setAliClickListener(new CommonPayPop.AliClickListener() {
                    @Override
                    public void aliClick() {
                        getP().getAliOrder(token,"02",discountId,"refresh");
                    }
                });
                // Cancel only closes the choice; no request is made.
                payPop.setCancelClickListener(new CommonPayPop.CancelClickListener() {
                    @Override
                    public void cancelClick() {
                    }
                });
                break;
            case R.id.ll_discount_repeal:
                // Withdrawing from review follows the same confirm-then-request pattern as taking
                // the posting down.
                IsSurePop surePopRepeal=new IsSurePop(context,findViewById(android.R.id.content),"确定要撤销审核吗？");
                surePopRepeal.initIsSurePop();
                surePopRepeal.setCommitClickListener(new IsSurePop.CommitClickListener() {
                    @Override
                    public void commitClick() {
                        getP().revokeDiscount(token,discountId+"");
                    }
                });
                break;
            case R.id.ll_discount_toPay:
                //发布(去支付)
                CommonPayPop pay=new CommonPayPop(context);
                pay.initPayWay(2);
                pay.setWxClickListener(new CommonPayPop.WxClickListener() {
                    @Override
                    public void wxClick() {
                        getP().getWxOrder(token,"02",discountId,"release");
                    }
                });
                pay.setAliClickListener(new CommonPayPop.AliClickListener() {
                @Override
                public void aliClick() {
                    getP().getAliOrder(token,"02",discountId,"release");
                }
            });
            pay.setCancelClickListener(new CommonPayPop.CancelClickListener() {
                @Override
                public void cancelClick() {
                }
            });
                break;
            case R.id.rl_discount_call:
                //打电话
                Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_discount_phone.getText()));
                startActivity(phone);
                break;
        }
    }
    /**
     * Without an id, the screen shows the panels for the given type but never requests a detail.
     */
    public static void openActivity(Activity activity, int discountType){
        Intent intent = new Intent(activity, DiscountDetailActivity.class);
        intent.putExtra("discountType", discountType);
        activity.startActivity(intent);
    }
    /**
     * Passes all three extras that initData reads.
     */
    public static void openActivity(Activity activity, int discountType,long discountId,boolean isShow){
        Intent intent = new Intent(activity, DiscountDetailActivity.class);
        intent.putExtra("discountType", discountType);
        intent.putExtra("discountId", discountId);
        intent.putExtra("isShow", isShow);
        activity.startActivity(intent);
    }

    /**
     * The response is accepted but nothing on screen changes.
     */
    public void addReadCountAndHistory(DefaultBean2 defaultBean) {

    }

    /**
     * Both price labels get the same value, whichever key initData requested, because only one
     * price request is made per type.
     */
    public void getPrice(PriceBean bean) {
        tv_refresh_price.setText(CommonUtils.txfloat(bean.getData().getPrice(),100));
        tv_issue_price.setText(CommonUtils.txfloat(bean.getData().getPrice(),100));
    }

    /**
     * The parameter type here is the collect action code (1 or 2) and hides the field of the same
     * name. For example, with collectCount 5, type 1 shows 6 and sets collection to true, and a
     * later type 2 shows 5 again. A null bean changes nothing.
     */
    public void isCollected(DefaultBean2 defaultBean2,int type) {
        if (defaultBean2 != null) {
            if (type == 1) {
                collectCount++;
                iv_discount_collect.setImageResource(R.mipmap.collect_selected);
                tv_discount_collect.setText(String.valueOf(collectCount));
                collection = true;
                ToastUtil.showShort(this,"收藏成功");
            } else if(type==2){
                collectCount--;
                iv_discount_collect.setImageResource(R.mipmap.collect);
                tv_discount_collect.setText(String.valueOf(collectCount));
                collection = false;
                ToastUtil.showShort(this,"取消收藏");
            }
        }
    }

    /**
     * Closes the screen once the take-down result arrives, without reading the bean.
     */
    public void downDiscount(DefaultBean bean) {
        finish();
    }

    /**
     * Likewise closes the screen after the withdraw result, without reading the bean.
     */
    public void revokeDiscount(DefaultBean bean) {
        finish();
    }

    /**
     * Hands the order bean to CommonUtils.wxOrder, which receives the order data.
     */
    public void getWxOrderInfo(WxOrderBean bean) {
        CommonUtils.wxOrder(context,bean);
    }

    /**
     * Hands the order bean to CommonUtils.aliOrder, which receives the order data.
     */
    public void getAliOrder(DefaultBean2 bean) {
        CommonUtils.aliOrder(context,bean);
    }
}
