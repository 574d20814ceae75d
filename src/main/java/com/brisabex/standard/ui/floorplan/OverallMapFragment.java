/*
 * Shows the overall venue map and turns taps on it into navigation to a hall's map. The floorplan
 * with the fixed id LF1006 supplies the image URL, which Glide downloads to a file for the
 * PinView. A gesture detector stores each confirmed single tap in image coordinates. The click
 * listener compares that point with five fixed hall rectangles and opens HallMapFragment for the
 * hall hit. The hotspot table is static, so every instance shares it.
 */
package com.brisabex.standard.ui.floorplan;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.brisabex.standard.R;
import com.brisabex.standard.tracking.analytics.AnalyticsTracker;
import com.brisabex.standard.model.LocationFloorplan;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.widget.PinView;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;
import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class OverallMapFragment extends BaseFragment {
    private PinView mapView;
    private LocationFloorplan floorplan;

    /**
     * Hall rectangles are in the map image's own pixel coordinates, the same space that
     * viewToSourceCoord maps taps into. They therefore line up only with the image they were
     * measured on.
     */
    private static Hotspot hallHotspot1001 = new Hotspot();
    private static Hotspot hallHotspot1002 = new Hotspot();
    private static Hotspot hallHotspot1003 = new Hotspot();
    private static Hotspot hallHotspot1004 = new Hotspot();
    private static Hotspot hallHotspot1005 = new Hotspot();
    private static ArrayList<Hotspot> hotspots = new ArrayList<>();
    /**
     * Per instance and reset when a view is created; holds the last confirmed tap in image
     * coordinates.
     */
    private PointF tapPoint = new PointF();

    static {
        // Filled once when the class loads. No two rectangles overlap; for example, LF1002 spans x
        // 647 to 780 and LF1001 starts at 781. A tap therefore opens at most one hall.
        hallHotspot1001.left = 781;
        hallHotspot1001.top = 875;
        hallHotspot1001.width = 133;
        hallHotspot1001.height = 108;
        hallHotspot1001.hallId = "LF1001";
        hallHotspot1002.left = 647;
        hallHotspot1002.top = 875;
        hallHotspot1002.width = 133;
        hallHotspot1002.height = 108;
        hallHotspot1002.hallId = "LF1002";
        hallHotspot1003.left = 510;
        hallHotspot1003.top = 875;
        hallHotspot1003.width = 133;
        hallHotspot1003.height = 108;
        hallHotspot1003.hallId = "LF1003";
        hallHotspot1004.left = 509;
        hallHotspot1004.top = 623;
        hallHotspot1004.width = 205;
        hallHotspot1004.height = 103;
        hallHotspot1004.hallId = "LF1004";
        hallHotspot1005.left = 287;
        hallHotspot1005.top = 604;
        hallHotspot1005.width = 221;
        hallHotspot1005.height = 122;
        hallHotspot1005.hallId = "LF1005";
        hotspots.add(hallHotspot1001);
        hotspots.add(hallHotspot1002);
        hotspots.add(hallHotspot1003);
        hotspots.add(hallHotspot1004);
        hotspots.add(hallHotspot1005);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_overall_map, container, false);
        // Loads the overall floorplan by a fixed id; both the image URL and the analytics record
        // come from that row.
        floorplan = daoSession.getLocationFloorplanDao().load("LF1006");

        tapPoint.x = 0;
        tapPoint.y = 0;

        TextView title = (TextView) rootView.findViewById(R.id.title);
        // The title text comes from BaseFragment's getTitle.
        title.setText(getTitle());

        setupMap(rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen(getContext(), floorplan);
    }

    private void setupMap(View rootView) {
        mapView = (PinView) rootView.findViewById(R.id.overall_map);
        String url = floorplan.getUrl();
        Glide.with(getActivity())
                .downloadOnly()
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        return showMap((File) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // Returning false leaves the failure to Glide; the map stays blank.
                        return false;
                    }

                    public boolean showMap(File resource, Object model, Target<File> target,
                                           DataSource dataSource, boolean isFirstResource) {
                        String path = resource.getPath();
                        mapView.setImage(ImageSource.uri(path));
                        // Returning true after setting the image tells Glide the listener handled
                        // the downloaded file.
                        return true;
                    }
                })
                .load(url)
                .submit();

        mapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every hotspot is checked, with inclusive edges. For example, a tap at (800, 900)
                // lies in LF1001 because 781 ≤ 800 ≤ 914 and 875 ≤ 900 ≤ 983. There is no isReady
                // check here; before the first confirmed tap, tapPoint is still (0, 0), which lies
                // outside every hotspot.
                for (Hotspot hallHotspot : hotspots) {
                    if (tapPoint.x >= hallHotspot.left &&
                            tapPoint.x <= (hallHotspot.left + hallHotspot.width) &&
                            tapPoint.y >= hallHotspot.top &&
                            tapPoint.y <= (hallHotspot.top + hallHotspot.height)) {
                        // Opens the hall map with the hotspot's hall id as the floorplan and an
                        // empty booth id.
                        showFragment(HallMapFragment.newInstance(hallHotspot.hallId, ""));
                    }
                }
            }
        });

        final GestureDetector gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (mapView.isReady()) {
                            // Converts the tap from view pixels to image pixels, so the fixed
                            // hotspot rectangles match at any zoom or pan.
                            tapPoint = mapView.viewToSourceCoord(e.getX(), e.getY());
                        }
                        return true;
                    }
                });

        mapView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every touch on the map passes through the detector, which is the only place
                // tapPoint is updated after creation.
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
    }

    /**
     * An axis-aligned rectangle in image coordinates, plus the floorplan id of the hall it opens.
     * hallId is package-private and is set only in the static block here.
     */
    public static class Hotspot {
        public int left;
        public int top;
        public int width;
        public int height;
        String hallId;
    }
}
