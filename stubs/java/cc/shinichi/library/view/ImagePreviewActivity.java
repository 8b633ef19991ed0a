/*
 * Builds its view in code from the extras ImagePreview writes: a black full-screen frame holding a
 * ViewPager2 of ImageViews, each loaded through Coil with the error image, and a bottom close
 * label. A missing image list gives an empty pager.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Part of the BigImageViewPager stand-in (not served by the registry): the images full-screen,
 * swiped sideways, starting at the index, loaded with Coil; "关闭" when asked for, a tap on an
 * image closes when click-close is on.
 */
public class ImagePreviewActivity extends Activity {
    public static final String IMAGES = "images";
    public static final String INDEX = "index";
    public static final String ERROR = "errorPlaceHolder";
    public static final String SHOW_CLOSE = "showCloseButton";
    public static final String CLICK_CLOSE = "enableClickClose";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ArrayList<String> images = getIntent().getStringArrayListExtra(IMAGES);
        List<String> list = images != null ? images : new ArrayList<>();
        int error = getIntent().getIntExtra(ERROR, 0);
        boolean clickClose = getIntent().getBooleanExtra(CLICK_CLOSE, true);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(this);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (clickClose) image.setOnClickListener(v -> finish());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Coil.enqueue(new ImageRequest.Builder(ImagePreviewActivity.this)
                        .data(list.get(position)).error(error).target((ImageView) holder.itemView).build());
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        root.addView(pager);
        TextView close = new TextView(this);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setTextSize(16);
        close.setPadding(30, 30, 30, 30);
        close.setVisibility(getIntent().getBooleanExtra(SHOW_CLOSE, false) ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.setCurrentItem(getIntent().getIntExtra(INDEX, 0), false);
    }
}
