package com.quarador.sznc.ui.travel_map.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.quarador.sznc.R;
import com.quarador.sznc.ui.travel_map.overlay.demo.RegionItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Puts the items on the map as clusters. Items whose screen positions lie within clusterSize
 * pixels of a cluster's first item join that cluster; the grouping is redone whenever the zoom
 * changes. A cluster of one shows the item's icon and name, a larger cluster its count on the
 * renderer's background. Tapping a cluster reports its items to the click listener.
 * <p>
 * It may be built on a worker thread: all map work is posted to the main thread. A map shows one
 * overlay at a time: a new one replaces the one before it on the same map.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    /**
     * The overlay on each map, touched only on the main thread. Both sides are weak, so a closed
     * screen's map and overlay can still be collected.
     */
    private static final Map<AMap, WeakReference<ClusterOverlay>> sOverlays = new WeakHashMap<>();

    private final AMap mAMap;
    private final List<ClusterItem> mClusterItems;
    private final int mClusterSize;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final List<Cluster> mClusters = new ArrayList<>();
    private final List<Marker> mMarkers = new ArrayList<>();
    private volatile ClusterRender mClusterRender;
    private volatile ClusterClickListener mClusterClickListener;
    private boolean mDrawn = false;
    private boolean mDestroyed = false;
    private float mLastZoom = -1;

    /**
     * @param clusterSize the grouping radius in screen pixels
     */
    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = amap;
        mClusterItems = new ArrayList<>(clusterItems);
        mClusterSize = clusterSize;
        mContext = context;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) return;
                // The screens clear the map and build a new overlay without always destroying the
                // old one, which would otherwise redraw its markers on the next zoom.
                WeakReference<ClusterOverlay> previous = sOverlays.put(mAMap, new WeakReference<>(ClusterOverlay.this));
                ClusterOverlay old = previous == null ? null : previous.get();
                if (old != null && old != ClusterOverlay.this) {
                    old.onDestroy();
                }
                mAMap.addOnCameraChangeListener(ClusterOverlay.this);
                mAMap.addOnMarkerClickListener(ClusterOverlay.this);
                assignClusters();
            }
        });
    }

    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
        // A renderer set after the first drawing applies to the clusters already shown.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDrawn && !mDestroyed) drawClusters();
            }
        });
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        mClusterClickListener = listener;
    }

    /**
     * Removes this overlay's markers and stops listening to the map.
     */
    public void onDestroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        WeakReference<ClusterOverlay> current = sOverlays.get(mAMap);
        if (current != null && current.get() == this) {
            sOverlays.remove(mAMap);
        }
        mAMap.removeOnCameraChangeListener(this);
        mAMap.removeOnMarkerClickListener(this);
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
        mClusters.clear();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Panning keeps the pixel distances between items, so only a zoom change regroups.
        if (cameraPosition != null && cameraPosition.zoom != mLastZoom) {
            assignClusters();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers that are not this overlay's (route points, for example) keep the map's default
        // handling.
        if (!mMarkers.contains(marker) || !(marker.getObject() instanceof Cluster)) {
            return false;
        }
        if (mClusterClickListener != null) {
            mClusterClickListener.onClick(marker, ((Cluster) marker.getObject()).mItems);
        }
        return true;
    }

    private void assignClusters() {
        CameraPosition position = mAMap.getCameraPosition();
        if (position != null) mLastZoom = position.zoom;
        mClusters.clear();
        Projection projection = mAMap.getProjection();
        for (ClusterItem item : mClusterItems) {
            Point point = projection.toScreenLocation(item.getPosition());
            Cluster target = null;
            for (Cluster cluster : mClusters) {
                double dx = cluster.mPoint.x - point.x;
                double dy = cluster.mPoint.y - point.y;
                if (Math.sqrt(dx * dx + dy * dy) < mClusterSize) {
                    target = cluster;
                    break;
                }
            }
            if (target == null) {
                target = new Cluster(item.getPosition(), point);
                mClusters.add(target);
            }
            target.mItems.add(item);
        }
        drawClusters();
    }

    private void drawClusters() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
        for (Cluster cluster : mClusters) {
            MarkerOptions options = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(cluster.mLatLng)
                    .icon(getBitmapDes(cluster));
            Marker marker = mAMap.addMarker(options);
            marker.setObject(cluster);
            mMarkers.add(marker);
        }
        mDrawn = true;
    }

    private BitmapDescriptor getBitmapDes(Cluster cluster) {
        int num = cluster.mItems.size();
        if (num == 1) {
            View view = View.inflate(mContext, R.layout.activity_marker_bg, null);
            TextView nameView = view.findViewById(R.id.icon_map_tv);
            ImageView iconView = view.findViewById(R.id.icon_map_iv);
            ClusterItem item = cluster.mItems.get(0);
            String name = item instanceof RegionItem ? ((RegionItem) item).getmName() : null;
            if (TextUtils.isEmpty(name)) {
                nameView.setVisibility(View.GONE);
            } else {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(name);
            }
            if (item instanceof RegionItem && ((RegionItem) item).getmShowBitmap() != null) {
                iconView.setImageBitmap(((RegionItem) item).getmShowBitmap());
            } else {
                iconView.setImageResource(R.mipmap.icon_address_green);
            }
            return BitmapDescriptorFactory.fromView(view);
        }
        TextView textView = new TextView(mContext);
        textView.setText(String.valueOf(num));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(15);
        Drawable background = mClusterRender == null ? null : mClusterRender.getDrawAble(num);
        if (background != null) {
            textView.setBackground(background);
        } else {
            textView.setBackgroundResource(R.drawable.box_shape_21d087_15dp);
        }
        return BitmapDescriptorFactory.fromView(textView);
    }

    /**
     * Items grouped at the position of the first one.
     */
    private static class Cluster {
        final LatLng mLatLng;
        final Point mPoint;
        final List<ClusterItem> mItems = new ArrayList<>();

        Cluster(LatLng latLng, Point point) {
            mLatLng = latLng;
            mPoint = point;
        }
    }
}
