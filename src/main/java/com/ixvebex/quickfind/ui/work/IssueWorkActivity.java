/*
 * Collects a job posting in a form and sends it through the presenter's saveJob, with status "01"
 * from the save button or "02" after the issue button, its checks and a confirm pop. initData
 * wires the widgets and asks the presenter for the job to edit when a jobId extra is present, or
 * for the user's defaults when it is not; it also always asks for the price, the industries and
 * the extra benefits. Public methods such as getWorkDetail, getProvinceData and getQiNiuToken take
 * the loaded beans and fill the form or move the flow on. When pictures are present, both buttons
 * go through getQiNiuToken and uploadImage, whose results are counted on handler until saveJob
 * runs; saveIssueWork then shows the pay pop or the hint pop. The steps share isIssue, selectList,
 * keys, imageNum and the region id_name strings, so the order in which these are set matters.
 */
package com.ixvebex.quickfind.ui.work;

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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.ixvebex.quickfind.model.AddJobBean;
import com.ixvebex.quickfind.model.CityBean;
import com.ixvebex.quickfind.model.CountyBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.IndustryTypeWorkBean;
import com.ixvebex.quickfind.model.IssueDialogImageBean;
import com.ixvebex.quickfind.model.JobDetailBean;
import com.ixvebex.quickfind.model.OtherTreatmentBean;
import com.ixvebex.quickfind.model.PriceBean;
import com.ixvebex.quickfind.model.ProvinceBean;
import com.ixvebex.quickfind.model.QiNiuUrlBean;
import com.ixvebex.quickfind.model.TownBean;
import com.ixvebex.quickfind.model.UserInfoJobBean;
import com.ixvebex.quickfind.model.VillageBean;
import com.ixvebex.quickfind.model.WxOrderBean;
import com.ixvebex.quickfind.presenter.IssueWorkPresenter;
import com.ixvebex.quickfind.ui.mine.MineIssueActivity;
import com.ixvebex.quickfind.utils.AreaPickerView;
import com.ixvebex.quickfind.utils.CommonUtils;
import com.ixvebex.quickfind.utils.FullyGridLayoutManager;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.utils.popupWindow.CommonPopupWindow;
import com.ixvebex.quickfind.utils.popupWindow.LoadingPop;
import com.ixvebex.quickfind.utils.popupWindow.SpacesItemDecoration;
import com.ixvebex.quickfind.view.CommonPayPop;
import com.ixvebex.quickfind.net.QFApi;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

//发布信息
public class IssueWorkActivity extends BaseActivity<IssueWorkPresenter> implements View.OnClickListener, View.OnTouchListener {
	@BindView(R.id.tbl_issue)
	TitleBarLayout tbl_issue;
	@BindView(R.id.rlv_issue_workPic)
	RecyclerView rlv_issue_workPic;
	@BindView(R.id.rlv_issue_workVideo)
	RecyclerView rlv_issue_workVideo;
	@BindView(R.id.et_issue_company)
	EditText et_issue_company;
	@BindView(R.id.et_issue_post)
	EditText et_issue_post;
	@BindView(R.id.et_issue_salary)
	EditText et_issue_salary;
	@BindView(R.id.et_issue_postDescription)
	EditText et_issue_postDescription;
	/**
	 * Its change listener, set in initRadioGroup, keeps sex (text for the confirm pop) and sexType
	 * (the code sent to saveJob) in step.
	 */
	@BindView(R.id.rg_issue_sex)
	RadioGroup rg_issue_sex;
	@BindView(R.id.rb_issue_sexNull)
	RadioButton rb_issue_sexNull;
	@BindView(R.id.rb_issue_sexMan)
	RadioButton rb_issue_sexMan;
	@BindView(R.id.rb_issue_sexWoman)
	RadioButton rb_issue_sexWoman;
	/**
	 * Hidden together with ll_issue_salary while the negotiable box is checked, because no
	 * settlement way is sent in that state.
	 */
	@BindView(R.id.ll_issue_account)
	LinearLayout ll_issue_account;
	@BindView(R.id.tv_issue_account)
	TextView tv_issue_account;
	@BindView(R.id.ll_issue_payUnit)
	LinearLayout ll_issue_payUnit;
	@BindView(R.id.tv_issue_payUnit)
	TextView tv_issue_payUnit;
	@BindView(R.id.ll_issue_salary)
	LinearLayout ll_issue_salary;
	/**
	 * Tapping this row opens the benefit tag pop from initSalaryOther.
	 */
	@BindView(R.id.ll_issue_salaryOther)
	LinearLayout ll_issue_salaryOther;
	@BindView(R.id.tv_issue_salaryOther)
	TextView tv_issue_salaryOther;
	/**
	 * Shows the description length as "n/500", updated by the watcher from initEdit.
	 */
	@BindView(R.id.tv_issue_textNum)
	TextView tv_issue_textNum;
	@BindView(R.id.tv_issue_workType)
	TextView tv_issue_workType;
	@BindView(R.id.tv_issue_workIndustry)
	TextView tv_issue_workIndustry;
	@BindView(R.id.tv_issue_workAddress)
	TextView tv_issue_workAddress;
	@BindView(R.id.et_issue_detailAddress)
	EditText et_issue_detailAddress;
	@BindView(R.id.et_issue_connectWay)
	EditText et_issue_connectWay;
	@BindView(R.id.et_issue_connectPeople)
	EditText et_issue_connectPeople;
	@BindView(R.id.ll_issue_workIssue)
	LinearLayout ll_issue_workIssue;
	@BindView(R.id.tv_issue_workSave)
	TextView tv_issue_workSave;
	/**
	 * Shown only while benefits are filled in; tapping it clears them and hides the row again.
	 */
	@BindView(R.id.ll_issue_delete_other)
	LinearLayout ll_issue_delete_other;

	/**
	 * Set to true only when every check of the issue button passes, and to false by the save
	 * button. The handler reads it to pick status "02" or "01", and saveIssueWork reads it to pick
	 * payment or the hint pop.
	 */
	private boolean isIssue = false;
	/**
	 * When true, saveJob gets "面议" as the salary and empty pay unit and settlement way, and the
	 * issue checks skip those fields.
	 */
	private boolean isMianYi;

	/**
	 * Holds both pictures picked from the gallery and remote paths loaded by getWorkDetail.
	 * uploadImage walks it, and the handler compares its size with the count of finished pictures,
	 * so it must not change while an upload runs.
	 */
	private List<LocalMedia> selectList = new ArrayList<>();
	private List<LocalMedia> oldSelectList = new ArrayList<>();
	private GridImageAdapter adapter;

	/**
	 * Filled by request code 2 in onActivityResult and shown through adapterVideo.
	 */
	private List<LocalMedia> videoList = new ArrayList<>();
	private GridImageAdapter adapterVideo;
	private String sex = "无";
	/**
	 * Code sent to the server: 0 for no preference, 1 for man, 2 for woman. The field defaults
	 * match the "无" radio button.
	 */
	private int sexType = 0;
	private AreaPickerView areaPickerView;
	private IndustryAdapter industryAdapter;
	/**
	 * Index of the chosen work type plus one, so 1, 2 or 3; getWorkDetail maps the same numbers
	 * back to texts.
	 */
	private int jobType = 1;
	private String industryName;
	private String token;
	/**
	 * -10 marks a new job. It is replaced by the jobId extra in initData, and by the id the server
	 * returns in saveIssueWork, so that later payment orders name the saved job.
	 */
	private long workId = -10;

