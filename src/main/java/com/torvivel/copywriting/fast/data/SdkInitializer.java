package com.torvivel.copywriting.fast.data;

import com.torvivel.copywriting.fast.App;
import com.torvivel.copywriting.fast.entity.ApiConfig;

import rxhttp.wrapper.param.RxHttp;

/**
 * Points the HTTP client at the config server: ApiConfig.baseUrl, unless the system property
 * api.baseUrl names another.
 */
public class SdkInitializer {

    public static void init(App app) {
        // The property is read at each call, so setting it and calling init again points the
        // client elsewhere.
        RxHttp.setBaseUrl(System.getProperty("api.baseUrl", ApiConfig.baseUrl));
    }
}
