package com.torvivel.copywriting.fast.entity;

/**
 * 描述: 选择的文件
 */
public class MediaModel {
}
