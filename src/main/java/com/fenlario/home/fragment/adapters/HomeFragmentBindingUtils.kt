/*
 * The data-binding attribute isGone maps true to GONE and false to VISIBLE.
 */
package com.fenlario.home.fragment.adapters

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("isGone")
fun bindIsGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}
