/*
 * Binds and releases four views of a bank-card fragment. The constructor looks up the list and the
 * three empty-state views by ID in source and stores them into the fragment's fields. unbind nulls
 * those fields again so the fragment keeps no stale views, and each binder serves one bind-unbind
 * cycle.
 */
package com.dalnovel.point.ui.account.wallet.careditcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class BankCardFragment_ViewBinding implements Unbinder
{
    private BankCardFragment fragment;

    public BankCardFragment_ViewBinding(BankCardFragment fragment, View source)
    {
        this.fragment = fragment;
        // findRequiredViewAsType throws, naming the quoted field, if the ID is absent from source
        // or the view has another type.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'recyclerView'", RecyclerView.class);
        fragment.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        fragment.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        fragment.clContainerEmpty = Utils.findRequiredViewAsType(source, R.id.cl_container_empty, "field 'clContainerEmpty'", ConstraintLayout.class);
    }

    @Override
    public void unbind()
    {
        BankCardFragment fragment = this.fragment;
        // A second unbind throws, because the first one already cleared the fragment reference.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.recyclerView = null;
        fragment.ivEmpty = null;
        fragment.tvEmpty = null;
        fragment.clContainerEmpty = null;
    }
}
