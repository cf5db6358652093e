/*
 * A view holder with no fields of its own that passes null to its parent constructor.
 */
package com.dalnovel.point.ui.home.main.adapter;

import com.dalnovel.point.BaseViewHolder2;

class ProxyHomeCatalog$ViewHolder extends BaseViewHolder2 {


        protected ProxyHomeCatalog$ViewHolder() {
            super(null);
        }
    }
