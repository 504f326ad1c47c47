package com.quarador.sznc.ui.travel_map.overlay;

import android.graphics.drawable.Drawable;

/**
 * 聚合渲染类
 *
 */
public interface ClusterRender {
    /**
     * 根据聚合数量,获取该聚合图片
     *
     * @param clusterNum 该聚合内的item数量
     */
    Drawable getDrawAble(int clusterNum);
}
