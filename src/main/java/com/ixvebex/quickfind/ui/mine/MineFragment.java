/*
 * Drives the profile tab: it shows the user's avatar, nickname, invite code and points, and routes
 * taps to other screens. On each resume the login token is read back from shared preferences; a
 * non-empty token asks the presenter for the profile and the unread system-message count, and an
 * empty one resets the display. Most taps need that token and otherwise open the login screen,
 * whose result reloads the token and profile. Changing the avatar runs in order: pick and crop an
 * image (request 188), fetch an upload token, upload under a time-based key, then post the
 * returned key and reload the profile. The nickname is edited in a popup and posted on commit.
 */
package com.ixvebex.quickfind.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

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
import com.ixvebex.quickfind.bean.QiNiuBean;
import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.QiNiuUrlBean;
import com.ixvebex.quickfind.model.UserBean;
import com.ixvebex.quickfind.presenter.MinePresenter;
import com.ixvebex.quickfind.ui.issueMsg.SubmitLicenseActivity;
import com.ixvebex.quickfind.ui.login.LoginActivity;
import com.ixvebex.quickfind.utils.CommonUtils;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.utils.popupWindow.CommonPopupWindow;
import com.ixvebex.quickfind.utils.popupWindow.LoadingPop;
import com.ixvebex.quickfind.utils.Constants;
import com.ixvebex.quickfind.net.QFApi;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * @Describe 我的fragment
 */
public class MineFragment extends XFragment<MinePresenter> implements View.OnClickListener {

