package com.velrito.maroon.monkey.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Passes 0 as the layout resource, so subclasses have to override getView to inflate their own
 * rows.
 */
public class BaseArrayAdapter<T> extends ArrayAdapter<T> {

    public BaseArrayAdapter(Context context) {
        super(context, 0);
    }

    public BaseArrayAdapter(Context context, List<T> objects) {
        super(context, 0, objects);
    }

    /**push data to head
     * @param var 数据
     */
    public void pushFront(T var) {
        insert(var, 0);
    }


    /**
     * push list to head
     * @param list 数据
     */
    public void pushFront(List<T> list) {
        // Inserts from the last element back to the first so the list keeps its original order at
        // the head, e.g. pushing [a, b] onto [c] gives [a, b, c].
        for (int i = list.size()-1; i >= 0; i--) {
            pushFront(list.get(i));
        }
    }


    /**push data to end
     * @param var 数据
     */
    public void pushEnd(T var) {
        add(var);
    }


    /**
     * push list to end
     * @param list 数据
     */
    public void pushEnd(List<T> list) {
        addAll(list);
    }

    /**将数据替换整个list
     * @param list 数据
     */
    public void replaceAll(List<T> list) {
        clear();
        // A null or empty list leaves the adapter empty instead of failing.
        if (list != null&&list.size() >0) {
            addAll(list);
        }
    }

    /**获取第一个item
     * @return 第一个item，没有时返回为null
     */
    public T getFirstItem() {
        return (getCount() > 0)? getItem(0):null;
    }

    /**获取最后一个item
     * @return 最后一个item，没有时返回为null
     */
    public T getLastItem() {
        return (getCount() > 0) ? getItem(getCount() - 1) : null;
    }
}
