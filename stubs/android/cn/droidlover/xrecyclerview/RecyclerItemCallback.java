/** Replacement for XRecyclerView's RecyclerItemCallback (not served for the support library): a row click callback. */
package cn.droidlover.xrecyclerview;

public abstract class RecyclerItemCallback<T, H> {
    public void onItemClick(int position, T model, int tag, H holder) {
    }
}