    @BindView(R.id.iv_mine_icon)
    ImageView iv_mine_icon;
    @BindView(R.id.tv_mine_nickName)
    TextView tv_mine_nickName;
    @BindView(R.id.tv_mine_system)
    TextView tv_mine_system;
    @BindView(R.id.ll_mine_personal)
    TextView ll_mine_personal;
    @BindView(R.id.ll_mine_issue)
    TextView ll_mine_issue;
    @BindView(R.id.ll_mine_collect)
    TextView ll_mine_collect;
    @BindView(R.id.ll_mine_help)
    LinearLayout ll_mine_help;
    @BindView(R.id.ll_mine_about)
    LinearLayout ll_mine_about;
    @BindView(R.id.ll_mine_share)
    LinearLayout ll_mine_share;
    @BindView(R.id.ll_mine_system)
    LinearLayout ll_mine_system;
    @BindView(R.id.ll_mine_balance)
    LinearLayout ll_mine_balance;
    @BindView(R.id.tv_mine_balance)
    TextView tv_mine_balance;
    @BindView(R.id.ll_mine_history)
    LinearLayout llMineHistory;
    @BindView(R.id.ll_mine_personalMsg)
    LinearLayout ll_mine_personalMsg;
    @BindView(R.id.rl_mine_name)
    RelativeLayout rl_mine_name;
    @BindView(R.id.rl_mine_icon)
    RelativeLayout rl_mine_icon;
    @BindView(R.id.tv_mine_sign)
    TextView tv_mine_sign;
    @BindView(R.id.tv_mine_share_num)
    TextView tvMineShareNum;
    @BindView(R.id.tv_mine_totle_num)
    TextView tv_mine_totle_num;
    @BindView(R.id.fl_mine_user)
    FrameLayout flMineUser;
    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.nv_layout)
    NestedScrollView nvLayout;

    /**
     * Edit popup for nickname and signature, kept so initSign can tell whether one is already on
     * screen.
     */
    private CommonPopupWindow popSign;
    /**
     * Latest text typed into the popup's two editors, updated on every change; only name is sent
     * to the presenter.
     */
    private String name = "";
    private String sign = "";
    private boolean isClick = false;

    /**
     * Login token from shared preferences; an empty string means logged out, and most click cases
     * test it before navigating.
     */
    private String token = "";
    /**
     * Local file of the chosen avatar, set in onActivityResult and read later by getQiNiuToken
     * once the upload token arrives.
     */
    private String path = "";
    /**
     * Server id from the last profile response, passed to MineIssueActivity; it stays 0 until
     * getUserData has run.
     */
    private int userId = 0;
    public LoadingPop loadingPop;

    Unbinder unbinder;

    @Override
    public void initData(Bundle savedInstanceState) {
        nvLayout.setFocusable(true);
        nvLayout.setFocusableInTouchMode(true);
        nvLayout.requestFocus();
        // Loading popup anchored to the activity's content root.
        loadingPop = new LoadingPop(context, context.findViewById(android.R.id.content));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine2;
    }

    @Override
    public MinePresenter newP() {
        return new MinePresenter();
    }

    @OnClick({R.id.view_top, R.id.tv_mine_nickName, R.id.tv_mine_sign, R.id.rl_mine_name, R.id.rl_mine_icon, R.id.fl_mine_user,
            R.id.ll_mine_issue, R.id.ll_mine_collect, R.id.ll_mine_personal, R.id.ll_mine_system, R.id.ll_mine_share,
            R.id.ll_mine_history, R.id.ll_mine_unnamed1, R.id.ll_mine_about, R.id.ll_mine_unnamed2, R.id.ll_mine_help})
    public void onViewClicked(View view) {
        // Ids listed in @OnClick that have no case here (view_top, tv_mine_sign, rl_mine_name,
        // fl_mine_user and others) fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_mine_personal:
                // Logged-out taps open LoginActivity with Constants.requestCode; onActivityResult
                // matches that code to reload the token and the profile.
                if (!token.equals("")) {
                    SubmitLicenseActivity.openActivity(context);
                } else {
                    LoginActivity.openActivity(context, Constants.requestCode);
                }
                break;
            case R.id.ll_mine_collect:
                if (!token.equals("")) {
                    MineCollectActivity.openActivity(context, 0, 0);
                } else {
                    LoginActivity.openActivity(context, Constants.requestCode);
                }
                break;
            case R.id.ll_mine_system:
                SystemMsgActivity.openActivity(context);
                // The unread marker is hidden as soon as the message screen opens; getSystemUnRead
                // shows it again only on a non-zero count.
                tv_mine_system.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_mine_about:
                AboutActivity.openActivity(context);
                break;
            case R.id.ll_mine_help:
                HelpActivity.openActivity(context);
                break;
            case R.id.ll_mine_issue:
                if (!token.equals("")) {
                    // userType defaults to -10 when never stored, so only a saved value of 200
                    // opens the issue list and every other value, missing included, shows the
                    // toast.
                    int userType = (int) SharedPreferencesUtils.getParam(context, "userType", -10);
                    if (userType == 200) {
                        MineIssueActivity.openActivity(context, userId);
                    } else {
                        ToastUtil.showShort(context, "请先认证成为发布者");
                    }
                } else {
                    LoginActivity.openActivity(context, Constants.requestCode);
                }

                break;
            case R.id.ll_mine_share:

                // Sends a mini-program card to a single chat session (WXSceneSession) with a
                // title, description and logo thumbnail.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                miniProgram.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
                miniProgram.webpageUrl = "http://www.qq.com";//兼容低版本的网页链接
                miniProgram.userName = "YOUR_MINI_PROGRAM_ID";//小程序原始id
                miniProgram.path = "pages/work/work";//小程序页面路径
                WXMediaMessage mediaMessage = new WXMediaMessage(miniProgram);
                mediaMessage.title = "去找找";
                mediaMessage.description = "工作、优惠早知道";
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
                // The logo is scaled to a 200x200 thumbnail and the full-size bitmap is recycled
                // at once, since only the thumbnail goes into thumbData.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                bmp.recycle();
                mediaMessage.thumbData = CommonUtils.bmpToByteArray(thumbBmp, true);  // 设置缩略图
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage";
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = mediaMessage;
                api.sendReq(req);
                break;
            case R.id.ll_mine_history:
                // With no token this tap does nothing, unlike the other gated items, which open
                // the login screen.
                if (!token.equals("")) {
                    MineHistoryActivity.openActivity(context, 0, 0);
                }

                break;
            case R.id.rl_mine_icon:
                if (!token.equals("")) {
                    initIcon();
                } else {
                    LoginActivity.openActivity(context, Constants.requestCode);
                }

                break;
            case R.id.tv_mine_nickName:

                if (!token.equals("")) {
                    initSign();
                } else {
                    LoginActivity.openActivity(context, Constants.requestCode);
                }

                break;
        }
    }

    public void initIcon() {
        // Opens a one-image picker with camera, a 1:1 circular crop and compression for files over
        // 100 KB; the result comes back to onActivityResult under request code 188, which must
        // match the case there.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .setOutputCameraPath("/去找找")
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide加载宽高
                .withAspectRatio(1, 1)// int 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(null)// 是否传入已选图片
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent ends handling, so neither the upload chain nor the token reload
        // runs.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 188:// 结果回调
                // Only the first item is read because the picker allows exactly one. Cropped but
                // not compressed gives the crop path; compressed, with or without cropping, gives
                // the compressed path; otherwise the original path is used. For example, an image
                // both cropped and compressed fails the first test and takes the compressed path.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图地址
                    path = media.getPath();
                }
                // A non-empty path starts the upload chain: the presenter fetches an upload token,
                // getQiNiuToken builds the key, and uploadImage sends the file.
                if (path.length() > 0) {
                    getP().qiNiuToken(token);
                }

                break;
            case Constants.requestCode:
                // Re-reads the token after the login screen returns and reloads the profile with
                // it.
                token = (String) SharedPreferencesUtils.getParam(context, "token", "");
                getP().getUserMsg(token);
                break;
        }
    }

    public void initSign() {
        // A second popup is not opened while one is showing; otherwise a fresh popup is built so
        // its listeners bind to new editor views.
        if (popSign != null && popSign.isShowing()) return;
        popSign = new CommonPopupWindow.Builder(context).setView(R.layout.layout_sign_pop)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.pop_showUp)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        EditText et_mine_nickName = view.findViewById(R.id.et_mine_nickName);
                        EditText et_mine_sign = view.findViewById(R.id.et_mine_sign);
                        TextView tv_mine_cancel = view.findViewById(R.id.tv_mine_cancel);
                        TextView tv_mine_commit = view.findViewById(R.id.tv_mine_commit);
                        et_mine_nickName.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // The 10-character limit only shows a toast; the text is kept
                                // exactly as typed.
                                name = s.toString();
                                if (name.length() > 10) {
                                    ToastUtil.showLong(context, "昵称最长为10个字");
                                }
                            }
                        });
                        et_mine_sign.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Same pattern with a 20-character limit; the signature stays in
                                // this field, and the commit handler below posts only the name.
                                sign = s.toString();
                                if (sign.length() > 20) {
                                    ToastUtil.showShort(context, "签名最长为20个字");
                                }

                            }
                        });

                        tv_mine_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popSign.dismiss();
                            }
                        });
                        tv_mine_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty name skips the update. Otherwise the label changes
                                // locally before the server replies; postUserName only shows a
                                // toast.
                                if (!name.equals("")) {
                                    tv_mine_nickName.setText(name);
                                    getP().postUserName(token, name);
                                }
                                popSign.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Shown centred over the activity's content root.
        popSign.showAtLocation(context.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

    }

    public void getUserData(UserBean bean) {
        // Returns when the bound views are null, as after the view has been unbound, so a late
        // response never touches them.
        if (tvMineShareNum == null || tv_mine_nickName == null || tv_mine_totle_num == null) return;
        userId = bean.getData().getId();
        tvMineShareNum.setText(bean.getData().getInviteCode());
        tv_mine_nickName.setText(bean.getData().getUserName());
        tv_mine_totle_num.setText(bean.getData().getIntegral());
        // The avatar loads only when the URL is non-empty; it is circle-cropped over a colour
        // placeholder and fully disk-cached.
        if (bean.getData().getHeadPortraitImg().equals("") == false) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.c_3d3d3d)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context).applyDefaultRequestOptions(options).load(bean.getData().getHeadPortraitImg())
                    .into(iv_mine_icon);
        }

    }

    public void postUserName(DefaultBean2 bean) {
        ToastUtil.showShort(context, "修改昵称成功");
    }

    int unReadNum = 0;

    /**
     * The marker is shown when the data's string form is anything but "0"; a zero count leaves the
     * current visibility unchanged.
     */
    public void getSystemUnRead(DefaultBean2 bean) {
        unReadNum++;
        if (!bean.getData().toString().equals("0")) {
            tv_mine_system.setVisibility(View.VISIBLE);
        }
    }

    public void postIcon(DefaultBean bean) {
        ToastUtil.showShort(context, "更换头像成功");
        // Reloads the profile so the avatar view shows the image the server now holds.
        getP().getUserMsg(token);
    }

    public void getQiNiuToken(QiNiuUrlBean bean) {
        String imageToken = bean.getData().getUpToken();
        // The key is "image_" plus a 14-digit year-to-second timestamp, so two uploads in the same
        // second produce the same key.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String key = "image_" + sdf.format(new Date());
        uploadImage(path, key, imageToken);
    }

    /**
     * The balance row is bound separately from onViewClicked and opens the expense screen through
     * the Router.
     */
    @Override
    @OnClick(R.id.ll_mine_balance)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_balance:
                Router.newIntent(context).to(ExpenseActivity.class).launch();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume so a login or logout made elsewhere shows here; the logged-out
        // branch puts the counters, name and avatar back to their defaults.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        assert token != null;
        if (token.equals("") == false) {
            getP().getUserMsg(token);
            getP().getSystemUnRead(token);
        } else {
            tvMineShareNum.setText("0");
            tv_mine_nickName.setText("");
            tv_mine_totle_num.setText("0");
            iv_mine_icon.setImageResource(R.mipmap.account_icon_circle);
        }


    }

    /**
     * Uploads the file through the manager from QFApi. On an OK response the JSON body is parsed
     * into a QiNiuBean and its key is posted with the current token; a non-OK response ends the
     * chain with no message.
     */
    public void uploadImage(final String data, final String key, final String imageToken) {
        UploadManager uploadManager = QFApi.newUploadManager();
        uploadManager.put(data, key, imageToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            QiNiuBean qiniuBean = new Gson().fromJson(res.toString(), QiNiuBean.class);
                            getP().postIcon(token, qiniuBean.getKey());
                        }
                    }
                }, null);
    }
}
