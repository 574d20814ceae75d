package com.brisabex.standard.generated.callback;

import android.view.View;

/**
 * Stands in for the data binding compiler's generated click listener: forwards a click to the
 * binding with the source id given at construction.
 */
public final class ClickListener implements View.OnClickListener {
    final Callback mListener;
    final int mSourceId;

    public ClickListener(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void onClick(int sourceId, View callbackArg_0);
    }
}
