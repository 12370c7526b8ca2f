// Stand-in for thl framework: keeps one fragment per id in a container, created once and shown/hidden by setCurrentFragment.
package com.thl.framework.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentCacheManager {
    /** Called when setCurrentFragment gets an id that was never added to the cache. */
    public interface OnFragmentMissingListener {
        void onFragmentMissing();
    }

    private FragmentActivity activity;
    private Fragment parent;
    private int containerId;
    private final Map<Integer, Class<? extends Fragment>> classes = new LinkedHashMap<>();
    private final Map<Integer, Bundle> arguments = new LinkedHashMap<>();
    private final Map<Integer, Fragment> fragments = new LinkedHashMap<>();
    private OnFragmentMissingListener listener;

    public void setUp(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void setUp(Fragment fragment, int containerId) {
        this.parent = fragment;
        this.containerId = containerId;
    }

    public void addFragmentToCache(int id, Class<? extends Fragment> cls) {
        addFragmentToCache(id, cls, null);
    }

    public void addFragmentToCache(int id, Class<? extends Fragment> cls, Bundle bundle) {
        classes.put(id, cls);
        arguments.put(id, bundle);
    }

    public void setListener(OnFragmentMissingListener listener) {
        this.listener = listener;
    }

    public void setCurrentFragment(int id) {
        if (!classes.containsKey(id)) {
            if (listener != null) listener.onFragmentMissing();
            return;
        }
        FragmentManager fm = parent != null ? parent.getChildFragmentManager() : activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Map.Entry<Integer, Fragment> e : fragments.entrySet()) {
            if (e.getKey() != id) ft.hide(e.getValue());
        }
        Fragment current = fragments.get(id);
        if (current == null) {
            current = fm.findFragmentByTag(tag(id));
            if (current == null) {
                try {
                    current = classes.get(id).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("cannot create " + classes.get(id).getName(), e);
                }
                if (arguments.get(id) != null) current.setArguments(arguments.get(id));
                ft.add(containerId, current, tag(id));
            }
            fragments.put(id, current);
        }
        ft.show(current);
        ft.commitAllowingStateLoss();
    }

    private static String tag(int id) {
        return "FragmentCacheManager:" + id;
    }
}
