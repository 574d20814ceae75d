package com.brisabex.standard.util;

import android.content.Context;

import com.brisabex.standard.data.remote.RetrofitResponse;
import com.brisabex.standard.model.DaoSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.AbstractDao;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Seeds a table from a res/raw JSON file. The file holds the server's envelope,
 * {"status":"200","message":"","data":[rows]}, and the rows replace stored rows with the same key.
 */
public class RawDataImporter {

    public static <T> void importData(Context context, DaoSession session, Class<T> cls, int rawId) {
        Type type = TypeToken.getParameterized(RetrofitResponse.class, cls).getType();
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(rawId), "UTF-8")) {
            RetrofitResponse<T> response = new Gson().fromJson(reader, type);
            @SuppressWarnings("unchecked")
            AbstractDao<T, ?> dao = (AbstractDao<T, ?>) session.getDao(cls);
            dao.insertOrReplaceInTx(response.getData());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read raw resource " + rawId, e);
        }
    }
}
