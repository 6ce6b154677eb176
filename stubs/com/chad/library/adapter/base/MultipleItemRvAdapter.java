// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library, 2.x API): only the members
// this app's code uses.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * Each item's view type (getViewType) picks the registered BaseItemProvider whose viewType() equals
 * it; that provider's layout() is inflated and its convert binds the item. Subclasses call
 * finishInitialize() in their constructor, which runs registerItemProvider().
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;
    private SparseArray<BaseItemProvider> mItemProviders;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(providerFor(viewType).layout(), parent));
    }

    private BaseItemProvider providerFor(int viewType) {
        BaseItemProvider provider = mItemProviders == null ? null : mItemProviders.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no item provider registered for view type " + viewType);
        }
        return provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider provider = providerFor(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        // The library, after convert, also binds the provider's onClick and onLongClick to the
        // item view; this stub only calls convert.
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
