/*
 * Click listener that copies the content of the model it was built with to the clipboard through
 * the App object, which also shows the confirmation toast.
 */
package com.torvivel.copywriting.fast.activity;

import android.view.View;

import com.torvivel.copywriting.fast.App;
import com.torvivel.copywriting.fast.entity.CopywritingModel;

final class ContentCopyListener implements android.view.View.OnClickListener {
    final CopywritingModel model;

    ContentCopyListener(CopywritingModel model) {
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        App.getContext().copyToClipboard(this.model.getContent());
    }
}
