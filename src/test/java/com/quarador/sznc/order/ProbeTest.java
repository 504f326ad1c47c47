package com.quarador.sznc.order;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quarador.sznc.AppTest;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.order.OrderListActicity;

import org.junit.Test;

public class ProbeTest extends AppTest {
    @Test
    public void probe() {
        System.out.println("PROBE now=" + System.currentTimeMillis() + " " + new java.util.Date());
        login();
        OrderListActicity a = open(OrderListActicity.class, new Intent().putExtra("index", 1));
        ViewPager vp = a.findViewById(R.id.vp_pager);
        System.out.println("PROBE current=" + vp.getCurrentItem() + " children=" + vp.getChildCount());
        waitFor("rows", () -> {
            RecyclerView list = vp.getChildAt(0).findViewById(R.id.recyclerview);
            return list.getAdapter().getItemCount() > 0;
        });
        for (int i = 0; i < vp.getChildCount(); i++) {
            System.out.println("PROBE page " + i + " " + texts(vp.getChildAt(i)));
        }
        System.out.println("PROBE now=" + System.currentTimeMillis() + " " + new java.util.Date());
    }
}
