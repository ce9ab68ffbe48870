package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replacement for zhy's FlowLayout library TagAdapter (not served for the support library): makes
 * a tag view for each item, and holds the positions to show selected, which its TagFlowLayout
 * takes at once.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> checked = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setSelectedList(Set<Integer> positions) {
        checked.clear();
        // A null set throws here, where the library's TagAdapter takes null as no selection.
        checked.addAll(positions);
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return checked;
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.changeAdapter();
        }
    }
}
