/*
 * One shared builder. Settings stay on INSTANCE between calls until start() writes them as
 * ImagePreviewActivity extras, then every setting is put back to its start value, so a preview
 * never inherits the last one's images or flags.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Small working replacement for BigImageViewPager's ImagePreview (not served by the registry):
 * start() opens the images full-screen at the index (ImagePreviewActivity), then the builder is
 * reset for the next preview. Download and drag-to-close aren't offered.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private ArrayList<String> images = new ArrayList<>();
    private int index;
    private int errorPlaceHolder;
    private boolean showCloseButton;
    private boolean enableClickClose = true;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        images = new ArrayList<>();
        images.add(image);
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        images = new ArrayList<>(imageList);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    /** Download isn't offered. */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    /** Drag-to-close isn't offered. */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        return this;
    }

    /** Drag-to-close isn't offered. */
    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(ImagePreviewActivity.IMAGES, images);
        intent.putExtra(ImagePreviewActivity.INDEX, index);
        intent.putExtra(ImagePreviewActivity.ERROR, errorPlaceHolder);
        intent.putExtra(ImagePreviewActivity.SHOW_CLOSE, showCloseButton);
        intent.putExtra(ImagePreviewActivity.CLICK_CLOSE, enableClickClose);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context = null;
        images = new ArrayList<>();
        index = 0;
        errorPlaceHolder = 0;
        showCloseButton = false;
        enableClickClose = true;
    }
}
