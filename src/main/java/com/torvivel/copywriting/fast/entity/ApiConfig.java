/*
 * Holds the server root and endpoint paths, which join to it by plain concatenation.
 */
package com.torvivel.copywriting.fast.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String getPolicy = "api/getPolicy";//获取政策模块接口
    public static final String queryConfigByKey = "api/queryConfigByKey";//根据key获取配置
}
