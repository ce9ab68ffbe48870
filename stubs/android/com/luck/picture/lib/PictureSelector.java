package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for PictureSelector's PictureSelector (not served for the support library): opens
 * the plain picker screen (PictureSelectorActivity) for an Activity or a support Fragment, reads
 * its result, and shows a picked image or plays a video/audio file.
 */
public class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;
    private int themeStyleId;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * Starts a pick of the given media type (PictureMimeType.ofImage() etc.).
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The theme of the preview screen. */
    public PictureSelector themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /**
     * The chosen files of a pick, or an empty list.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object result = data == null ? null : data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT);
        return result == null ? new ArrayList<LocalMedia>() : (List<LocalMedia>) result;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        externalPicturePreview(position, medias);
    }

    /** Shows the image at position full screen. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        // Only the image at position is shown, with no paging to the others in medias, unlike the
        // library's preview, which swipes through the whole list.
        show(medias.get(position).getPath(), PictureMimeType.ofImage());
    }

    public void externalPictureVideo(String path) {
        show(path, PictureMimeType.ofVideo());
    }

    public void externalPictureAudio(String path) {
        show(path, PictureMimeType.ofAudio());
    }

    private void show(String path, int mimeType) {
        activity.startActivity(new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_PREVIEW, path)
                .putExtra(PictureSelectorActivity.EXTRA_THEME, themeStyleId)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType));
    }

    void startPicker(Intent intent, int requestCode) {
        intent.setClass(activity, PictureSelectorActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
