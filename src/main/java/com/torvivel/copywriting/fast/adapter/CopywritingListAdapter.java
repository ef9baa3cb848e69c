/*
 * Fills list rows from CopywritingModel items. Each row shows the item's title and content in the
 * item_copywriting layout, and the image is not used here.
 */
package com.torvivel.copywriting.fast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvivel.copywriting.fast.R;
import com.torvivel.copywriting.fast.entity.CopywritingModel;

import java.util.List;

/**
 * Rows of title and content.
 */
public class CopywritingListAdapter extends BaseQuickAdapter<CopywritingModel, BaseViewHolder> {

    public CopywritingListAdapter(List<CopywritingModel> data) {
        // The adapter works on the list it is given. ScreensTest reads its items back by position
        // through getItem.
        super(R.layout.item_copywriting, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CopywritingModel item) {
        // A null title or content sets empty text on the row.
        holder.setText(R.id.titleText, item.getTitle());
        holder.setText(R.id.contentText, item.getContent());
    }
}
