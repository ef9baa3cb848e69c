package com.torvivel.copywriting.fast.entity;

public class PolicyModel {
    public static final int ERRORCODE = 0;//失败
    public static final int SUCCESSCODE = 200;//成功
    public static final int USEREXISTCODE = 1;

    /**
     * Business status: 0 means system error and 200 means success; obj is read only on success.
     */
    public int code;//业务状态码字段 0-系统错误 200-成功
    public String msg;//返回具体的提示信息
    public Obj obj;//返回存储的对象

    public static class Obj {
        public String privContent;//政策内容
    }
}
