package com.brisabex.standard.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Stands in for the binding compiler's output for layout-land/fragment_speaker_list, which has
 * the same views, ids and tags as the default folder's layout.
 */
public class FragmentSpeakerListLandBinding extends SearchListBinding {
    public FragmentSpeakerListLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
