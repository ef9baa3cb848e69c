/*
 * Holds one server reply about ad settings: a status code, a message, a string-to-string map of
 * returned values, an ad switch and a vacation value, all filled through setters and read back
 * through getters.
 */
package com.torvivel.copywriting.fast.entity;

import java.util.Map;

/**
 * 描述: 广告配置表
 */
public class AdConfigModel {
    /**
     * Status values for comparing with code; 0 and 200 carry the meanings noted on the code field.
     */
    public static final int ERRORCODE = 0;//失败
    public static final int SUCCESSCODE = 200;//成功
    public static final int USEREXISTCODE = 1;

    private int closeAd;//广告开关
    private int code;//业务状态码字段 0-系统错误 200-成功
    private String msg;//返回具体的提示信息
    /**
     * The getter hands back the same map the setter stored.
     */
    private Map<String, String> obj;//返回存储的对象
    private int vacation;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
