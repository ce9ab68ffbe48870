/*
 * Binds job postings into cards showing an avatar, title, publish time, address, salary,
 * collection state and count, and up to four benefit tags built as TextViews at bind time. Rows
 * come from the data list and context held by SimpleRecAdapter. The holder's view fields are
 * filled through ButterKnife when the holder is created from the layout named by getLayoutId.
 * Tapping a card opens the job detail screen for that posting's id.
 */
package com.ixvebex.quickfind.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.model.JobListBean;
import com.ixvebex.quickfind.ui.work.WorkDetailActivity;
import com.ixvebex.quickfind.utils.CommonUtils;
import com.ixvebex.quickfind.utils.MyCommonUtils;
import com.ixvebex.quickfind.utils.Constants;
import com.ixvebex.quickfind.view.MyLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkListAdapter extends SimpleRecAdapter<JobListBean.DataBean.RowsBean, WorkListAdapter.ViewHolder> {

    public WorkListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_work_item_new;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Tags are added as new child views on every bind, so they are removed first. Otherwise a
        // recycled card would show the previous posting's tags followed by the new ones.
        holder.ll_myLinear_view.removeAllViews(); //清空视图缓存
        // With data null nothing else is set, so the card keeps whatever text and click handler it
        // had.
        if (null != data){
            JobListBean.DataBean.RowsBean rowsBean = data.get(position);
            boolean collection = rowsBean.isCollection();
            String headSculpture = rowsBean.getHeadSculpture();
            // getJJob is dereferenced at once, so each row needs a non-null job.
            JobListBean.DataBean.RowsBean.JJobBean job = rowsBean.getJJob();
            final long id = job.getId();
            String jobName = job.getName();
            long renovateDate = job.getRenovateDate();
            // The parts are joined with no separator, and string concatenation turns a null part
            // into the text null. For example, county A, town B and detail C give ABC.
            String address = job.getCountyName() + job.getTownName() + job.getDetailedAddress();
            String salary = job.getSalary();
            String salaryUnit = job.getSalaryUnit();
            String attribute=job.getOtherTreatment(); //其他待遇
            holder.tv_work_salary.setText(salary+salaryUnit); //工资
            int collectNumber = job.getCollectCount(); //收藏数
            if (collection){
                holder.im_collect_icon.setImageDrawable(CommonUtils.getDrawable(R.mipmap.collect_selected));
            }else{
                holder.im_collect_icon.setImageDrawable(CommonUtils.getDrawable(R.mipmap.collect));
            }
            RequestOptions options = new RequestOptions().dontAnimate();
            // An empty URL falls back to the bundled icon. "".equals(null) is false, so a null URL
            // still reaches Glide.
            if (!"".equals(headSculpture)){
                Glide.with(context).load(headSculpture).apply(options).into(holder.imageIconWork); //加载头像
            }else {
                holder.imageIconWork.setImageResource(R.mipmap.account_icon_circle);
            }
            // A null title leaves the TextView as it is, so a recycled card can keep the previous
            // title.
            if (jobName != null){
                holder.tvWorkTitle.setText(jobName); //招聘标题
            }
            // A date of 0 clears the field; otherwise MyCommonUtils.friendly_time turns the
            // timestamp into its display text.
            if (renovateDate != 0){
                holder.tvWorkIssueTime.setText(MyCommonUtils.friendly_time(renovateDate)); //发布时间
            }else {
                holder.tvWorkIssueTime.setText("");
            }
            holder.tvWorkAddress.setText(address); //地址位置
            // A count of 0 shows an empty field rather than 0.
            if (collectNumber != 0){
                holder.tvCollectNum.setText(String.valueOf(collectNumber)); //招聘信息收藏数量
            }else {
                holder.tvCollectNum.setText("");
            }
            if (attribute!=null&&!attribute.equals("")){
                // String.split drops trailing empty strings but keeps inner ones, so "A,B,,C,D,E"
                // gives A, B, empty, C, D, E. The i < 4 check counts the empty entry too, so only
                // A, B and C become tags.
                String[] split = attribute.split(",");
                List<String> treatmentList =   new ArrayList<String>(Arrays.asList(split));
                if (treatmentList.size()>0){
                    for (int i = 0; i < treatmentList.size(); i++) {
                        if (i<4){
                            String s = treatmentList.get(i);
                            Log.i("adapterWork","福利待遇--"+s);
                            if (!"".equals(s)){
                                final TextView tv_tag = new TextView(context);
                                tv_tag.setText(treatmentList.get(i)); //设置文字
                                tv_tag.setGravity(Gravity.CENTER);
                                // Padding and text size come from dimension resources in pixels,
                                // which is why setTextSize is told COMPLEX_UNIT_PX.
                                tv_tag.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_8),
                                        context.getResources().getDimensionPixelSize(R.dimen.dp_5),
                                        context.getResources().getDimensionPixelSize(R.dimen.dp_8),
                                        context.getResources().getDimensionPixelSize(R.dimen.dp_5));
                                tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_11));
                                // i runs only from 0 to 3, so (i+1)%3 gives 1, 2, 0, 1, and the
                                // first and fourth tags share the first style.
                                switch ((i+1)%3){
                                    case 1:
                                        tv_tag.setBackgroundResource(R.drawable.shape_fff5ed_bg); //设置背景
                                        tv_tag.setTextColor(context.getResources().getColor(R.color.c_ff8f36));
                                        break;
                                    case 2:
                                        tv_tag.setBackgroundResource(R.drawable.shape_fff4f4_bg); //设置背景
                                        tv_tag.setTextColor(context.getResources().getColor(R.color.c_fe6060));
                                        break;
                                    case 0:
                                        tv_tag.setBackgroundResource(R.drawable.shape_fef0fb_bg); //设置背景
                                        tv_tag.setTextColor(context.getResources().getColor(R.color.c_ee7cc5));
                                        break;
                                }
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // Only a right margin is set, spacing each tag from the next.
                                lp.setMargins(0,0,context.getResources().getDimensionPixelSize(R.dimen.dp_8),0);
                                tv_tag.setLayoutParams(lp);
                                holder.ll_myLinear_view.addView(tv_tag);
                            }
                        }
                    }
                }
            }
            // 点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // id is captured from this bind, so the tap opens the posting the card was
                    // bound to. The cast needs the adapter's context to be an Activity; otherwise
                    // the tap throws ClassCastException.
                    WorkDetailActivity.openActivity((Activity) context,Constants.mine_work_list,id,true);
                }
            });
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon_work)
        ImageView imageIconWork; //招聘缩略图
        @BindView(R.id.rl_item)
        RelativeLayout rlItem; //条目外部布局
        @BindView(R.id.tv_work_title)
        TextView tvWorkTitle; //招聘标题
        @BindView(R.id.tv_work_address)
        TextView tvWorkAddress; //工作地址
        @BindView(R.id.iv_work_address)
        ImageView ivWorkAddress; //定位图标

        @BindView(R.id.tv_work_issue_time)
        TextView tvWorkIssueTime; //发布时间
        @BindView(R.id.tv_collect_num)
        TextView tvCollectNum; //收藏数量
        @BindView(R.id.tv_work_salary)
        TextView tv_work_salary; //工资
        @BindView(R.id.ll_myLinear_view)
        MyLinearLayout ll_myLinear_view;//其他待遇线性布局
        @BindView(R.id.tv_read_times)
        TextView tvReadTimes; //阅读次数
        @BindView(R.id.im_collect_icon)
        ImageView im_collect_icon; // 收藏图标
        @BindView(R.id.tv_work_otherTreatment)
        TextView tv_work_otherTreatment; // 公司福利待遇

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the id lookups for every @BindView field here. The returned
            // Unbinder is not kept, so nothing here can clear the fields later.
            ButterKnife.bind(this, view);
        }
    }
}
