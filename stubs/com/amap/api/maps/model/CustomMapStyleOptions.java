// Stand-in for the AMap 3D map SDK (its renderer and device parts are not rebuilt): only the members this app calls.
package com.amap.api.maps.model;

/**
 * A custom map style: the style files' bytes. Nothing is rendered, so the map only keeps them.
 */
public class CustomMapStyleOptions {
    private boolean enable;
    private byte[] styleData;
    private byte[] styleExtraData;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleData(byte[] styleData) {
        this.styleData = styleData;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] styleExtraData) {
        this.styleExtraData = styleExtraData;
        return this;
    }
}
