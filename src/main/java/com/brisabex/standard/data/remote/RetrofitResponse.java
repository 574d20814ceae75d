package com.brisabex.standard.data.remote;

import java.util.ArrayList;

/**
 * Server envelope of a typed page: status "200" on success and the page's rows.
 */
public class RetrofitResponse<T> {
    private String status;
    private String message;
    private ArrayList<T> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
