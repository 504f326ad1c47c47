/*
 * Binds each new-user task entry of the VIP info to one item_vip_rw row, with the same rules as
 * the old-task adapter. The image, name and message are filled in, then tv_state and tv_num are
 * styled by the isOk flag and the app code. Codes 4 and 5 show a rounded-up used/maximum count,
 * and codes 1 to 3 hide the counter. Taps on tv_state go to the adapter's item-child-click
 * listener.
 */
package com.quarador.sznc.ui.member_center.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.my.bean.VipInfoBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class VipXsRwAdapter extends BaseQuickAdapter<VipInfoBean.FarmVipUserTaskListVoBean.NewTaskListVoBean, BaseViewHolder> {

    public VipXsRwAdapter(List<VipInfoBean.FarmVipUserTaskListVoBean.NewTaskListVoBean> data) {
        super(R.layout.item_vip_rw, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipInfoBean.FarmVipUserTaskListVoBean.NewTaskListVoBean bean) {
        Common.glide(holder.getView(R.id.img),bean.getImage());
        holder.setText(R.id.tv_tittle,bean.getTaskName());
        holder.setText(R.id.tv_msg,bean.getTaskMessage());

        // Both views are reset to visible because recycled rows may carry a hidden state from a
        // previous binding.
        holder.setVisible(R.id.tv_state,true);
        holder.setVisible(R.id.tv_num,true);
        // A finished task always shows the completed label in the outlined green style; only the
        // counter depends on the code.
        if(bean.isOk()){
            holder.setText(R.id.tv_state,"已完成");
            holder.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.color21d087));
            holder.setBackgroundRes(R.id.tv_state,R.drawable.box_hollow_ff21d087_50dp);
            switch (bean.getAppCode()){
                case "4":
                case "5":
                    int maxCount;
                    // Ceiling division, so a partial use counts as one. For example, 30 task
                    // points at 20 per use gives 30 % 20 = 10 > 0, so the count is 1 + 1 = 2.
                    if(bean.getTaskMaxIntegral()%bean.getOneIntegral()>0){
                        maxCount = bean.getTaskMaxIntegral()/bean.getOneIntegral()+1;
                    }else {
                        maxCount=bean.getTaskMaxIntegral()/bean.getOneIntegral();
                    }
                    int count;
                    if(bean.getTaskIntegral()%bean.getOneIntegral()>0){
                        count = bean.getTaskIntegral()/bean.getOneIntegral()+1;
                    }else {
                        count=bean.getTaskIntegral()/bean.getOneIntegral();
                    }
                    holder.setText(R.id.tv_num,count+"/"+maxCount+"次");
                    break;
                case "1":
                case "2":
                case "3":
                    holder.setVisible(R.id.tv_num,false);
                    break;
            }
        }else {
            // A pending task gets the filled style. Which text tv_state shows, or whether it shows
            // at all, is decided per code below.
            holder.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.colorWhite));
            holder.setBackgroundRes(R.id.tv_state,R.drawable.box_shape_ff21d087_50dp);
            switch (bean.getAppCode()){
                case "5":
                case "4":
                    int maxCount;
                    if(bean.getTaskMaxIntegral()%bean.getOneIntegral()>0){
                        maxCount = bean.getTaskMaxIntegral()/bean.getOneIntegral()+1;
                    }else {
                        maxCount=bean.getTaskMaxIntegral()/bean.getOneIntegral();
                    }
                    int count;
                    if(bean.getTaskIntegral()%bean.getOneIntegral()>0){
                        count = bean.getTaskIntegral()/bean.getOneIntegral()+1;
                    }else {
                        count=bean.getTaskIntegral()/bean.getOneIntegral();
                    }
                    holder.setText(R.id.tv_num,count+"/"+maxCount+"次");
                    // For codes 4 and 5 only the progress count is shown, and the action button is
                    // hidden.
                    holder.setVisible(R.id.tv_state,false);
                    break;
                // Code 3 displays as completed even while isOk is false.
                case "3":
                    holder.setVisible(R.id.tv_num,false);
                    holder.setText(R.id.tv_state,"已完成");
                    holder.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.color21d087));
                    holder.setBackgroundRes(R.id.tv_state,R.drawable.box_hollow_ff21d087_50dp);
                    break;
                case  "1":
                case  "2":
                    holder.setVisible(R.id.tv_num,false);
                    holder.setText(R.id.tv_state,bean.getButtonName());
                    break;
            }
        }
        holder.addOnClickListener(R.id.tv_state);
    }
}
