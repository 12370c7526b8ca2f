// A titled list of search keywords (layout view_search). Title: android:text; menu icon: android:src (else the layout's).
package com.alsarix.doutu.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alsarix.doutu.databinding.ViewSearchBinding;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;

/**
 * Vertical bar whose body is view_search; its keywords show in a three-column grid whose adapter
 * the bar creates and the listener fills.
 */
public class KeywordsSearchBar extends LinearLayout {
    private final ViewSearchBinding binding;
    private KeywordsSearchListener listener;
    /**
     * Null until setKeywordsListener runs; replaced by a new adapter on each call.
     */
    private RecyclerAdapter adapter;

    public KeywordsSearchBar(Context context) {
        this(context, null);
    }

    public KeywordsSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ViewSearchBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Each attribute is read through its own TypedArray and recycled at once; a missing
        // attribute gives null, which keeps the layout's value.
        TypedArray text = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = text.getText(0);
        text.recycle();
        if (title != null) binding.tvSearchTitle.setText(title);
        TypedArray src = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        Drawable icon = src.getDrawable(0);
        src.recycle();
        if (icon != null) binding.ivSearchMenu.setImageDrawable(icon);
        binding.ivSearchMenu.setOnClickListener(v -> {
            // Before setKeywordsListener the icon does nothing; after it, onMenuLick runs first,
            // then showData again with the current adapter.
            if (listener == null) return;
            listener.onMenuLick();
            listener.showData(adapter);
        });
    }

    /** Gives the bar a fresh list adapter and asks the listener to fill it. */
    public void setKeywordsListener(KeywordsSearchListener listener) {
        this.listener = listener;
        // Each call creates a new adapter and attaches it, so the listener fills an empty list;
        // the menu icon later hands the listener this same adapter.
        adapter = new RecyclerAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        listener.showData(adapter);
    }
}
