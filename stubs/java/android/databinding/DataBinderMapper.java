/*
 * Forwards getDataBinder to the app's mapper and its dependencies, and the first non-null result
 * wins. getLayoutId and convertBrIdToString return a fixed 0 and null, unlike the library, where
 * these come from the generated mappers.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the 3.x data binding runtime's mapper, which no registry serves. DataBindingUtil of
 * library 1.3.1 instantiates this class itself, so a plain instance hands each call to the app's
 * com.brisabex.standard.DataBinderMapperImpl and the mappers it depends on.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;

    private List<DataBinderMapper> mappers;

    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            try {
                DataBinderMapper app = (DataBinderMapper) Class
                        .forName("com.brisabex.standard.DataBinderMapperImpl").newInstance();
                mappers.add(app);
                mappers.addAll(app.collectDependencies());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return mappers;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }
}
