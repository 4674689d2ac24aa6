/*
 * A Retrofit service whose single GET call takes its whole URL at call time and yields the raw
 * response body.
 */
package com.mobile.cleaner.speed.booster.android.master.lib.common.before;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface HttpServer {

    @GET
    Call<ResponseBody> getData(@Url String endUrl);


}
