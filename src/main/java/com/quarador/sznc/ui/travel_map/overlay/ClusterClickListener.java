package com.quarador.sznc.ui.travel_map.overlay;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 聚合图层点击事件
 *
 */

public interface ClusterClickListener {
    /**
     * 点击事件
     * @param marker  被点的marker
     * @param clusterItems marker对应的ClusterItem集合
     */
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
