/*
 * Recycles ag objects made from one bi: obtain takes the list head and calls its a(), or builds a
 * new ag when the list is empty. release calls b() and appends only items not yet held. After
 * dispose, obtain or a non-null release throws NullPointerException.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.ag;
import com.a.a.bi;

import java.util.LinkedList;

public class ObjectPool {

    private LinkedList pool;
    private bi factory;

    public ObjectPool(bi factory) {
        this.factory = factory;
        this.pool = new LinkedList();
    }

    public ag obtain() {
        ag item;

        if (this.pool.isEmpty()) {
            item = new ag(this.factory);
        } else {
            item = (ag) this.pool.remove(0);
            item.a();
        }

        return item;
    }

    public void release(ag item) {
        if (item == null) return;
        item.b();
        // contains is a linear equals scan, so releasing the same item twice still calls b() but
        // stores it only once.
        if (!this.pool.contains(item)) this.pool.add(item);
    }

    public void dispose() {
        this.pool.clear();
        this.pool = null;
    }
}
