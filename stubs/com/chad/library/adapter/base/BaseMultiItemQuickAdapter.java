// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): a RecyclerView adapter over a
// list of items of several view types, each with its layout, that expands and collapses IExpandable
// items by inserting or removing their sub items below them.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
    extends RecyclerView.Adapter<K> {
  private final SparseIntArray layouts = new SparseIntArray();
  private final List<T> mData;

  public BaseMultiItemQuickAdapter(List<T> data) {
    mData = data == null ? new ArrayList<>() : data;
  }

  protected void addItemType(int type, int layoutResId) {
    layouts.put(type, layoutResId);
  }

  protected abstract void convert(K helper, T item);

  public List<T> getData() {
    return mData;
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  @Override
  public int getItemViewType(int position) {
    return mData.get(position).getItemType();
  }

  @SuppressWarnings("unchecked")
  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
    return (K) new BaseViewHolder(view);
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    convert(holder, mData.get(position));
  }

  /** Inserts the sub items of the expandable item at position below it; returns how many. */
  @SuppressWarnings("unchecked")
  public int expand(int position, boolean animate) {
    T item = position >= 0 && position < mData.size() ? mData.get(position) : null;
    if (!(item instanceof IExpandable) || ((IExpandable<?>) item).isExpanded()) {
      return 0;
    }
    IExpandable<T> expandable = (IExpandable<T>) item;
    expandable.setExpanded(true);
    List<T> subItems = expandable.getSubItems();
    mData.addAll(position + 1, subItems);
    notifyItemRangeInserted(position + 1, subItems.size());
    return subItems.size();
  }

  /** Removes the sub items shown below the expanded item at position; returns how many. */
  @SuppressWarnings("unchecked")
  public int collapse(int position, boolean animate) {
    T item = position >= 0 && position < mData.size() ? mData.get(position) : null;
    if (!(item instanceof IExpandable) || !((IExpandable<?>) item).isExpanded()) {
      return 0;
    }
    IExpandable<T> expandable = (IExpandable<T>) item;
    expandable.setExpanded(false);
    int count = expandable.getSubItems().size();
    mData.subList(position + 1, position + 1 + count).clear();
    notifyItemRangeRemoved(position + 1, count);
    return count;
  }

  public void expandAll() {
    for (int i = mData.size() - 1; i >= 0; i--) {
      expand(i, false);
    }
  }
}
