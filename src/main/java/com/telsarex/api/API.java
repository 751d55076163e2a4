/*
 * Declares the server calls made through Retrofit. Each method takes the endpoint path segment as
 * its first argument, which is substituted into the relative URL. Form-encoded POSTs send every
 * map entry as a field. Two calls convert the body into model classes, while common and get_ad_id
 * return it raw.
 */
package com.telsarex.api;

import com.telsarex.pojo.TransactionHistoryItem;
import com.telsarex.pojo.WithdrawHistoryItem;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface API {

    @FormUrlEncoded
    @POST("{method}")
    Call<WithdrawHistoryItem> withdrawHistory(@Path("method") String method, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("{method}")
    Call<TransactionHistoryItem> transactionHistory(@Path("method") String method, @FieldMap HashMap<String, String> map);

    /**
     * A plain GET that carries app as a query parameter and returns the unparsed body.
     */
    @GET("{method}")
    Call<ResponseBody> get_ad_id(@Path("method") String method, @Query("app") String app);

    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> common(@Path("method") String method, @FieldMap HashMap<String, String> map);
}
