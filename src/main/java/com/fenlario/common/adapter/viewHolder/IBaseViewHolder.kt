/*
 * Contract for view holders that fill their views from one item of type DATA.
 */
package com.fenlario.common.adapter.viewHolder

interface IBaseViewHolder<DATA> {
     fun onBind(data: DATA)
}
