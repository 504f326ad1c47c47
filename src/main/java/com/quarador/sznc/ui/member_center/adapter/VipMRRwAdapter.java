/*
 * Binds each old-task entry of the VIP info to one item_vip_rw row. Each row shows the task image,
 * name and message. The tv_state button and the tv_num counter are then styled from the entry's
 * isOk flag and its app code. For codes 4 and 5 the counter reads completed uses over maximum
 * uses, each found by dividing points by points per use and rounding up; codes 1 to 3 hide it.
 * tv_state is registered as a child click target, so taps on it reach the adapter's
 * item-child-click listener.
 */
package com.quarador.sznc.ui.member_center.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.my.bean.VipInfoBean;
import com.quarador.sznc.util.Common;

import java.util.List;

public class VipMRRwAdapter extends BaseQuickAdapter<VipInfoBean.FarmVipUserTaskListVoBean.OldListVoBean, BaseViewHolder> {

    public VipMRRwAdapter(List<VipInfoBean.FarmVipUserTaskListVoBean.OldListVoBean> data) {
        super(R.layout.item_vip_rw, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipInfoBean.FarmVipUserTaskListVoBean.OldListVoBean bean) {
        Common.glide(holder.getView(R.id.img),bean.getImage());
        holder.setText(R.id.tv_tittle,bean.getTaskName());
        holder.setText(R.id.tv_msg,bean.getTaskMessage());

        // Rows are reused and the branches below may hide either view, so both are made visible
        // first. Without this, a view hidden for one task would stay hidden when the row is bound
        // to another.
        holder.setVisible(R.id.tv_state,true);
        holder.setVisible(R.id.tv_num,true);
        if(bean.isOk()){
            holder.setText(R.id.tv_state,"已完成");
            holder.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.color21d087));
            holder.setBackgroundRes(R.id.tv_state,R.drawable.box_hollow_ff21d087_50dp);
            // This switch is on a String, so getAppCode must not be null. Codes outside these
            // cases leave tv_num visible.
            switch (bean.getAppCode()){
                case "4":
                case "5":
                    int maxCount;
                    // Rounds the quotient up. A maximum of 50 points at 20 per use gives 50 % 20 =
                    // 10 > 0, so 50 / 20 + 1 = 3 uses; 40 points gives exactly 2.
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
                case "3":
                case "1":
                case "2":
                    holder.setVisible(R.id.tv_num,false);
                    break;
            }
        }else {
            // Unfinished tasks get white text on the filled background. The label comes from the
            // per-code branches below; codes 4 and 5 hide the button and show only the counter.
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
                    holder.setVisible(R.id.tv_state,false);
                    break;
                // Code 3 is shown as completed, with no counter, even though isOk is false.
                case "3":
                    holder.setVisible(R.id.tv_num,false);
                    holder.setText(R.id.tv_state,"已完成");
                    holder.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.color21d087));
                    holder.setBackgroundRes(R.id.tv_state,R.drawable.box_hollow_ff21d087_50dp);
                    break;
                case  "1":
                case  "2":
                    holder.setVisible(R.id.tv_num,false);
                    // Codes 1 and 2 take their button label from the bean rather than a fixed
                    // text.
                    holder.setText(R.id.tv_state,bean.getButtonName());
                    break;
            }
        }
        holder.addOnClickListener(R.id.tv_state);
    }
}
