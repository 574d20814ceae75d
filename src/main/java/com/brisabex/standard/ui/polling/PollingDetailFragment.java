/*
 * Shows one polling page of the conference web portal inside a WebView. newInstance packs the
 * conference id and page path into the arguments and onCreate unpacks them. onCreateView finds the
 * WebView, onViewCreated configures it, and onStart builds the page address and loads it. Because
 * the load happens in onStart, the page is fetched again each time the fragment starts.
 */
package com.brisabex.standard.ui.polling;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brisabex.standard.R;
import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.widget.CustomWebViewClient;

import java.text.MessageFormat;
import java.util.UUID;

public class PollingDetailFragment extends Fragment {

    private String conferenceId;
    private String pagePath;
    private WebView webView;

    /**
     * Both arguments are stored as given. conferenceId ends up as the SessionID value and pagePath as
     * the path segment.
     */
    public static PollingDetailFragment newInstance(String conferenceId, String pagePath) {
        PollingDetailFragment fragment = new PollingDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", conferenceId);
        args.putString("param2", pagePath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, so both fields are set before the view callbacks and onStart
        // use them.
        if (getArguments() != null) {
            conferenceId = getArguments().getString("param1");
            pagePath = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_polling_detail, container, false);

        // The WebView is kept in a field because onViewCreated and onStart both use it after this
        // method returns.
        webView = (WebView) view.findViewById(R.id.web_view);

        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These settings are applied before onStart loads the page, so the first load already runs
        // with DOM storage and JavaScript enabled.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onStart() {
        super.onStart();
        // When SessionManager has no session id, a new random UUID is made on every start, so
        // repeated visits without a session send different UserID values.
        String sessionId = TextUtils.isEmpty(SessionManager.getInstance().getSessionId())
                ? UUID.randomUUID().toString() : SessionManager.getInstance().getSessionId();
        // pagePath fills the path, conferenceId the SessionID parameter, and sessionId the UserID
        // parameter. The values are inserted as they are.
        String url = MessageFormat.format("{0}{1}?SessionID={2}&UserID={3}",
                "https://www.conference-portal.example/MobileApp2019/apiv1/", pagePath, conferenceId, sessionId);
        webView.loadUrl(url);
    }
}
