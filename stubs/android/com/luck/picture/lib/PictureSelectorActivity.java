package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Replacement for PictureSelector's picker and preview screens (not served for the support
 * library), built in code without layout files. With EXTRA_PREVIEW it shows that image (or plays
 * that video/audio); otherwise it lists the files of the media type in the device's shared
 * folder for it (Pictures, Movies or Music), newest first, and returns the checked ones as
 * LocalMedia under EXTRA_RESULT. Needs a manifest entry.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_RESULT = "extra_result_media";
    static final String EXTRA_PREVIEW = "extra_preview_path";
    static final String EXTRA_MIME_TYPE = "extra_mime_type";
    static final String EXTRA_THEME = "extra_theme";
    static final String EXTRA_MAX = "extra_max_select";
    static final String EXTRA_MIN = "extra_min_select";

    private final List<File> files = new ArrayList<>();
    private ListView listView;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        int mimeType = getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureConfig.TYPE_IMAGE);
        String preview = getIntent().getStringExtra(EXTRA_PREVIEW);
        if (preview != null) {
            showPreview(preview, mimeType);
        } else {
            showPicker(mimeType);
        }
    }

    private void showPreview(String path, int mimeType) {
        if (mimeType == PictureConfig.TYPE_IMAGE) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            setContentView(imageView);
            Glide.with(this).load(path).into(imageView);
        } else {
            VideoView videoView = new VideoView(this);
            videoView.setMediaController(new MediaController(this));
            setContentView(videoView);
            videoView.setVideoPath(path);
            videoView.start();
        }
    }

    private void showPicker(int mimeType) {
        max = getIntent().getIntExtra(EXTRA_MAX, 9);
        final int min = getIntent().getIntExtra(EXTRA_MIN, 0);
        // TYPE_ALL and any other unknown type fall through to images only here, while ofAll in the
        // library lets the user pick images and videos together.
        String kind = mimeType == PictureConfig.TYPE_VIDEO ? "video"
                : mimeType == PictureConfig.TYPE_AUDIO ? "audio" : "image";
        File dir = Environment.getExternalStoragePublicDirectory(mimeType == PictureConfig.TYPE_VIDEO
                ? Environment.DIRECTORY_MOVIES : mimeType == PictureConfig.TYPE_AUDIO
                ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_PICTURES);
        // Only the top level of one shared folder is read, so files in subfolders or elsewhere on
        // the device never appear; the library queries the device's media store instead.
        File[] all = dir.listFiles();
        if (all != null) {
            for (File file : all) {
                if (file.isFile() && kind.equals(typeOf(file).split("/")[0])) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView empty = new TextView(this);
        empty.setText("没有可选择的文件");
        empty.setPadding(40, 40, 40, 40);
        listView = new ListView(this);
        listView.setChoiceMode(max == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, max == 1 ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        listView.setEmptyView(empty);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (max > 1 && listView.getCheckedItemCount() > max) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "你最多可以选择" + max + "个文件", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<LocalMedia> chosen = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < files.size(); i++) {
                    if (checked.get(i)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(files.get(i).getAbsolutePath());
                        media.setPictureType(typeOf(files.get(i)));
                        chosen.add(media);
                    }
                }
                if (chosen.size() < Math.max(min, 1)) {
                    Toast.makeText(PictureSelectorActivity.this, "请至少选择" + Math.max(min, 1) + "个文件", Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, chosen));
                finish();
            }
        });
        root.addView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm);
        setContentView(root);
    }

    /** The file's MIME type from its name, "" when unknown. */
    private static String typeOf(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "" : type;
    }
}
