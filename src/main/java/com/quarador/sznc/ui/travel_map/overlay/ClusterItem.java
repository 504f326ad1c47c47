/*
 * Gives the cluster overlay each grouped item's map coordinate.
 */
package com.quarador.sznc.ui.travel_map.overlay;

import com.amap.api.maps.model.LatLng;

/**
 * 聚合元素类
 *
 */
public interface ClusterItem {
    LatLng getPosition();

}
