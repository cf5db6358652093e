/*
 * Holds an optional title and an optional integer type.
 */
package com.dalnovel.point.ui.account.sign.bean

data class CommonTitleBean(val title: String? = null, val type: Int? = null)