	private ArrayList<String> salarys;
	private ArrayList<String> salaryTime;
	private ArrayList<String> workType;

	private String settlementWay = "";

	private List<IndustrySelectBean> industryList;

	/**
	 * Benefit names in server order; the tag pop uses indexes into this list, so selection and
	 * restore depend on that order.
	 */
	private List<String> salaryOtherList;
	private CommonPopupWindow popIndustry, popsalatyOther, popSure;
	private CommonPopupWindow toMineIssuePop;
	/**
	 * Indexes of the tags currently selected in the benefit pop, replaced on every selection
	 * change and read by the commit button.
	 */
	private Set<Integer> selector;
	private StringBuilder salaryOthers;
	/**
	 * Comma-joined text of the last committed benefits; the tag pop splits it to restore its
	 * selection, and the delete row empties it.
	 */
	private String oldSelectOther;
	IssueDialogImageAdapter imageAdapter;
	List<IssueDialogImageBean> imageList;

	@Override
	public void initData(final Bundle savedInstanceState) {
		// ADJUST_PAN pans the window over the keyboard instead of resizing the layout.
		context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// The token defaults to "" when none is stored and is passed with every presenter request
		// on this page.
		token = (String) SharedPreferencesUtils.getParam(context, "token", "");
		workId = getIntent().getLongExtra("jobId", -10);
		// The widgets are set up before any presenter request is made; getWorkDetail still creates
		// the picture adapter itself if it is null.
		initWidget();
		initRadioGroup();
		initEdit();
		initCheckBox();
		tbl_issue.setTitle("发布工作信息");
		tbl_issue.setLeftBack(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Draws the cost price with a line through it, next to the price that getPrice fills in.
		tv_cost_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		// The loading pop is anchored to the content root; each save path starts it and
		// saveIssueWork or a failed upload closes it.
		loadingPop = new LoadingPop(context, context.findViewById(android.R.id.content));

		// The option texts are sent as they are: initSalary copies the chosen settlement text into
		// tv_issue_account, and that text goes to saveJob.
		salarys = new ArrayList<>();
		salarys.add("月结");
		salarys.add("日结");
		salarys.add("年结");
		salaryTime = new ArrayList<>();
		salaryTime.add("元/月");
		salaryTime.add("元/天");
		salaryTime.add("元/小时");

		// The order of these texts fixes jobType: index 0 gives 1, index 1 gives 2 and index 2
		// gives 3, and getWorkDetail uses the reverse mapping, so the two must change together.
		workType = new ArrayList<>();
		workType.add("长期工作");
		workType.add("临时工作");
		workType.add("小时工作");

		industryList = new ArrayList<>();

		salaryOtherList = new ArrayList<>();

		// With a job id the form is filled from that job; without one, the user's saved company
		// and address data fill it and the settlement way starts as "月结".
		if (workId != -10) {
			getP().getWorkDetail(workId);
		} else {
			getP().getUserInfoJob(token);
			tv_issue_account.setText("月结");
		}

		// These three requests run in both modes and fill the price label, industryList and
		// salaryOtherList.
		getP().getPrice("release");
		getP().getWorkIndustry();
		getP().getOtherTreatmentList();

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_issue_work;
	}

	@Override
	public IssueWorkPresenter newP() {
		return new IssueWorkPresenter();
	}

	/**
	 * Limits each gallery pick; onActivityResult enforces the same total of 3 because the picker
	 * limit applies to one pick and not to pictures already chosen.
	 */
	private int maxSelectNum = 3;
	public LoadingPop loadingPop;

	/**
	 * Sets up the picture grid with three columns. Tapping an item previews it according to its
	 * media type, and the add cell opens the gallery through onAddPicClickListener.
	 */
	private void initWidget() {
		FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
		rlv_issue_workPic.setLayoutManager(manager);
		adapter = new GridImageAdapter(context, onAddPicClickListener, 1);
		adapter.setList(selectList);
		adapter.setSelectMax(maxSelectNum);
		rlv_issue_workPic.setAdapter(adapter);
		adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				// Guards the lookup by position when the list is empty.
				if (selectList.size() > 0) {
					LocalMedia media = selectList.get(position);
					String pictureType = media.getPictureType();
					// pictureToVideo turns the stored mime string into one of the PictureConfig
					// type constants used by the switch.
					int mediaType = PictureMimeType.pictureToVideo(pictureType);
					switch (mediaType) {
						case PictureConfig.TYPE_IMAGE:
							// 预览图片
							PictureSelector.create(context).externalPicturePreview(position, selectList);
							break;
						case PictureConfig.TYPE_VIDEO:
							// 预览视频
							PictureSelector.create(context).externalPictureVideo(media.getPath());
							break;
						case PictureConfig.TYPE_AUDIO:
							// 预览音频
							PictureSelector.create(context).externalPictureAudio(media.getPath());
							break;
					}
				}
			}
		});

		// Asks for storage permission; on grant it clears the picture library's cache folder, and
		// on denial it only shows a toast.
		RxPermissions permissions = new RxPermissions(context);
		permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Boolean aBoolean) {
						if (aBoolean) {
							// 存储权限获取成功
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
	 * Same grid and preview setup as initWidget, but for videoList, with adapter mode 2 and the
	 * video add listener that returns request code 2.
	 */
	private void initVideo() {
		FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
		rlv_issue_workVideo.setLayoutManager(manager);
		adapterVideo = new GridImageAdapter(context, onAddPicClickListenerV, 2);
		adapterVideo.setList(videoList);
		adapterVideo.setSelectMax(maxSelectNum);
		rlv_issue_workVideo.setAdapter(adapterVideo);
		adapterVideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				if (videoList.size() > 0) {
					LocalMedia media = videoList.get(position);
					String pictureType = media.getPictureType();
					int mediaType = PictureMimeType.pictureToVideo(pictureType);
					switch (mediaType) {
						case PictureConfig.TYPE_IMAGE:
							// 预览图片
							PictureSelector.create(context).externalPicturePreview(position, videoList);
							break;
						case PictureConfig.TYPE_VIDEO:
							// 预览视频
							PictureSelector.create(context).externalPictureVideo(media.getPath());
							break;
						case PictureConfig.TYPE_AUDIO:
							// 预览音频
							PictureSelector.create(context).externalPictureAudio(media.getPath());
							break;
					}
				}
			}
		});

		RxPermissions permissions = new RxPermissions(context);
		permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Boolean aBoolean) {
						if (aBoolean) {
							// 存储权限获取成功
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
	 * Opens the gallery for images with compression; its result comes back to onActivityResult
	 * with request code 1.
	 */
	private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
		@Override
		public void onAddPicClick() {
			PictureSelector.create(IssueWorkActivity.this)
					.openGallery(PictureMimeType.ofImage())// 图片
					.theme(R.style.picture_default_style)// 主题样式设置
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
					.compress(true)// 是否压缩
					.synOrAsy(true)//同步true或异步false 压缩
					.sizeMultiplier(0.3f)// glide 加载图片大小 0~1之间
					.glideOverride(160, 160)// glide 加载宽高
					.withAspectRatio(1, 1)// 裁剪比例
					.hideBottomControls(false)// 是否显示uCrop工具栏
					.isGif(true)// 是否显示gif图片
					.freeStyleCropEnabled(true)// 裁剪框是否可拖拽
					.circleDimmedLayer(false)// 是否圆形裁剪
					.showCropFrame(false)// 是否显示裁剪矩形边框
					.showCropGrid(false)// 是否显示裁剪矩形网格
					.openClickSound(false)// 是否开启点击声音
					.selectionMedia(null)// 是否传入已选图片
					.minimumCompressSize(100)// 小于100kb的图片不压缩
					.forResult(1);//结果回调onActivityResult code
		}
	};

	/**
	 * Opens the gallery for videos without compression; its result comes back to onActivityResult
	 * with request code 2.
	 */
	private GridImageAdapter.onAddPicClickListener onAddPicClickListenerV = new GridImageAdapter.onAddPicClickListener() {
		@Override
		public void onAddPicClick() {
			PictureSelector.create(IssueWorkActivity.this)
					.openGallery(PictureMimeType.ofVideo())// 视频
					.theme(R.style.picture_default_style)// 主题样式设置
					.maxSelectNum(maxSelectNum)// 最大选择数量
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
					.glideOverride(160, 160)// glide 加载宽高
					.withAspectRatio(1, 1)// 裁剪比例
					.hideBottomControls(false)// 是否显示uCrop工具栏
					.isGif(true)// 是否显示gif图片
					.freeStyleCropEnabled(true)// 裁剪框是否可拖拽
					.circleDimmedLayer(false)// 是否圆形裁剪
					.showCropFrame(false)// 是否显示裁剪矩形边框
					.showCropGrid(false)// 是否显示裁剪矩形网格
					.openClickSound(false)// 是否开启点击声音
					.selectionMedia(null)// 是否传入已选图片
					.minimumCompressSize(200)// 小于200kb的不压缩
					.forResult(2);//结果回调onActivityResult code
		}
	};

	/**
	 * A null Intent, as when the picker is closed without a choice, leaves both lists as they
	 * were.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
				case 1:
					List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
					// New images are appended first and taken out again if the total passes 3.
					// Example: with 2 chosen and 2 more picked, the size becomes 4, the toast
					// shows, and removeAll brings the list back to the first 2.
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
					// Videos are appended with no total check here.
					List<LocalMedia> videos = PictureSelector.obtainMultipleResult(data);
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
	 * Maps the checked radio id to sex and sexType. Because setChecked fires this listener,
	 * getWorkDetail updates both fields by checking a button.
	 */
	public void initRadioGroup() {
		rg_issue_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				switch (checkedId) {
					case R.id.rb_issue_sexMan:
						sex = "男";
						sexType = 1;
						break;
					case R.id.rb_issue_sexNull:
						sex = "无";
						sexType = 0;
						break;
					case R.id.rb_issue_sexWoman:
						sex = "女";
						sexType = 2;
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * Toggling the negotiable box sets isMianYi and hides or shows the salary and settlement rows;
	 * getWorkDetail's setChecked(true) runs this too.
	 */
	public void initCheckBox() {
		cb_issue_work_mianYi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					isMianYi = true;
					ll_issue_salary.setVisibility(View.GONE);
					ll_issue_account.setVisibility(View.GONE);
				} else {
					isMianYi = false;
					ll_issue_account.setVisibility(View.VISIBLE);
					ll_issue_salary.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public void initEdit() {
		et_issue_postDescription.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@SuppressLint("SetTextI18n")
			@Override
			public void afterTextChanged(Editable editable) {
				// The toast fires only when the length is exactly 500, so it shows again each time
				// the text comes back to 500.
				int detailLength = editable.length();
				tv_issue_textNum.setText("" + detailLength + "/500");
				if (detailLength == 500) {
					ToastUtil.showShort(context, "字数已达上限");
				}
			}
		});
	}

	/**
	 * Lets the description box scroll its own text inside a scrolling page: while it can scroll,
	 * the parent is told not to take the touch, and the release on ACTION_UP hands later gestures
	 * back. Returning false keeps the EditText's own touch handling.
	 */
	@OnTouch(R.id.et_issue_postDescription)
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (view.getId()) {
			case R.id.et_issue_postDescription:
				if (canVerticalScroll(et_issue_postDescription)) {
					view.getParent().requestDisallowInterceptTouchEvent(true);
					if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
						view.getParent().requestDisallowInterceptTouchEvent(false);
					}
				}
				break;

			default:
				break;
		}
		return false;
	}

	/**
	 * Compares the height of the text layout with the visible height inside the compound padding.
	 * Example: a layout of 600 in a view of 400 with padding of 20 and 20 gives 240, so at scrollY
	 * 0 the test 0 < 239 is true; a difference of 1 at scrollY 0 gives false.
	 */
	private boolean canVerticalScroll(EditText editText) {
		int scrollY = editText.getScrollY();
		int scrollRange = editText.getLayout().getHeight();
		int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
		int scrollDifference = scrollRange - scrollExtent;

		if (scrollDifference == 0) {
			return false;
		}

		return (scrollY > 0) || (scrollY < scrollDifference - 1);
	}

	/**
	 * Set by the benefit tag click listener when 10 tags are already selected and the tapped tag
	 * is one of them.
	 */
	boolean isAlreadyChecked;

	/**
	 * ButterKnife routes clicks on the listed ids here.
	 */
	@OnClick({R.id.tv_issue_workAddress, R.id.ll_issue_account, R.id.tv_issue_workIndustry,
			R.id.tv_issue_workSave, R.id.ll_issue_workIssue, R.id.ll_issue_payUnit,
			R.id.tv_issue_workType, R.id.ll_issue_salaryOther, R.id.ll_issue_delete_other})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_issue_workType:
				initWorkType();
				break;
			case R.id.ll_issue_payUnit:
				initSalaryTime();
				break;
			case R.id.tv_issue_workIndustry:
				initIndustry();
				break;
			// Starts loading provinces and opens the area picker at once; getProvinceData
			// refreshes the picker when the list arrives.
			case R.id.tv_issue_workAddress:
				getP().getProvinceList();
				initAddressPicker();
				break;
			case R.id.ll_issue_account:
				initSalary();
				break;
			case R.id.ll_issue_salaryOther:
				initSalaryOther();
				break;
			// Clearing oldSelectOther means the next benefit pop restores no tag.
			case R.id.ll_issue_delete_other:
				tv_issue_salaryOther.setText("");
				oldSelectOther = "";
				ll_issue_delete_other.setVisibility(View.GONE);
				break;
			case R.id.tv_issue_workSave:
				loadingPop.initSign();
				// Save with pictures uploads them first and lets the handler call saveJob with the
				// keys. Save without pictures calls saveJob here with status "01" and empty image
				// keys. isIssue false makes the handler send "01". It also makes saveIssueWork show
				// the hint pop instead of payment, also after a cancelled preview.
				isIssue = false;
				if (selectList.size() > 0) {
					getP().getQiNiuToken(token);
				} else {
					// Nothing is checked on this path, so empty fields are sent as empty strings,
					// and the image keys and the last argument are both empty.
					getP().saveJob(token, workId, "01",
							et_issue_company.getText().toString(),
							et_issue_post.getText().toString(),
							sexType,
							isMianYi ? "面议" : et_issue_salary.getText().toString(),
							isMianYi ? "" : tv_issue_payUnit.getText().toString(),
							isMianYi ? "" : tv_issue_account.getText().toString(),
							tv_issue_salaryOther.getText().toString(),
							et_issue_postDescription.getText().toString(),
							jobType,
							provinceIdName,
							cityIdName,
							countyIdName,
							townIdName,
							tv_issue_workIndustry.getText().toString(),
							et_issue_detailAddress.getText().toString(),
							et_issue_connectPeople.getText().toString(),
							et_issue_connectWay.getText().toString(), "", "");
				}
				break;
			// Checks run in form order; the first empty field shows its toast and stops the chain,
			// and only when all pass does the confirm pop open.
			case R.id.ll_issue_workIssue:
				if (selectList.size() == 0) {
					ToastUtil.showShort(context, "请至少上传一张图片");
				} else if (et_issue_company.getText().toString().equals("")) {
					ToastUtil.showShort(context, "请输入工作单位");
				} else if (et_issue_post.getText().toString().equals("")) {
					ToastUtil.showShort(context, "请输入岗位名称");
				} else if (!isMianYi && et_issue_salary.getText().toString().equals("")) {
					ToastUtil.showShort(context, "请输入工资待遇");
				} else if (!isMianYi && tv_issue_account.getText().equals("")) {
					ToastUtil.showShort(context, "请选择结算方式");
				} else if (et_issue_postDescription.getText().toString().equals("")) {
					ToastUtil.showShort(context, "请输入岗位描述");
				} else if (tv_issue_workType.getText().equals("")) {
					ToastUtil.showShort(context, "请选择工作类型");
				} else if (tv_issue_workIndustry.getText().equals("")) {
					ToastUtil.showShort(context, "请选择所属行业");
				} else if (tv_issue_workAddress.getText().equals("")) {
					ToastUtil.showShort(context, "请选择工作地址");
				} else if (et_issue_detailAddress.getText().toString().equals("")) {
					ToastUtil.showShort(context, "请输入详细地址");
				} else if (et_issue_connectWay.getText().toString().equals("")) {
					ToastUtil.showShort(context, "请输入联系方式");
				} else if (et_issue_connectPeople.getText().toString().equals("")) {
					ToastUtil.showShort(context, "请输入联系人");
				} else {
					// isIssue is set before the pop opens, so it stays true if the pop is then
					// cancelled.
					isIssue = true;
					initPopSure();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Builds the benefit pop only when none is showing. The tags come from salaryOtherList, at
	 * most 10 can be selected, and committing writes the joined names to tv_issue_salaryOther.
	 */
	public void initSalaryOther() {
		if (popsalatyOther == null || !popsalatyOther.isShowing()) {
			popsalatyOther = new CommonPopupWindow.Builder(context)
					.setView(R.layout.layout_salary_other_pop)
					.setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					.setBackGroundLevel(0.5f).setAnimationStyle(R.style.pop_showUp)
					.setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
						@Override
						public void getChildView(View view, int layoutResId) {
							TextView tv_commit = view.findViewById(R.id.tv_commit);
							TextView tv_cancel = view.findViewById(R.id.tv_cancel);

							tv_commit.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									if (selector != null && selector.size() > 0) {
										final Intent intent = new Intent();

										// Each selected name is followed by a comma and the last
										// comma is cut off. Example: names A, B, C with indexes 0
										// and 2 selected give "A,C," and then "A,C" if the set
										// yields 0 first.
										salaryOthers = new StringBuilder();
										for (int i : selector) {
											salaryOthers.append(salaryOtherList.get(i));
											salaryOthers.append(",");
										}
										String selected = salaryOthers.toString().substring(0, salaryOthers.toString().length() - 1);
										tv_issue_salaryOther.setText(selected);
										oldSelectOther = selected;
										ll_issue_delete_other.setVisibility(View.VISIBLE);
										popsalatyOther.dismiss();
									} else {
										// Shown when commit is tapped with no tag selected; the
										// pop stays open.
										ToastUtil.showShort(context, "其他福利");
									}
								}
							});

							tv_cancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									popsalatyOther.dismiss();
								}
							});

							final TagFlowLayout myFlowLayout = view.findViewById(R.id.id_flowlayout);
							myFlowLayout.setMaxSelectCount(10);
							final TagAdapter<String> mAdapter;
							mAdapter = new TagAdapter<String>(salaryOtherList) {
								@Override
								public View getView(FlowLayout parent, int position, String dataBean) {
									TextView tvTag = (TextView) LayoutInflater.from(context).inflate(R.layout.company_type_item2, myFlowLayout, false);
									tvTag.setText(dataBean);
									return tvTag;
								}
							};
							myFlowLayout.setAdapter(mAdapter);

							// Restores the earlier choice by looking up each saved name. The loop
							// stops at the first name not in the list, so "A,X,C" with X unknown
							// restores only A. selector is then read back so commit works without
							// a new tap.
							if (oldSelectOther != null) {
								// 恢复之前选中的全部福利
								Set<Integer> selectedIndexes = new HashSet<>();
								String[] strings = oldSelectOther.split(",");
								for (String string : strings) {
									int index = salaryOtherList.indexOf(string);
									if (index > -1)
										selectedIndexes.add(index);
									else break;
								}
								mAdapter.setSelectedList(selectedIndexes);
								selector = myFlowLayout.getSelectedList();
							}

							myFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
								@Override
								public boolean onTagClick(View view, int position, FlowLayout parent) {
									if (selector != null && selector.size() == 10) {
										for (Integer i : selector) {
											if (position == i) {
												isAlreadyChecked = true;
												break;
											}
										}
									}
									return true;
								}
							});
							// Keeps selector equal to the layout's current selection after every
							// change.
							myFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
								@Override
								public void onSelected(Set<Integer> selectPosSet) {
									selector = selectPosSet;
								}
							});
						}
					})
					.setOutsideTouchable(true)
					.create();
			popsalatyOther.showAtLocation(context.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * Builds a read-only preview of the form, with the pictures copied from selectList paths.
	 * Confirm starts the upload chain, and cancel only closes the pop.
	 */
	public void initPopSure() {
		if (popSure == null || !popSure.isShowing()) {

			imageAdapter = new IssueDialogImageAdapter(context);
			imageList = new ArrayList<>();
			for (int i = 0; i < selectList.size(); i++) {
				IssueDialogImageBean bean = new IssueDialogImageBean();
				bean.setImagePath(selectList.get(i).getPath());
				imageList.add(bean);
			}

			popSure = new CommonPopupWindow.Builder(context)
					.setView(R.layout.layout_commit_work_pop)
					.setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					.setBackGroundLevel(0.5f).setAnimationStyle(R.style.pop_showUp)
					.setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
						@SuppressLint("SetTextI18n")
						@Override
						public void getChildView(View view, int layoutResId) {
							TextView tv_confirm = view.findViewById(R.id.tv_pop_confirm);
							TextView tv_cancel = view.findViewById(R.id.tv_pop_cancel);

							//图片
							XRecyclerView rlv_pop_workPic = view.findViewById(R.id.rlv_pop_workPic);
							rlv_pop_workPic.gridLayoutManager(context, 3);
							imageAdapter.setData(imageList);
							rlv_pop_workPic.setAdapter(imageAdapter);
							RecyclerView rlv_pop_workVideo = view.findViewById(R.id.rlv_pop_workVedio);
							//公司名称
							TextView pop_company = view.findViewById(R.id.pop_company);
							pop_company.setText(et_issue_company.getText().toString());
							//岗位名称
							TextView pop_post = view.findViewById(R.id.pop_post);
							pop_post.setText(et_issue_post.getText().toString());
							//性别
							TextView tv_pop_sex = view.findViewById(R.id.tv_pop_sex);
							tv_pop_sex.setText(sex);
							//薪资待遇
							TextView pop_salary = view.findViewById(R.id.pop_salary);

							//结算方式
							LinearLayout ll_issue_account = view.findViewById(R.id.ll_issue_account);
							TextView tv_pop_payWay = view.findViewById(R.id.tv_pop_payWay);
							if (isMianYi) {
								pop_salary.setText("面议");
								ll_issue_account.setVisibility(View.GONE);
							} else {
								// Salary and unit are joined with no space, for example "5000" and
								// "元/月" give "5000元/月".
								pop_salary.setText(et_issue_salary.getText().toString() + tv_issue_payUnit.getText().toString());
								ll_issue_account.setVisibility(View.VISIBLE);
								tv_pop_payWay.setText(tv_issue_account.getText());
							}

							//其他待遇
							LinearLayout ll_pop_salaryOther = view.findViewById(R.id.ll_pop_salaryOther);
							TextView tv_pop_salaryOther = view.findViewById(R.id.tv_pop_salaryOther);
							if (tv_issue_salaryOther.getText().equals("")) {
								ll_pop_salaryOther.setVisibility(View.GONE);
							} else {
								ll_pop_salaryOther.setVisibility(View.VISIBLE);
								tv_pop_salaryOther.setText(tv_issue_salaryOther.getText());
							}
							//描述
							TextView pop_describe = view.findViewById(R.id.pop_descripe);
							pop_describe.setText(et_issue_postDescription.getText().toString());
							//工作类型
							TextView tv_pop_workType = view.findViewById(R.id.tv_pop_workType);
							tv_pop_workType.setText(tv_issue_workType.getText());
							//行业
							TextView tv_pop_workIndustry = view.findViewById(R.id.tv_pop_workIndustry);
							tv_pop_workIndustry.setText(tv_issue_workIndustry.getText());
							//地址
							TextView tv_pop_workAddress = view.findViewById(R.id.tv_pop_workAddress);
							tv_pop_workAddress.setText(tv_issue_workAddress.getText());
							//详细地址
							TextView tv_pop_detailAddress = view.findViewById(R.id.tv_pop_detailAddress);
							tv_pop_detailAddress.setText(et_issue_detailAddress.getText().toString());
							//联系方式
							TextView tv_pop_connectWay = view.findViewById(R.id.tv_pop_connectWay);
							tv_pop_connectWay.setText(et_issue_connectWay.getText().toString());
							//联系人
							TextView tv_pop_connectPeople = view.findViewById(R.id.tv_pop_connectPeople);
							tv_pop_connectPeople.setText(et_issue_connectPeople.getText().toString());

							tv_confirm.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// The pop is dismissed before the token request; the flow
									// continues in getQiNiuToken and uploadImage with isIssue
									// still true.
									popSure.dismiss();

									//图片上传七牛
									getP().getQiNiuToken(token);
									loadingPop.initSign();

								}
							});

							tv_cancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									popSure.dismiss();
								}
							});
						}
					})
					.setOutsideTouchable(true)
					.create();
			popSure.showAtLocation(context.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

		}
	}

	/**
	 * Picker over the settlement ways; the chosen text itself goes into tv_issue_account and so
	 * into saveJob.
	 */
	public void initSalary() {
		OptionsPickerView opPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				String tx = salarys.get(options1);
				tv_issue_account.setText(tx);
			}
		})
				.setTitleText("结算方式")
				.setTitleSize(18)
				.setTitleColor(getResources().getColor(R.color.c_333333))
				.setSubmitColor(getResources().getColor(R.color.c_ffCC00))
				.setCancelColor(getResources().getColor(R.color.c_ffCC00))
				.setDividerColor(getResources().getColor(R.color.c_ffCC00))
				.setTextColorCenter(getResources().getColor(R.color.c_ffCC00))
				.setContentTextSize(24)
				.isDialog(false)
				.build();
		opPickerView.setPicker(salarys);
		opPickerView.show();
	}

	/**
	 * Picker over the pay units, with an empty title; the chosen text fills tv_issue_payUnit.
	 */
	public void initSalaryTime() {
		OptionsPickerView opPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				String tx = salaryTime.get(options1);
				tv_issue_payUnit.setText(tx);
			}
		})
				.setTitleText("")
				.setTitleSize(18)
				.setTitleColor(getResources().getColor(R.color.c_333333))
				.setSubmitColor(getResources().getColor(R.color.c_ffCC00))
				.setCancelColor(getResources().getColor(R.color.c_ffCC00))
				.setDividerColor(getResources().getColor(R.color.c_ffCC00))
				.setTextColorCenter(getResources().getColor(R.color.c_ffCC00))
				.setContentTextSize(24)
				.isDialog(false)
				.build();
		opPickerView.setPicker(salaryTime);
		opPickerView.show();
	}

	public void initWorkType() {
		OptionsPickerView opPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				String tx = workType.get(options1);
				tv_issue_workType.setText(tx);
				// Turns the 0-based picker index into the type code. Example: "临时工作" at index 1
				// gives jobType 2.
				jobType = options1 + 1;
			}
		})
				.setTitleText("工作类型")
				.setTitleSize(18)
				.setTitleColor(getResources().getColor(R.color.c_333333))
				.setSubmitColor(getResources().getColor(R.color.c_ffCC00))
				.setCancelColor(getResources().getColor(R.color.c_ffCC00))
				.setDividerColor(getResources().getColor(R.color.c_ffCC00))
				.setTextColorCenter(getResources().getColor(R.color.c_ffCC00))
				.setContentTextSize(20)
				.isDialog(false)
				.build();
		opPickerView.setPicker(workType);
		opPickerView.show();
	}

	/**
	 * Builds the industry pop when none is showing, with a new IndustryAdapter each time. Tapping
	 * an item stores its name in industryName, and commit copies that name to the form.
	 */
	public void initIndustry() {
		if (popIndustry == null || !popIndustry.isShowing()) {
			popIndustry = new CommonPopupWindow.Builder(context)
					.setView(R.layout.layout_industry_pop)
					.setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					.setBackGroundLevel(0.5f)
					.setAnimationStyle(R.style.pop_showUp)
					.setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
						@Override
						public void getChildView(View view, int layoutResId) {
							TextView tv_commit = view.findViewById(R.id.tv_commit);
							TextView tv_cancel = view.findViewById(R.id.tv_cancel);
							tv_commit.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									if (!"".equals(industryName)) {
										tv_issue_workIndustry.setText(industryName);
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
							StaggeredGridLayoutManager gridManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
							rlv_industry_pop.setLayoutManager(gridManager);
							rlv_industry_pop.addItemDecoration(new SpacesItemDecoration(15, 5));
							industryAdapter = new IndustryAdapter(context, industryList, rlv_industry_pop);
							industryAdapter.setOnItemClick(new IndustryAdapter.OnItemClick() {
								@Override
								public void itemClicker(View view, int position) {
									industryName = industryList.get(position).getName();
								}
							});
							rlv_industry_pop.setAdapter(industryAdapter);

						}
					})
					.setOutsideTouchable(true)
					.create();
			popIndustry.showAtLocation(context.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

		}
	}
	/**
	 * Each holds "id_name", for example an id of 12 gives "12_" followed by the name. The area
	 * picker, getUserInfoJob or getWorkDetail sets them, and both saveJob calls send them; they
	 * stay "" until one of these runs.
	 */
	private String provinceIdName = "", cityIdName = "", countyIdName = "", townIdName = "";
	/**
	 * The get...Data methods clear and refill these same list objects, the ones handed to
	 * AreaPickerView, and then call notifyData with the level 0 to 4.
	 */
	private List<ProvinceBean.DataBean> ProvinceItems = new ArrayList<>();
	private List<CityBean.DataBean> CityItems = new ArrayList<>();
	private List<CountyBean.DataBean> CountyItems = new ArrayList<>();
	private List<TownBean.DataBean> TownItems = new ArrayList<>();
	private List<VillageBean.DataBean> VillageItems = new ArrayList<>();

	/**
	 * Counts of the last loaded province and city lists.
	 */
	int sizeProvince = 0;
	int sizeCity = 0;

	public void getProvinceData(ProvinceBean provinceBean) {
		ProvinceItems.clear();
		ProvinceItems.addAll(provinceBean.getData());
		sizeProvince = provinceBean.getData().size();
		if (areaPickerView != null)
			areaPickerView.notifyData(0);
	}

	public void getCityData(CityBean cityBean) {
		List<CityBean.DataBean> cityData = new ArrayList<>(cityBean.getData());
		CityItems.clear();
		CityItems.addAll(cityData);
		sizeCity = cityData.size();
		if (areaPickerView != null)
			areaPickerView.notifyData(1);

	}

	public void getCountyData(CountyBean countyBean) {
		List<CountyBean.DataBean> countyData = new ArrayList<>(countyBean.getData());
		CountyItems.clear();
		CountyItems.addAll(countyData);
		if (areaPickerView != null)
			areaPickerView.notifyData(2);
	}

	public void getTownData(TownBean townBean) {
		List<TownBean.DataBean> townData = new ArrayList<>(townBean.getData());
		TownItems.clear();
		// A leading "全部" entry with id -10 lets the user stop at county level; it moves real towns
		// down by one, and onSelect treats that name as no town.
		TownBean.DataBean town0 = new TownBean.DataBean();
		town0.setTownId(-10);
		town0.setTownName("全部");
		TownItems.add(0, town0);
		TownItems.addAll(townData);
		if (areaPickerView != null)
			areaPickerView.notifyData(3);
	}

	public void getVillageData(VillageBean villageBean) {
		List<VillageBean.DataBean> villageData = new ArrayList<>(villageBean.getData());
		VillageItems.clear();
		VillageItems.addAll(villageData);
		if (areaPickerView != null)
			areaPickerView.notifyData(4);
	}

	/**
	 * Creates the picker once and sets its listeners again on each open. Level 0 reloads provinces
	 * and levels 1 to 3 load the next level for the tapped id; any other level requests nothing.
	 */
	private void initAddressPicker() {
		if (areaPickerView == null) {
			areaPickerView = new AreaPickerView(context, R.style.Dialog, ProvinceItems, CityItems, CountyItems, TownItems, VillageItems);
		}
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
					default:
						break;
				}
			}
		});
		areaPickerView.setOnSelectCallback(new AreaPickerView.OnSelectCallback() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onSelect(List<Long> areaId, List<String> areaName) {
				// Levels 0 to 2 always give an id_name; the town gives one only when it is not
				// "全部".
				provinceIdName = String.valueOf(areaId.get(0)) + "_" + areaName.get(0);
				cityIdName = String.valueOf(areaId.get(1)) + "_" + areaName.get(1);
				countyIdName = String.valueOf(areaId.get(2)) + "_" + areaName.get(2);
				// When province and city share a name it is shown once. Example: names A, A, B, 全部
				// show "AB" and leave townIdName empty.
				if (areaName.get(0).equals(areaName.get(1))) {
					if ("全部".equals(areaName.get(3))) {
						townIdName = "";
						tv_issue_workAddress.setText(areaName.get(0) + areaName.get(2));
					} else {
						townIdName = String.valueOf(areaId.get(3)) + "_" + areaName.get(3);
						tv_issue_workAddress.setText(areaName.get(0) + areaName.get(2) + areaName.get(3));
					}
				} else {
					if ("全部".equals(areaName.get(3))) {
						townIdName = "";
						tv_issue_workAddress.setText(areaName.get(0) + areaName.get(1) + areaName.get(2));
					} else {
						townIdName = String.valueOf(areaId.get(3)) + "_" + areaName.get(3);
						tv_issue_workAddress.setText(areaName.get(0) + areaName.get(1) + areaName.get(2) + areaName.get(3));
					}
				}
				areaPickerView.dismiss();
			}
		});
		// Loads the cities of a province id for the picker.
		areaPickerView.setCityDataListener(new AreaPickerView.CityDataListener() {
			@Override
			public void getCityDataListener(int provinceId) {
				getP().getCityList(provinceId);
			}
		});
		areaPickerView.show();

	}

	/**
	 * Runs after saveJob. For an issued job it keeps the returned id and shows the pay pop, whose
	 * two order options both use status "01" and scene "release"; cancel opens MineIssueActivity
	 * and closes this page. Any other save shows the hint pop.
	 */
	public void saveIssueWork(final AddJobBean bean) {
		loadingPop.popDismiss();
		if (isIssue) {
			workId = bean.getData().getId();

			loadingPop.popDismiss();
			final CommonPayPop payPop = new CommonPayPop(context);
			payPop.initPayWay(2);
			payPop.setWxClickListener(new CommonPayPop.WxClickListener() {
				@Override
				public void wxClick() {
					getP().getWxOrder(token, "01", workId, "release");
				}
			});

			payPop.setAliClickListener(new CommonPayPop.AliClickListener() {
				@Override
				public void aliClick() {
					getP().getAliOrder(token, "01", workId, "release");
				}
			});

			payPop.setCancelClickListener(new CommonPayPop.CancelClickListener() {
				@Override
				public void cancelClick() {
					context.startActivity(new Intent(context, MineIssueActivity.class));
					context.finish();
				}
			});
		} else {
			initToMineIssuePop();
		}
	}

	/**
	 * Hands the loaded order bean to CommonUtils.wxOrder.
	 */
	public void getWxOrderInfo(WxOrderBean order) {
		CommonUtils.wxOrder(context, order);
	}

	/**
	 * Hands the loaded order bean to CommonUtils.aliOrder.
	 */
	public void getAliOrder(DefaultBean2 bean) {
		CommonUtils.aliOrder(context, bean);
	}

	/**
	 * initData reads only the jobId extra, so a page opened this way starts as a new job with
	 * workId -10.
	 */
	public static void openActivity(Activity activity, int workType) {
		Intent intent = new Intent(activity, IssueWorkActivity.class);
		intent.putExtra("workType", workType);
		activity.startActivity(intent);
	}

	/**
	 * The jobId extra makes initData load that job for editing instead of the user's defaults.
	 */
	public static void openActivity(Activity activity, long workId) {
		Intent intent = new Intent(activity, IssueWorkActivity.class);
		intent.putExtra("jobId", workId);
		activity.startActivity(intent);
	}

	/**
	 * Prefix added before each newly uploaded key when it is joined into keys.
	 */
	private String qiNiuSpace = "";

	/**
	 * Stores the space prefix and starts uploading selectList with the returned upload token,
	 * whichever button started the chain.
	 */
	public void getQiNiuToken(QiNiuUrlBean bean) {
		qiNiuSpace = bean.getData().getQiniuSpace();
		uploadImage(selectList, bean.getData().getUpToken());
	}

	/**
	 * Shows the posting price formatted by CommonUtils.txfloat with 100.
	 */
	public void getPrice(PriceBean bean) {
		tv_issue_price.setText(CommonUtils.txfloat(bean.getData().getPrice(), 100));
	}

	/**
	 * Appends each name in server order without clearing the list first.
	 */
	public void getOtherTreatment(OtherTreatmentBean bean) {
		if (bean.getData().size() > 0) {
			for (int i = 0; i < bean.getData().size(); i++) {
				salaryOtherList.add(bean.getData().get(i).getName());
			}
		}
	}

	/**
	 * Message code for one finished picture.
	 */
	public static final int IMAGENUM = 110;
	private int imageNum = 0;
	/**
	 * A Handler made with no looper argument uses the looper of the thread that creates it, so the
	 * count and saveJob run on that thread whichever thread the upload result arrived on.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// The save runs only on the message that brings imageNum up to selectList.size().
				case IMAGENUM:
					imageNum++;
					if (imageNum == selectList.size()) {
						//面议状态
						if(isMianYi){
							// In the negotiable branch the salary is "面议" and unit and settlement
							// way are empty; both branches pass keys as the image list.
							getP().saveJob(token, workId, isIssue ? "02" : "01",
									et_issue_company.getText().toString(),
									et_issue_post.getText().toString(),
									sexType,
									"面议",
									"",
									"",
									tv_issue_salaryOther.getText().toString(),
									et_issue_postDescription.getText().toString(),
									jobType,
									provinceIdName,
									cityIdName,
									countyIdName,
									townIdName,
									tv_issue_workIndustry.getText().toString(),
									et_issue_detailAddress.getText().toString(),
									et_issue_connectPeople.getText().toString(),
									et_issue_connectWay.getText().toString(), keys, "");
						}else{
							getP().saveJob(token, workId, isIssue ? "02" : "01",
									et_issue_company.getText().toString(),
									et_issue_post.getText().toString(),
									sexType,
									et_issue_salary.getText().toString(),
									tv_issue_payUnit.getText().toString(),
									tv_issue_account.getText().toString(),
									tv_issue_salaryOther.getText().toString(),
									et_issue_postDescription.getText().toString(),
									jobType,
									provinceIdName,
									cityIdName,
									countyIdName,
									townIdName,
									tv_issue_workIndustry.getText().toString(),
									et_issue_detailAddress.getText().toString(),
									et_issue_connectPeople.getText().toString(),
									et_issue_connectWay.getText().toString(), keys, "");
						}
					}
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Comma-joined picture paths and keys sent to saveJob; it is reset at each upload start.
	 */
	private String keys = "";

	/**
	 * Uploads every picture in data and counts results through handler, which calls saveJob once
	 * the count equals selectList.size(). Each picture, whether uploaded now or already remote,
	 * adds exactly one message 110 when it succeeds. keys gathers the stored paths separated by
	 * commas, and each new upload is prefixed with qiNiuSpace. Example: a remote path first gives
	 * "remoteA", and one upload after it gives "remoteA,spaceK1".
	 */
	public void uploadImage(List<LocalMedia> data, final String qiNiuToken) {
		// 每次上传重新计数
		imageNum = 0;
		keys = "";

		final UploadManager uploadManager = QFApi.newUploadManager();
		for (int i = 0; i < data.size(); i++) {
			// Each picture gets its own Message, since one Message cannot be sent twice while it
			// is still queued.
			final Message message = Message.obtain();
			message.what = IMAGENUM;

			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			// The key is "image_", then a 14-digit yyyyMMddHHmmss timestamp, then the image's
			// one-digit index, so keys of one upload differ, then a random number from 0 to 99.
			final String key = "image_" + sdf.format(new Date()) + i + (int) (Math.random() * 100);

			// 已上传过的网络图片不再重复上传
			if (!data.get(i).getPath().startsWith("http")) {
				// Network paths are the ones getWorkDetail loads. They go into
				// keys unchanged, with no upload.
				uploadManager.put(data.get(i).getPath(), key, qiNiuToken,
						new UpCompletionHandler() {
							@Override
							public void complete(String key, ResponseInfo info, JSONObject res) {
								// On success, keys takes the stored key from the response body,
								// not the key that was requested.
								if (info.isOK()) {
									QiNiuBean bean = new Gson().fromJson(res.toString(), QiNiuBean.class);
									if (!keys.equals("")) {
										// A trailing comma already present is not doubled.
										if (keys.endsWith(",")) {
											keys = keys + qiNiuSpace + bean.getKey();
										} else {
											keys = keys + "," + qiNiuSpace + bean.getKey();
										}
									} else {
										keys = keys + qiNiuSpace + bean.getKey();
									}

									handler.sendMessage(message);

								} else {
									// A failed upload sends no message, so imageNum never reaches
									// the total and saveJob is not called for this attempt. Only
									// the loading pop is closed, on the main thread, as a failure
									// is answered on the upload's thread.
									runOnUiThread(() -> loadingPop.popDismiss());
									Log.i("qiniu", "Upload Fail");
								}
								Log.i("qiniu", key + "," + info + "," + res);
							}
						}, null);
			} else {
				// Remote paths are added during the loop and uploads only when they finish, so
				// keys follows the order in which pictures complete, not their order in
				// selectList.
				keys = keys.equals("") ? data.get(i).getPath() : keys + "," + data.get(i).getPath();
				handler.sendMessage(message);
			}
		}
	}

	/**
	 * Starts a new posting, as no jobId extra is set.
	 */
	public static void openActivity(Activity activity) {
		Intent intent = new Intent(activity, IssueWorkActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Starts at index 1, so the first industry the server returns is left out. Example: 5 entries
	 * give 4 choices in the pop.
	 */
	public void getWorkIndustry(IndustryTypeWorkBean bean) {
		for (int i = 1; i < bean.getData().size(); i++) {
			IndustrySelectBean selectBean = new IndustrySelectBean();
			selectBean.setName(bean.getData().get(i).getTypeName());
			industryList.add(selectBean);
		}
	}

	@BindView(R.id.cb_issue_work_mianYi)
	CheckBox cb_issue_work_mianYi;
	@BindView(R.id.tv_cost_price)
	TextView tv_cost_price;
	@BindView(R.id.tv_issue_price)
	TextView tv_issue_price;

	/**
	 * Fills the company, industry, address and contact fields of a new job from the user's saved
	 * data when the bean has data. Unlike the area picker, it always builds townIdName.
	 */
	public void getUserInfoJob(UserInfoJobBean bean) {
		if (bean.getData() != null && !bean.getData().isEmpty()) {
			et_issue_company.setText(bean.getData().getEnterpriseName());
			industryName = bean.getData().getIndustryType();
			tv_issue_workIndustry.setText(industryName);

			// The province name is dropped when it equals the city name, as in the picker's
			// display.
			if (bean.getData().getProvinceName().equals(bean.getData().getCityName())) {
				String address = bean.getData().getCityName() + bean.getData().getCountyName() + bean.getData().getTownName();
				tv_issue_workAddress.setText(address);
			} else {
				String address = bean.getData().getProvinceName() + bean.getData().getCityName() + bean.getData().getCountyName() + bean.getData().getTownName();
				tv_issue_workAddress.setText(address);
			}

			et_issue_detailAddress.setText(bean.getData().getDetailedAddress());
			et_issue_connectWay.setText(bean.getData().getContactsPhone());
			et_issue_connectPeople.setText(bean.getData().getContacts());
			//省市区
			provinceIdName = bean.getData().getProvinceId() + "_" + bean.getData().getProvinceName();
			cityIdName = bean.getData().getCityId() + "_" + bean.getData().getCityName();
			countyIdName = bean.getData().getCountyId() + "_" + bean.getData().getCountyName();
			townIdName = bean.getData().getTownId() + "_" + bean.getData().getTownName();
		}
	}

	/**
	 * Fills the form from an existing job for editing. Salary "面议" checks the negotiable box, sex
	 * 1 or 2 checks its radio button, and type 1 to 3 maps back to the work type text.
	 */
	@SuppressLint("SetTextI18n")
	public void getWorkDetail(JobDetailBean bean) {

		JobDetailBean.DataBean.JJobBean jobBean = bean.getData().getJJob();
		String companyName = jobBean.getEnterpriseName();
		String jobName = jobBean.getName();
		String salary;
		if (jobBean.getSalary().equals("面议")) {
			salary = "";
			cb_issue_work_mianYi.setChecked(true);
			isMianYi = true;
			ll_issue_salary.setVisibility(View.GONE);
			ll_issue_account.setVisibility(View.GONE);
		} else {
			salary = jobBean.getSalary();
			isMianYi = false;
			ll_issue_salary.setVisibility(View.VISIBLE);
			ll_issue_account.setVisibility(View.VISIBLE);

		}
		String salaryUnit = jobBean.getSalaryUnit();

		sexType = jobBean.getSex();
		// Sex 0 checks no button, so sex keeps its default "无".
		if (sexType == 1) {
			rb_issue_sexMan.setChecked(true);
		} else if (sexType == 2) {
			rb_issue_sexWoman.setChecked(true);
		}
		//图片

		String images = jobBean.getImages();
		// Each non-empty comma-separated path becomes a LocalMedia holding only that path. These
		// network paths are appended to selectList, and uploadImage later passes them on without
		// uploading.
		if (images != null && images.length() > 0) {
			String[] splitImage = images.split(",");
			for (String aSplitImage : splitImage) {
				LocalMedia localMedia = new LocalMedia();
				if (aSplitImage.length() > 0 || aSplitImage.contains("http")) {
					localMedia.setPath(aSplitImage);
					selectList.add(localMedia);
				}
			}
		}

		// The adapter may be null here, so one is created and given the list.
		if (adapter != null) {
			adapter.setList(selectList);
		} else {
			adapter = new GridImageAdapter(context, onAddPicClickListener, 1);
			adapter.setList(selectList);
		}

		adapter.notifyDataSetChanged();

		String salaryType = jobBean.getSalaryType();
		String describe = jobBean.getContent();
		String otherTreatment = jobBean.getOtherTreatment();
		jobType = jobBean.getType();
		String jobTypeName = "";
		if (jobType == 1) {
			jobTypeName = "长期工作";
		} else if (jobType == 2) {
			jobTypeName = "临时工作";
		} else if (jobType == 3) {
			jobTypeName = "小时工作";
		}
		industryName = jobBean.getIndustryType();
		//总id
		provinceIdName = jobBean.getProvinceId() + "_" + jobBean.getProvinceName();
		cityIdName = jobBean.getCityId() + "_" + jobBean.getCityName();
		countyIdName = jobBean.getCountyId() + "_" + jobBean.getCountyName();
		townIdName = jobBean.getTownId() + "_" + jobBean.getTownName();
		String detailAddress = jobBean.getDetailedAddress();
		String phone = jobBean.getContactsPhone();
		String people = jobBean.getContacts();

		et_issue_company.setText(companyName);
		et_issue_post.setText(jobName);
		et_issue_salary.setText(salary);
		// A negotiable job has an empty salary and shows "元/月" as the pay unit.
		tv_issue_payUnit.setText(salary.equals("") ? "元/月" : salaryUnit);
		tv_issue_account.setText(salaryType);
		tv_issue_salaryOther.setText(otherTreatment);
		// Saving the loaded benefits here lets the tag pop preselect them, and the delete row
		// shows when any exist.
		oldSelectOther = otherTreatment;
		if (otherTreatment.length() > 0) {
			ll_issue_delete_other.setVisibility(View.VISIBLE);
		}
		et_issue_postDescription.setText(describe);
		tv_issue_workType.setText(jobTypeName);
		tv_issue_workIndustry.setText(industryName);
		// Province, city, county and town names are joined in full here, even when province and
		// city match.
		tv_issue_workAddress.setText(jobBean.getProvinceName() + jobBean.getCityName() + jobBean.getCountyName() + jobBean.getTownName());
		et_issue_detailAddress.setText(detailAddress);
		et_issue_connectWay.setText(phone);
		et_issue_connectPeople.setText(people);
	}

	/**
	 * Shown after a save that is not an issue; its yes button closes the pop and finishes the
	 * activity.
	 */
	public void initToMineIssuePop() {
		if (toMineIssuePop == null || !toMineIssuePop.isShowing()) {
			toMineIssuePop = new CommonPopupWindow.Builder(context)
					.setView(R.layout.layout_hint_mine_issue)
					.setBackGroundLevel(0.5f)
					.setAnimationStyle(R.style.pop_showUp)
					.setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
						@Override
						public void getChildView(View view, int layoutResId) {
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
			toMineIssuePop.showAtLocation(context.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
		}
	}
}
