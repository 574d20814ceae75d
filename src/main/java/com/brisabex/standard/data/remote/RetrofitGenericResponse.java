package com.brisabex.standard.data.remote;

import com.google.gson.JsonElement;

/**
 * Server envelope with untyped data, read later into the page's model class.
 */
public class RetrofitGenericResponse {
    private String status;
    private String message;
    private JsonElement data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
