/*
 * Shows one hall's floorplan image in a zoomable PinView and lets the user tap booths on it.
 * onCreateView loads the floorplan, its booths and an optional preselected booth. setupMap then
 * downloads the image file through Glide, centers and pins the preselected booth once the file is
 * ready, and wires touch handling. A GestureDetector stores each confirmed single tap, in
 * source-image coordinates, in tapPoint. The click listener tests that point against the booth
 * rectangles and opens a dialog for the exhibitor at the booth hit.
 */
package com.brisabex.standard.ui.floorplan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.brisabex.standard.R;
import com.brisabex.standard.tracking.analytics.AnalyticsTracker;
import com.brisabex.standard.util.DrawableUtils;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.ExhibitingCompany;
import com.brisabex.standard.model.ExhibitingCompanyDao;
import com.brisabex.standard.model.LocationFloorplan;
import com.brisabex.standard.model.VenueBooth;
import com.brisabex.standard.model.VenueBoothDao;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.exhibition.ExhibitionFragment;
import com.brisabex.standard.ui.exhibition.ExhibitorDetailFragment;
import com.brisabex.standard.widget.PinView;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HallMapFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HallMapFragment extends BaseFragment {
    /**
     * Argument keys: param1 carries the hall's floorplan id and param2 the id of the booth to
     * preselect.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String hallId;
    private String boothId;

    /**
     * The map view, booth list and floorplan are set in onCreateView and read later by the Glide
     * listener and the touch handlers.
     */
    private PinView hallMap;
    private ArrayList<VenueBooth> booths;
    private LocationFloorplan floorplan;

    /**
     * The last confirmed single tap in source-image coordinates. The gesture listener writes it
     * and the click listener reads it, which is how the two callbacks share a tap.
     */
    private PointF tapPoint = new PointF();
    /**
     * The booth to center and pin when the image arrives. It is null when the booth id matches no
     * stored booth, and the map then opens without a pin.
     */
    private VenueBooth selectedBooth;

    public HallMapFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes hallId and param2 becomes boothId.
     */
    public static HallMapFragment newInstance(String param1, String param2) {
        HallMapFragment fragment = new HallMapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hallId = getArguments().getString(ARG_PARAM1);
            boothId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_individual_hall, container, false);
        // Takes the first stored color scheme for the title color and the search button tint.
        ColorScheme colorScheme = daoSession.getColorSchemeDao().loadAll().get(0);

        // Reset for every new view, so a tap from an earlier view is not tested against the
        // booths.
        tapPoint.x = 0;
        tapPoint.y = 0;

        // Both the floorplan and its booths are looked up by hallId; the booths kept are those
        // whose location id equals it.
        floorplan = daoSession.getLocationFloorplanDao().load(hallId);
        booths = (ArrayList<VenueBooth>) daoSession.getVenueBoothDao().queryBuilder()
                .where(VenueBoothDao.Properties.LocationId.eq(hallId))
                .list();

        TextView locationName = (TextView) rootView.findViewById(R.id.title);
        locationName.setText(floorplan.getName());
        locationName.setTextColor(colorScheme.getColorFont1Code());
        selectedBooth = daoSession.getVenueBoothDao().load(boothId);

        setupMap(rootView);

        Button searchButton = (Button)rootView.findViewById(R.id.search_button);
        ViewCompat.setBackgroundTintList(searchButton, ColorStateList.valueOf(colorScheme.getColorButton1Code()));
        searchButton.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                DrawableUtils.getDrawable(R.drawable.ic_search_white, getContext()),
                null);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the exhibition list with the arguments 2 and "Overview".
                showFragment(ExhibitionFragment.newInstance(2, "Overview"));
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen(getContext(), floorplan);
    }

    private void setupMap(View rootView) {
        hallMap = (PinView) rootView.findViewById(R.id.hall_map);
        // Caps the map's zoom at a scale of 4.
        hallMap.setMaxScale(4);
        String url = floorplan.getUrl();
        // downloadOnly fetches the image as a local file, because PinView loads its image from a
        // path. submit starts the request without a view target, so the listener is where the
        // result is used.
        Glide.with(getActivity())
                .downloadOnly()
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning true from the listener tells Glide that the result has been
                        // handled.
                        return showMap((File) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // Returning false leaves the failure to Glide's default handling; the map
                        // simply stays without an image.
                        return false;
                    }

                    public boolean showMap(File resource, Object model, Target<File> target,
                                           DataSource dataSource, boolean isFirstResource) {
                        String path = resource.getPath();
                        hallMap.setImage(ImageSource.uri(path));
                        // show booth
                        if (selectedBooth != null) {
                            try {
                                // Booth geometry is stored as strings in source-image coordinates.
                                // The view is centered at scale 1 on the booth's middle and the
                                // pin is placed there; for example, x 100, y 200, width 40, height
                                // 20 give the point (120, 210). Unparseable values skip the
                                // centering but keep the image shown.
                                float offsetX = Float.parseFloat(selectedBooth.getX());
                                float offsetY = Float.parseFloat(selectedBooth.getY());
                                float width = Float.parseFloat(selectedBooth.getWidth());
                                float height = Float.parseFloat(selectedBooth.getHeight());
                                hallMap.setScaleAndCenter(1, new PointF(offsetX + width / 2, offsetY + height / 2));
                                hallMap.setPin(offsetX + width / 2, offsetY + height / 2);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    }
                })
                .load(url)
                .submit();

        hallMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the image has loaded are ignored, because no source coordinates
                // exist yet.
                if (!hallMap.isReady()) {
                    return;
                }
                // Booths are tested in list order, edges included, and the first rectangle
                // containing the tap wins. A booth with unparseable geometry is skipped rather
                // than ending the search.
                for (VenueBooth b : booths) {
                    try {
                        float offsetX = Float.parseFloat(b.getX());
                        float offsetY = Float.parseFloat(b.getY());
                        float width = Float.parseFloat(b.getWidth());
                        float height = Float.parseFloat(b.getHeight());
                        if (tapPoint.x >= offsetX &&
                                tapPoint.x <= (offsetX + width) &&
                                tapPoint.y >= offsetY &&
                                tapPoint.y <= (offsetY + height)) {
                            // Highlights the booth on the map before the dialog opens.
                            hallMap.setSelectedBooth(b);
                            showExhibitorDialog(b);
                            break;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        final GestureDetector gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (hallMap.isReady()) {
                            // Converts view pixels to source-image pixels, so taps keep matching
                            // booth rectangles at any zoom or pan. Taps before the image is ready
                            // leave tapPoint unchanged.
                            tapPoint = hallMap.viewToSourceCoord(e.getX(), e.getY());
                        }
                        return true;
                    }
                });

        hallMap.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // All touches on the map go through the gesture detector, which is what fills
                // tapPoint.
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
    }

    private void showExhibitorDialog(VenueBooth b) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Lists every exhibitor assigned to the booth, but the message and the go-to button use
        // only the first. With none, the message is empty and go-to does nothing.
        final List<ExhibitingCompany> exhibitors = daoSession.getExhibitingCompanyDao()
                .queryBuilder()
                .where(ExhibitingCompanyDao.Properties.BoothId.eq(b.getId()))
                .list();
        String message = "";
        if (!exhibitors.isEmpty()) {
            message = exhibitors.get(0).getName();
        }
        builder.setTitle("Exhibitor")
                .setMessage(message)
                .setPositiveButton(R.string.btn_go_to, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (!exhibitors.isEmpty()) {
                            // Opened with the sponsor flag false, so the detail screen tracks it
                            // as an exhibitor.
                            showFragment(ExhibitorDetailFragment.newInstance(exhibitors.get(0).getId(), false));
                        }
                    }
                })
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    // Cancel needs no action, because the dialog closes itself.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                }).create().show();
    }
}
